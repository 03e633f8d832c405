/*
 * Implements MusicSource with no tracks of its own: every page comes back empty but carries the
 * injected musicFiles, and lookup by id finds nothing.
 */
package com.bradetro.febboxtv.service.source

import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.service.model.MusicSource
import com.bradetro.febboxtv.service.model.MusicSourcePage

class LocalMusicSource(override val musicFiles: MusicFiles) : MusicSource {
    override val sourceDisplayName: String
        get() = "Local Music"

    override suspend fun getMusicPage(page: Int, pageSize: Int): MusicSourcePage {
        // Always empty; tracks come only through musicFiles.
        val files = emptyList<FileItem>()
        return MusicSourcePage(
            items = files,
            currentPage = page,
            totalPages = if (files.isEmpty() && page == 0) 0 else 1,
            hasNextPage = false,
            musicFiles = musicFiles
        )
    }

    override suspend fun getTrackById(id: String): FileItem? = null
}
