/*
 * Loads the music home list. requestMusicHomeList runs the request on the IO dispatcher and parses
 * the reply straight into a list of MusicHomeData using MusicHomeDataListTypeToken. It makes the
 * same empty-body and forced-login checks as requestMusicData. requestHomeMusic builds the
 * parameters through Api.getMusicHome and turns any failure into an empty list.
 */
package com.bradetro.febboxtv.compose.data.repository.music

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.model.music.MusicHomeData
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

private suspend fun requestMusicHomeList(params: HashMap<String, Any>): List<MusicHomeData> {
    return withContext(Dispatchers.IO) {
        async {
            val responseData = executePreparedMainApiRequest(params)
            val baseResponse = GSON.fromJson<BaseResponse<List<MusicHomeData>>>(
                responseData,
                MusicHomeDataListTypeToken().type
            ) ?: throw ServerException(-1, "empty response")
            // Posts the login failure before throwing, so observers can react even though
            // requestHomeMusic discards the exception.
            if (AccountAuthCoordinator.isForcedLoginCode(baseResponse.code)) {
                LoginFailureLiveData.get().postValue(true)
                throw ServerException(baseResponse.code, baseResponse.msg.orEmpty())
            }
            baseResponse
        }.await().data
    }
}

suspend fun requestHomeMusic(total: Int): List<MusicHomeData> {
    return try {
        requestMusicHomeList(Api.getMusicHome("all", 1, total) as HashMap<String, Any>)
    } catch (e: Exception) {
        // Any exception, whether from the request, parsing or the login check, gives an empty
        // list, so callers cannot tell an error from an empty result.
        emptyList()
    }
}
