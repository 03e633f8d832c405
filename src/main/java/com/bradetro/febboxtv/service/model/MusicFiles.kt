/*
 * Describes where music playback should come from, as a parcelable value. Each subclass names one
 * kind of source and may carry the key that identifies it. Every subclass also holds the file to
 * start with, a start index, a start position and a shuffle flag. `checkSameList` decides whether
 * two descriptions point at the same list: first by concrete class, then by that kind's key.
 */
package com.bradetro.febboxtv.service.model

import android.os.Parcelable
import com.bradetro.febboxtv.model.FileItem
import kotlinx.parcelize.Parcelize

sealed class MusicFiles: Parcelable {
    /**
     * The only `var` in the hierarchy, so the chosen file can be reassigned without copying.
     * `checkSameList` reads it only for `AudioList` and `FileList`.
     */
    abstract var file: FileItem
    /**
     * Every subclass defaults this to -1.
     */
    abstract val startIndex: Int
    /**
     * Every subclass defaults this to 0L.
     */
    abstract val startPos: Long
    abstract val shuffleMode: Boolean

    /**
     * Never compares `startIndex`, `startPos` or `shuffleMode`. Two `MusicAlbum`s with album id
     * "x" but start indexes 2 and 5 still return true.
     */
    fun checkSameList(musicFiles: MusicFiles): Boolean {
        // Exact runtime class, not subtype. `AllMusic` against `AllMusic2` is false even though
        // both branches below return true. Because the classes already match, the casts in the
        // branches never throw.
        return if (musicFiles::class.java != this::class.java) {
            // This `when` is an expression over a sealed type, so it must be exhaustive. A new
            // subclass will not compile until it gets a branch here.
            false
        } else when (this) {
            is AllMusic -> true
            is AllMusic2 -> true
            is AllMusicSearch -> return (musicFiles as AllMusicSearch).keyword == keyword
            is AudioList -> return musicFiles.file.fid == file.fid
            is Empty -> true
            is FavoriteMusic -> true
            is FileDirList -> return (musicFiles as FileDirList).dirFid == dirFid
            is FileList -> return musicFiles.file.fid == file.fid
            is Local -> true
            is MusicAlbum -> return (musicFiles as MusicAlbum).musicAlbumId == musicAlbumId
            is MusicArtistFiles -> return (musicFiles as MusicArtistFiles).id == id
            is MusicHome -> return (musicFiles as MusicHome).serviceType == serviceType
            is MusicList -> return (musicFiles as MusicList).musicListId == musicListId
            is MusicRecommendLike -> return (musicFiles as MusicRecommendLike).groupFile.fid == groupFile.fid
            is MusicSoundCape -> return (musicFiles as MusicSoundCape).id == id
            is MusicStation -> true
            is MusicWithFiles -> false
            is OfflineMusic -> true
            is Single -> true
            is Video -> false
            is MusicWithJson -> return (musicFiles as MusicWithJson).from == from
        }
    }

    /**
     * The only subclass whose `file` has a default, so it can be built with no arguments. Any two
     * `Empty` values count as the same list.
     */
    @Parcelize
    data class Empty (
        override var file: FileItem = FileItem(),
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        override val shuffleMode: Boolean = false
    ): MusicFiles()

    /**
     * Any two `Single` values match whatever their files.
     */
    @Parcelize
    data class Single (
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        override val shuffleMode: Boolean = false
    ): MusicFiles()

    /**
     * Never matches, not even a copy of itself.
     */
    @Parcelize
    data class Video(
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        override val shuffleMode: Boolean = false
    ): MusicFiles()

    /**
     * Matches any other `AllMusic` by kind alone.
     */
    @Parcelize
    data class AllMusic(
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        override val shuffleMode: Boolean = false
    ): MusicFiles()

    /**
     * `sortType` is ignored by `checkSameList`, so different sort types still count as the same
     * list.
     */
    @Parcelize
    data class AllMusic2(
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        override val shuffleMode: Boolean = false,
        val sortType: String
    ): MusicFiles()

    /**
     * Matches only when `keyword` is equal.
     */
    @Parcelize
    data class AllMusicSearch(
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        override val shuffleMode: Boolean = false,
        val keyword: String
    ): MusicFiles()

    /**
     * Matches on `musicListId`, which has no default and sits before `shuffleMode` in the
     * constructor.
     */
    @Parcelize
    data class MusicList(
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        val musicListId: String,
        override val shuffleMode: Boolean = false
    ): MusicFiles()

    /**
     * Only `from` is compared, so two values with different `json` but the same `from` count as
     * the same list.
     */
    @Parcelize
    data class MusicWithJson(
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        override val shuffleMode: Boolean = false,
        val from: String,
        val json: String
    ): MusicFiles()

    /**
     * Carries its own `files` and never matches, even with identical files.
     */
    @Parcelize
    data class MusicWithFiles(
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        override val shuffleMode: Boolean = false,
        val files: List<FileItem>
    ): MusicFiles()

    /**
     * Compared by `groupFile.fid`, not by the current `file`.
     */
    @Parcelize
    data class MusicRecommendLike(
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        override val shuffleMode: Boolean = false,
        val groupFile: FileItem
    ): MusicFiles()

    /**
     * Compared by the current `file.fid`. Reassigning `file` changes what it matches.
     */
    @Parcelize
    data class AudioList(
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        override val shuffleMode: Boolean = false
    ): MusicFiles()

    /**
     * Identity is `dirFid` alone; `shareFid` and `fromUid` default to empty and are not compared.
     */
    @Parcelize
    data class FileDirList(
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        val dirFid: String,
        val shareFid: String = "",
        val fromUid: String = "",
        override val shuffleMode: Boolean = false
    ): MusicFiles()

    /**
     * Matches by kind alone.
     */
    @Parcelize
    data class Local(
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        override val shuffleMode: Boolean = false
    ): MusicFiles()

    /**
     * Like `AudioList`, compared by `file.fid`; `shareFid` and `fromUid` are ignored.
     */
    @Parcelize
    data class FileList(
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        val shareFid: String = "",
        val fromUid: String = "",
        override val shuffleMode: Boolean = false
    ): MusicFiles()

    /**
     * Matches on `id`. The class check keeps it apart from `MusicSoundCape`, which has a field of
     * the same name.
     */
    @Parcelize
    data class MusicArtistFiles(
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        override val shuffleMode: Boolean = false,
        val id: String
    ): MusicFiles()

    /**
     * Matches by kind alone.
     */
    @Parcelize
    data class MusicStation(
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        override val shuffleMode: Boolean = false
    ): MusicFiles()

    /**
     * Matches on `musicAlbumId`.
     */
    @Parcelize
    data class MusicAlbum(
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        val musicAlbumId: String,
        override val shuffleMode: Boolean = false
    ): MusicFiles()

    /**
     * Matches by kind alone.
     */
    @Parcelize
    data class OfflineMusic(
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        override val shuffleMode: Boolean = false
    ): MusicFiles()

    /**
     * Matches by kind alone.
     */
    @Parcelize
    data class FavoriteMusic(
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        override val shuffleMode: Boolean = false
    ): MusicFiles()

    /**
     * Matches on `serviceType`.
     */
    @Parcelize
    data class MusicHome(
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        val serviceType: String,
        override val shuffleMode: Boolean = false
    ): MusicFiles()

    /**
     * Matches on `id`, only against another `MusicSoundCape`.
     */
    @Parcelize
    data class MusicSoundCape(
        override var file: FileItem,
        override val startIndex: Int = -1,
        override val startPos: Long = 0L,
        override val shuffleMode: Boolean = false,
        val id: String
    ): MusicFiles()
}
