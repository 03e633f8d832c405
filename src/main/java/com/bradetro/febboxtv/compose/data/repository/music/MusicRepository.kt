/*
 * Defines the music home contract: flows for the item list, the refreshing state and error text,
 * plus suspending refresh calls for the whole home and for each section.
 */
package com.bradetro.febboxtv.compose.data.repository.music

import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
import kotlinx.coroutines.flow.Flow

interface MusicRepository {
    fun getHomeDataFlow(): Flow<List<BaseMusicHomeItem>>

    fun isRefreshingFlow(): Flow<Boolean>

    fun errorMsgFlow(): Flow<String>

    suspend fun refresh()

    suspend fun refreshRecentData()

    suspend fun refreshMusicList()

    suspend fun refreshAlbums()

    suspend fun refreshArtists()
}
