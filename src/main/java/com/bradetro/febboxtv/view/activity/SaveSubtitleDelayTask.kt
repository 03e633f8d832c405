/*
 * Waits one second, then saves the chosen subtitle's delay to the server via
 * "user_subtitle_select" through the view model's requestApi, logging on success and showing a
 * toast on failure.
 */
package com.bradetro.febboxtv.view.activity

import androidx.lifecycle.viewModelScope

import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.requestApi
import com.bradetro.febboxtv.utils.SubtitleDelayMapper
import com.bradetro.febboxtv.utils.logD
import com.bradetro.febboxtv.utils.tool.ToastUtils

import kotlinx.coroutines.delay

class SaveSubtitleDelayTask(
    private val model: VideoPlayVideoModel,
    private val sid: String,
    private val ossFid: String,
    private val delayMs: Int,
) {
    suspend fun execute() {
        // delay is cancellable, so cancelling the calling coroutine during this second means no
        // request is sent.
        delay(1000)
        model.apply {
            // requestApi is given the model's viewModelScope, tying the request to the view model
            // rather than to the caller's coroutine.
            viewModelScope.requestApi(
                {
                    api = HttpRequest.post("user_subtitle_select")
                        .param("sid", sid)
                        .param("oss_fid", ossFid)
                        .param("delay", SubtitleDelayMapper.toServerDelay(delayMs).toLong())
                        .request()
                    onSuccess {
                        logD("saveSubtitleDelay success sid=$sid delayMs=$delayMs")
                    }
                    onFail {
                        ToastUtils.showShort("Failed to save subtitle delay")
                    }
                }
            )
        }
    }
}
