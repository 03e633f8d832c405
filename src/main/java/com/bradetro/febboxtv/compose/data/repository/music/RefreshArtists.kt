/*
 * Sends a prepared main-API request with the given params and decodes the JSON as a response
 * holding a list of MusicHomeData. The request, parsing and login check run inside an awaited
 * async block, so their exceptions surface to the caller. Only the response's data, possibly null,
 * is returned.
 */
package com.bradetro.febboxtv.compose.data.repository.music

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.model.music.MusicHomeData
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.utils.GSON
import com.drake.net.cache.CacheMode
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

private suspend fun requestArtists(
    params: HashMap<String, Any?>,
    cacheMode: CacheMode,
    cacheKey: String
): List<MusicHomeData>? = coroutineScope {
    async {
        val json = executePreparedMainApiRequest(params)
        // If parsing yields null, the call fails with code -1 instead of returning, so an empty
        // body is never mistaken for an empty list.
        val response = GSON.fromJson<BaseResponse<List<MusicHomeData>>>(
            json,
            object : TypeToken<BaseResponse<List<MusicHomeData>>>() {}.type
        ) ?: throw ServerException(-1, "empty response")
        if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
            LoginFailureLiveData.get().postValue(true)
            throw ServerException(response.code, response.msg.orEmpty())
        }
        response
    }.await().data
}
