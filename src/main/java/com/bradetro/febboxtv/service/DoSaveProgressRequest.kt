/*
 * Runs the save-progress request inside a coroutine scope, waits for it, and returns only the data
 * field of the parsed response.
 */
package com.bradetro.febboxtv.service

import com.drake.net.cache.CacheMode

import java.util.HashMap

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun MusicPlayServicePlayerListener.doSaveProgressRequest(
    params: HashMap<String, Any?>,
    cacheMode: CacheMode,
    cacheKey: String
) = coroutineScope {
    async {
        runSaveProgressRequest(params)
    }.await().data
}
