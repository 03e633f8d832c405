package com.bradetro.febboxtv.service.model

import com.bradetro.febboxtv.model.FileItem

/**
 * Page lookups and track lookups may both return null, so callers must handle a source that yields
 * nothing.
 */
interface MusicSource {
    suspend fun getMusicPage(page: Int, pageSize: Int): MusicSourcePage?
    suspend fun getTrackById(id: String): FileItem?
    fun getSourceDisplayName(): String
    fun getMusicFiles(): MusicFiles
}
