/*
 * Streams the music home list by merging three DataStore-backed flows through a combiner built
 * from the repository, and sends each merged list to the calling collector.
 */
package com.bradetro.febboxtv.compose.data.repository.music

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
import com.bradetro.febboxtv.compose.util.DataStoreUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<List<BaseMusicHomeItem>>.emitHomeData(
    defaultMusicRepository: DefaultMusicRepository,
    dataStore: DataStore<Preferences>,
) {
    // combine emits nothing until all three sources have emitted once, then re-runs the combiner
    // whenever any one changes; emitAll suspends for as long as the combined flow runs.
    return emitAll(
        combine(
            DataStoreUtils.getHomeData(dataStore),
            DataStoreUtils.getMusicRecommendData(dataStore),
            DataStoreUtils.getMusicHomeDiscovery(dataStore),
            homeDataCombiner(defaultMusicRepository),
        ),
    )
}
