/*
 * Executes a prepared lyric request against the main API and decodes its body with Gson as a list
 * of string-keyed maps. The work runs in a child async of the caller's scope and is awaited at
 * once, so the function suspends until parsing finishes and rethrows any failure.
 */
package com.bradetro.febboxtv.compose.vm.music

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.utils.GSON
import com.drake.net.cache.CacheMode
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.requestLyricData(
    doRequest: HashMap<String, Any>,
    cacheMode: CacheMode,
    cacheKey: String,
): List<HashMap<String, Any>> {
    return async {
        val result: BaseResponse<List<HashMap<String, Any>>> =
            GSON.fromJson(
                executePreparedMainApiRequest(doRequest),
                object :
                    TypeToken<BaseResponse<List<HashMap<String, Any>>>>() {}.type
            )
                ?: throw ServerException(-1, "empty response")
        // A forced-login code signals the login screen before failing the request
        if (AccountAuthCoordinator.isForcedLoginCode(result.code)) {
            LoginFailureLiveData.get().postValue(true)
            throw ServerException(
                result.code,
                result.msg.orEmpty(),
            )
        }
        // The caller receives only the data list; the code and msg fields are used above just for
        // the login check.
        result
    }.await().data
}
