/*
 * Serves the music station's tracks, stored in the user's data store, as one page with no paging.
 */
package com.bradetro.febboxtv.service.source

import com.bradetro.febboxtv.compose.util.DataStoreUtils
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.service.model.MusicSource
import com.bradetro.febboxtv.service.model.MusicSourcePage
import com.bradetro.febboxtv.utils.UserDataStoreManager
import kotlinx.coroutines.flow.first

/**
 * 音乐电台源
 */
class MusicStationSource(
    override val musicFiles: MusicFiles,
    private val userDataStoreManager: UserDataStoreManager
) : MusicSource {

    override suspend fun getMusicPage(page: Int, pageSize: Int): MusicSourcePage {
        // Takes the first emission of the current data store, then the first emitted station file
        // list, so each call returns a snapshot and does not wait for later updates.
        val models = DataStoreUtils
            .getMusicStationFiles(userDataStoreManager.currentDataStore.first()).first()

        // The requested page is echoed back while totalPages stays 1 and hasNextPage is always
        // false.
        return MusicSourcePage(
            items = models,
            currentPage = page,
            totalPages = 1,
            hasNextPage = false,
            musicFiles = this.musicFiles
        )
    }

    override val sourceDisplayName: String get() {
        return "Music Station"
    }

    override suspend fun getTrackById(id: String): FileItem? {
        return null
    }
}
