/*
 * Runs a prepared main-API request from the parameter map and parses the returned JSON text into a
 * response holding a list of home data. It throws ServerException if parsing yields null or if the
 * code forces a login.
 */
package com.bradetro.febboxtv.compose.data.repository.music

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.model.music.MusicHomeData
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.utils.GSON
import com.google.gson.reflect.TypeToken
import java.util.HashMap

suspend fun fetchRecentMusicHome(
    map: HashMap<String, Any?>,
): BaseResponse<List<MusicHomeData>> {
    val json = executePreparedMainApiRequest(map) as String
    // The anonymous TypeToken keeps the nested generic type that erasure would otherwise drop.
    val response = GSON.fromJson<BaseResponse<List<MusicHomeData>>>(
        json,
        object : TypeToken<BaseResponse<List<MusicHomeData>>>() {}.type,
    ) ?: throw ServerException(-1, "empty response")
    // A forced-login code notifies observers before failing the request
    if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
        // postValue only queues delivery to the main thread, so observers may see it after the
        // exception below has been thrown.
        LoginFailureLiveData.get().postValue(true)
        throw ServerException(response.code, response.msg.orEmpty())
    }
    // Other codes come back unchanged, so callers must check the code themselves.
    return response
}
