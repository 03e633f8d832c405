/*
 * Fetches recent music home data in a child coroutine of the receiver scope and returns the
 * response's data list.
 */
package com.bradetro.febboxtv.compose.data.repository.music

import com.bradetro.febboxtv.compose.model.music.MusicHomeData
import com.drake.net.cache.CacheMode
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadRecentMusicHome(
    map: HashMap<String, Any?>,
    cacheMode: CacheMode,
    cacheKey: String,
): List<MusicHomeData> {
    // await rethrows any failure from the fetch. Unless the scope uses a supervisor job, that
    // failure also cancels the receiver scope.
    val awaitAll = async { fetchRecentMusicHome(map) }
    return awaitAll.await().data
}
