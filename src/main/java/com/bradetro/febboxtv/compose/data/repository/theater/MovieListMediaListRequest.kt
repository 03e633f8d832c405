/*
 * Returns a suspending block that, once run in a coroutine scope, sends the prepared main-API
 * request for the given map, parses the JSON into a BaseResponse holding a JsonObject, and yields
 * that response's data, which may be null.
 */
package com.bradetro.febboxtv.compose.data.repository.theater

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.utils.GSON
import com.drake.net.cache.CacheMode
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal fun movieListMediaListRequest(
    map: HashMap<String, Any?>,
    cacheMode: CacheMode?,
    cacheKey: String?,
): suspend CoroutineScope.() -> JsonObject? = {
    val response = async {
        val json = executePreparedMainApiRequest(map)
        // A null parse result, as Gson gives for an empty body, becomes a ServerException with
        // code -1.
        val parsed = GSON.fromJson<BaseResponse<JsonObject?>>(
            json,
            object : TypeToken<BaseResponse<JsonObject?>?>() {}.type
        ) ?: throw ServerException(-1, "empty response")
        // A forced-login code is posted to LoginFailureLiveData before throwing, so observers can
        // react to the lost session while the caller gets a ServerException.
        if (AccountAuthCoordinator.isForcedLoginCode(parsed.code)) {
            LoginFailureLiveData.get().postValue(true)
            throw ServerException(parsed.code, parsed.msg ?: "")
        }
        parsed
    }.await()
    response.data
}
