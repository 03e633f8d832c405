package com.bradetro.febboxtv.service.model

import com.bradetro.febboxtv.model.FileItem

/**
 * A track lookup may return null, so callers must handle a source that lacks a track.
 */
interface MusicSource {
    suspend fun getMusicPage(page: Int, pageSize: Int): MusicSourcePage
    suspend fun getTrackById(id: String): FileItem?
    val sourceDisplayName: String
    val musicFiles: MusicFiles
}
