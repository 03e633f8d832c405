/*
 * Serves a music list stored as a JSON array inside MusicFiles.MusicWithJson, returning the whole
 * parsed list as a single page, while looking up one track by id always yields null.
 */
package com.bradetro.febboxtv.service.source

import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.service.model.MusicSource
import com.bradetro.febboxtv.service.model.MusicSourcePage
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.fromJsonArray

class MusicWithJsonSource(
    override val musicFiles: MusicFiles
) : MusicSource {
    override val sourceDisplayName = "Musics"

    override suspend fun getTrackById(id: String): FileItem? = null

    override suspend fun getMusicPage(
        page: Int,
        pageSize: Int
    ): MusicSourcePage {
        val musics = GSON.fromJsonArray((musicFiles as MusicFiles.MusicWithJson).json, FileItem::class.java).getOrNull()
        // JSON that fails to parse gives an empty list, and page and pageSize never limit how many
        // items are returned.
        return MusicSourcePage(musics as? List<FileItem> ?: mutableListOf(), page, page, false, musicFiles)
    }
}
