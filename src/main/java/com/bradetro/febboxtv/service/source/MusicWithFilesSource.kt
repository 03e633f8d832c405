/*
 * Wraps a track list already held in a MusicFiles.MusicWithFiles and returns it whole as one page,
 * without network or storage access.
 */
package com.bradetro.febboxtv.service.source

import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.service.model.MusicSource
import com.bradetro.febboxtv.service.model.MusicSourcePage

/**
 * 音乐文件列表源（直接传入 files 列表，不需要分页）
 */
class MusicWithFilesSource(
    override val musicFiles: MusicFiles
) : MusicSource {
    
    override suspend fun getMusicPage(page: Int, pageSize: Int): MusicSourcePage {
        // 直接返回文件列表，不需要分页
        val files = (musicFiles as MusicFiles.MusicWithFiles).files
        
        // totalPages mirrors the requested page, so a request for page 3 reports page 3 of 3, and
        // the page always looks like the last one.
        return MusicSourcePage(
            items = files,
            hasNextPage = false, // 所有文件已加载完成，没有更多
            musicFiles = musicFiles,
            currentPage = page,
            totalPages = page,
        )
    }
    
    override val sourceDisplayName: String get() {
        return "musics"
    }

    override suspend fun getTrackById(id: String): FileItem? {
        return null
    }
}
