/*
 * Fetches the music home sections from the main API with the parameters given at construction and
 * returns the parsed data. The request runs in an async child of the caller's scope that is
 * awaited at once, so the call suspends until the body is parsed and its code checked.
 */
package com.bradetro.febboxtv.compose.data.repository.music

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.model.music.MusicHomeData
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.utils.GSON
import com.drake.net.cache.CacheMode
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class HomeDataFetcher(
    private val params: HashMap<String, Any>,
    private val cacheMode: CacheMode?,
    private val cacheKey: String?,
) {
    /**
     * As an extension on CoroutineScope, invoke can only be called with a scope as receiver. Any
     * exception thrown in the async block is rethrown by await.
     */
    suspend operator fun CoroutineScope.invoke() = async {
        executePreparedMainApiRequest(params)
            .let { body ->
                GSON.fromJson<BaseResponse<List<MusicHomeData>>>(
                    body,
                    object : TypeToken<BaseResponse<List<MusicHomeData>>>() {}.type,
                ) ?: throw ServerException(-1, "empty response")
            }
            .also { result ->
                if (AccountAuthCoordinator.isForcedLoginCode(result.code)) {
                    // Unlike FavoriteCountFetcher, nothing here catches this ServerException, so
                    // it reaches the caller after the login failure is posted.
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(result.code, result.msg ?: "")
                }
            }
    }.await()
        .data
}
