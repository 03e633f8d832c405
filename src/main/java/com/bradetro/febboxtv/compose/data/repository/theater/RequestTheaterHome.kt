/*
 * Runs a prepared main-API request and parses the body as a list of theater home entries. An empty
 * body throws ServerException with code -1. A forced-login code posts true to LoginFailureLiveData
 * and then throws.
 */
package com.bradetro.febboxtv.compose.data.repository.theater

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.model.TheaterHomeData
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.utils.GSON
import com.google.gson.reflect.TypeToken

internal suspend fun requestTheaterHome(map: HashMap<String, Any?>): BaseResponse<List<TheaterHomeData>> {
    val responseBody = executePreparedMainApiRequest(map)
    val typeToken = object : TypeToken<BaseResponse<List<TheaterHomeData>>>() {}.type
    val response = GSON.fromJson<BaseResponse<List<TheaterHomeData>>>(responseBody, typeToken)
        ?: throw ServerException(-1, "empty response")
    // postValue delivers the flag to observers on the main thread, so this works from a background
    // coroutine.
    if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
        LoginFailureLiveData.get().postValue(true)
        throw ServerException(response.code, response.msg.orEmpty())
    }
    // Unlike requestJsonObject, null data is not rejected, so callers must handle it.
    return response
}
