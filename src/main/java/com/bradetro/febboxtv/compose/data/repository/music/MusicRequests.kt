/*
 * Sends a prepared main API request and parses the reply as a BaseResponse whose data is a raw
 * JsonObject. executeMusicRequest parses the reply and checks the response code, throwing
 * ServerException when the body is empty or the code is a forced-login code. requestMusicData runs
 * it on the IO dispatcher and returns only the data field, leaving callers to read its fields
 * themselves.
 */
package com.bradetro.febboxtv.compose.data.repository.music

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.utils.GSON
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

private suspend fun executeMusicRequest(params: HashMap<String, out Any?>): BaseResponse<JsonObject> {
    val responseData = executePreparedMainApiRequest(params)
    val baseResponse = GSON.fromJson<BaseResponse<JsonObject>>(
        responseData,
        object : TypeToken<BaseResponse<JsonObject>>() {}.type
    ) ?: throw ServerException(-1, "empty response")
    // Posts true to LoginFailureLiveData before throwing, so observers learn of the login failure
    // even when the caller swallows the exception.
    if (AccountAuthCoordinator.isForcedLoginCode(baseResponse.code)) {
        LoginFailureLiveData.get().postValue(true)
        throw ServerException(baseResponse.code, baseResponse.msg.orEmpty())
    }
    return baseResponse
}

internal suspend fun requestMusicData(params: HashMap<String, out Any?>): JsonObject {
    return withContext(Dispatchers.IO) {
        // The async block is awaited at once, so this is one sequential call, and any
        // ServerException or parse error reaches the caller unhandled.
        async {
            executeMusicRequest(params)
        }.await().data
    }
}
