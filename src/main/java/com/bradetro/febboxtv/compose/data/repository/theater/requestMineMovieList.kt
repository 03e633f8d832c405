/*
 * Runs the mine-list request as an async child of the receiver scope, awaits it and returns only
 * the response's data object.
 */
package com.bradetro.febboxtv.compose.data.repository.theater

import com.drake.net.cache.CacheMode
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.requestMineMovieList(
    params: HashMap<String, Any>,
    cacheMode: CacheMode?,
    cacheKey: String?,
): JsonObject {
    return async {
        executeMineMovieListRequest(params)
    }.await().data
}
