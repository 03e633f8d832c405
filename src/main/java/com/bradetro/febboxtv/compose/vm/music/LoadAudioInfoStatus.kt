/*
 * Fetches a music file's favorite status from the main API in the receiver scope, returning a
 * Deferred of the response's status integer. The request runs on the IO dispatcher. A forced-login
 * code posts to LoginFailureLiveData before throwing. Any exception resolves to 0 instead of
 * failing the Deferred.
 */
package com.bradetro.febboxtv.compose.vm.music

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal fun CoroutineScope.loadAudioStatusAsync(fileItem: FileItem): Deferred<Int> {
    return async {
        try {
            val map = Api.checkMusicFileFavorite(fileItem.fid)
            // The inner async is awaited at once, so it adds nothing beyond the IO switch.
            val data = withContext(Dispatchers.IO) {
                async {
                    val body = executePreparedMainApiRequest(map)
                    val resp = GSON.fromJson<BaseResponse<JsonObject>>(
                        body,
                        object : TypeToken<BaseResponse<JsonObject>>() {}.type,
                    ) ?: throw ServerException(-1, "empty response")
                    // Session no longer valid: signal the login screen and abort
                    if (AccountAuthCoordinator.isForcedLoginCode(resp.code)) {
                        LoginFailureLiveData.get().postValue(true)
                        throw ServerException(resp.code, resp.msg ?: "")
                    }
                    resp
                }.await().data
            }
            // Null data or a missing status field throws here and falls to the 0 default.
            data.get("status").asInt
        } catch (_: Exception) {
            0
        }
    }
}
