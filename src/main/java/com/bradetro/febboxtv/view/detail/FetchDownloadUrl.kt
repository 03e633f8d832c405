/*
 * Sends a prepared main API request and returns the JSON array in the response's data field, which
 * may be null. A response that parses to null, or one carrying a forced-login code, is turned into
 * a ServerException.
 */
package com.bradetro.febboxtv.view.detail

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.utils.GSON
import com.drake.net.cache.CacheMode
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private suspend fun CoroutineScope.fetchDownloadUrl(
    map: java.util.HashMap<String, Any?>,
    mode: CacheMode,
    cacheKey: String,
): JsonArray? {
    // The request runs in a child coroutine that is awaited at once, so any exception thrown
    // inside it is rethrown by the await below.
    val deferred = async {
        val responseText = executePreparedMainApiRequest(map)
        val response = GSON
            .fromJson<BaseResponse<JsonArray?>?>(
                responseText,
                object : TypeToken<BaseResponse<JsonArray?>?>() {}.type
        ) ?: throw ServerException(-1, "empty response")
        // A forced-login code posts true to the login failure LiveData before throwing, so
        // observers learn of it even though this call fails.
        if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
            LoginFailureLiveData.get().postValue(true)
            throw ServerException(response.code, response.msg ?: "")
        }
        response
    }
    val response = deferred.await()
    return response.data
}
