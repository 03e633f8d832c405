/*
 * Fetches the detail record of an audio file from the main API and decodes it into an AudioDetail.
 * The request is prepared from the file's fid and from_uid, then executed and parsed with Gson on
 * the IO dispatcher. An empty parse or a forced-login code turns into a ServerException that fails
 * the returned Deferred.
 */
package com.bradetro.febboxtv.compose.vm.music

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.model.music.AudioDetail
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal fun CoroutineScope.loadAudioDetailAsync(
    fileItem: FileItem,
): Deferred<AudioDetail> {
    return async {
        val fileDetailInfo =
            Api.getFileDetailInfo(fileItem.fid, fileItem.from_uid)
        // The request is prepared in the caller's context, and only execution and parsing move to
        // the IO dispatcher.
        withContext(Dispatchers.IO) {
            async {
                val result: BaseResponse<AudioDetail> =
                    GSON.fromJson(
                        executePreparedMainApiRequest(fileDetailInfo),
                        object :
                            TypeToken<BaseResponse<AudioDetail>>() {}.type
                    )
                        ?: throw ServerException(-1, "empty response")
                // A forced-login code signals the login screen before failing the request
                if (AccountAuthCoordinator.isForcedLoginCode(result.code)) {
                    // postValue is needed because this runs on an IO thread, where setValue is not
                    // allowed.
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(
                        result.code,
                        result.msg.orEmpty(),
                    )
                }
                // The whole response is returned so the outer await can unwrap just its data
                // field.
                result
            }.await().data
        }
    }
}
