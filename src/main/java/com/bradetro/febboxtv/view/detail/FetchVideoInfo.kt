/*
 * Sends a prepared main API request and returns the VideoInfo from the response's data field,
 * which may be null. An empty parse result throws a ServerException with code -1, and a
 * forced-login code throws one with the server's code.
 */
package com.bradetro.febboxtv.view.detail

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.VideoInfo
import com.bradetro.febboxtv.utils.GSON
import com.drake.net.cache.CacheMode
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private suspend fun CoroutineScope.fetchVideoInfo(
    map: java.util.HashMap<String, Any?>,
    mode: CacheMode,
    cacheKey: String,
): VideoInfo?{
    // The block is awaited immediately, so its exceptions surface from the await call to the
    // caller.
    val resultDeferred = async {
        val responseText = executePreparedMainApiRequest(map)
        val response = GSON.fromJson<BaseResponse<VideoInfo?>?>(
                responseText,
                object : TypeToken<BaseResponse<VideoInfo?>?>() {}.type
        ) ?: throw ServerException(-1, "empty response")
        // True is posted to the login failure LiveData first, so listeners can react before the
        // exception ends this request.
        if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
            LoginFailureLiveData.get().postValue(true)
            throw ServerException(response.code, response.msg ?: "")
        }
        response
    }
    val result = resultDeferred.await()
    return result.data
}
