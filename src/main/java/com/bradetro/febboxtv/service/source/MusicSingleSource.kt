/*
 * A music source that always holds exactly one track, the file of musicFiles, and never finds a
 * track by id.
 */
package com.bradetro.febboxtv.service.source

import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.service.model.MusicSource
import com.bradetro.febboxtv.service.model.MusicSourcePage

/**
 * 单曲源（只有 musicFiles 的这一首，不需要分页）
 */
class MusicSingleSource(override val musicFiles: MusicFiles) : MusicSource {
    /**
     * Page and pageSize are ignored, so every request returns the same one-file page.
     */
    override suspend fun getMusicPage(page: Int, pageSize: Int): MusicSourcePage =
        MusicSourcePage(listOf(musicFiles.file), 1, 1, false, musicFiles)

    override val sourceDisplayName: String get() = "single"

    override suspend fun getTrackById(id: String): FileItem? = null
}
