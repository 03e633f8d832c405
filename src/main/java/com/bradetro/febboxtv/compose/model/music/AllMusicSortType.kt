/*
 * Defines a closed set of Parcelable music sort options, each with a lowercase field value and a
 * label; typeName and getTypeByName turn an option into a name string and back.
 */
package com.bradetro.febboxtv.compose.model.music

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class AllMusicSortType(
    val apiField: String, val displayName: String
) : Parcelable {

    /**
     * Each name equals that option's displayName, so getTypeByName(typeName) returns the same
     * option: ByAlbum gives "Album", which maps back to ByAlbum.
     */
    val typeName: String
        get() = when(this) {
            ByName -> "Name"
            ByDateAdded -> "Added"
            ByAlbum -> "Album"
            ByArtist -> "Artist"
            ByFolder -> "Folder"
        }

    data object ByName : AllMusicSortType("name", "Name")

    data object ByArtist : AllMusicSortType("artist", "Artist")

    data object ByAlbum : AllMusicSortType("album", "Album")

    data object ByDateAdded : AllMusicSortType("added", "Added")

    data object ByFolder:AllMusicSortType("folder", "Folder")

    companion object {
        /**
         * Same option getTypeByName returns for unrecognised names.
         */
        val DEFAULT: ByDateAdded = ByDateAdded

        // Unknown names fall back to sorting by date added
        fun getTypeByName(name:String):AllMusicSortType =
            when(name) {
                "Name" -> ByName
                "Folder" -> ByFolder
                "Added" -> ByDateAdded
                "Artist" -> ByArtist
                "Album" -> ByAlbum
                else -> ByDateAdded
            }
    }
}
