/*
 * Sends the save-progress API call and parses the JSON reply into a BaseResponse. An empty reply
 * or a forced-login code is turned into a ServerException.
 */
package com.bradetro.febboxtv.service

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.utils.GSON

import java.util.HashMap

internal suspend fun MusicPlayServicePlayerListener.runSaveProgressRequest(params: HashMap<String, Any?>): BaseResponse<Any> {
    val responseJson = executePreparedMainApiRequest(params) as String
    // A null parse result, such as from an empty body, becomes a ServerException with code -1.
    val response = GSON.fromJson<BaseResponse<Any>>(responseJson, SaveProgressResponseType().type)
        ?: throw ServerException(-1, "empty response")
    if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
        // Posts true to the login-failure LiveData before throwing, so observers are told; a null
        // msg becomes an empty message.
        LoginFailureLiveData.get().postValue(true)
        throw ServerException(response.code, response.msg ?: "")
    }
    return response
}
