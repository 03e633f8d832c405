/*
 * Runs the collect-list request through the main API, parses the body into a BaseResponse of
 * JsonObject, and returns it unless its code forces a new login.
 */
package com.bradetro.febboxtv.compose.data.repository.theater

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.utils.GSON
import com.google.gson.JsonObject

suspend fun executeCollectMovieListRequest(
    params: HashMap<String, Any?>,
): BaseResponse<JsonObject> {
    // The request result is cast to String, so any other type throws ClassCastException.
    val body = executePreparedMainApiRequest(params) as String
    val response = GSON.fromJson<BaseResponse<JsonObject>>(body, CollectMovieListResponseToken().type)
        ?: throw ServerException(-1, "empty response")
    if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
        // Observers learn of the login failure before the caller receives the exception.
        LoginFailureLiveData.get().postValue(true)
        throw ServerException(response.code, response.msg.orEmpty())
    }
    return response
}
