/*
 * Builds a suspending block that runs the prepared main-API request for the given map, parses the
 * reply as a BaseResponse wrapping a JsonObject and returns its possibly null data.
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

internal fun movieListRequest(
    map: HashMap<String, Any?>,
    cacheMode: CacheMode?,
    cacheKey: String?,
): suspend CoroutineScope.() -> JsonObject? = {
    val response = async {
        val json = executePreparedMainApiRequest(map)
        // If Gson yields null, for example on an empty body, the block fails with a
        // ServerException whose code is -1.
        val parsed = GSON.fromJson<BaseResponse<JsonObject?>>(
            json,
            object : TypeToken<BaseResponse<JsonObject?>?>() {}.type
        ) ?: throw ServerException(-1, "empty response")
        // When the code requires a fresh login, true is posted to LoginFailureLiveData first, then
        // a ServerException carrying the server's code and message is thrown.
        if (AccountAuthCoordinator.isForcedLoginCode(parsed.code)) {
            LoginFailureLiveData.get().postValue(true)
            throw ServerException(parsed.code, parsed.msg ?: "")
        }
        parsed
    }.await()
    response.data
}
