/*
 * Posts a selected subtitle to the "user_subtitle_select" endpoint, sending the sid and oss_fid
 * given at construction, through requestApi on the model's viewModelScope; success and failure
 * only log.
 */
package com.bradetro.febboxtv.view.activity

import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.requestApi
import com.bradetro.febboxtv.utils.logD
import kotlinx.coroutines.delay

class UploadSelectSubtitleCoroutine(
    private val model: VideoPlayVideoModel,
    private val sid: String,
    private val ossFid: String
) {

    suspend fun run() {
        // Suspends 100 ms before building the request, so run must be called from a coroutine.
        delay(100)

        model.viewModelScope.requestApi {
            api = HttpRequest.post("user_subtitle_select")
                .param("sid", sid)
                .param("oss_fid", ossFid)
                .request()

            onSuccess {
                logD("")
            }
            onFail {
                logD("")
            }
        }
    }

}
