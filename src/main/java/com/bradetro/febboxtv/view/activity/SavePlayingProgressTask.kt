/*
 * Reports a video's playback progress to the server after first asking the server whether the file
 * has a bound IMDB record. execute runs that lookup in a child coroutine and then sends two
 * "user_video_progress_submit" posts, the second adding save_to_movie=1. The imdb_id comes from
 * the server's "bind" object when present, otherwise from the file's bind_imdb_id or the
 * constructor's imdbId. Both posts run as Rx chains whose outcomes reach only the companion's
 * logging helpers. Any exception thrown before the posts start is swallowed, so callers get no
 * failure signal.
 */
package com.bradetro.febboxtv.view.activity

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.IMDBInfo
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.getUsefulFid
import com.bradetro.febboxtv.utils.logD
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.toMsg
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Captures everything one progress report needs in read-only fields, so each call to execute
 * builds and sends a fresh set of requests from the same values.
 */
class SavePlayingProgressTask(
    private val filePreviewModel: FileItem,
    private val duration: Long,
    private val shareFid: String,
    private val fromUid: String,
    private val progress: Long,
    private val imdbId: String,
) {

    /**
     * Suspends only for the IMDB lookup; the submit posts are subscribed and left running, so it
     * returns before they finish.
     */
    suspend fun execute(scope: CoroutineScope) {
        try {
            // position carries duration and durationOfVideo carries progress, so "runtime" is
            // built from duration and "seconds" from progress.
            val position = duration
            val durationOfVideo = progress
            val request =
                Api.getFileImdbInfo2(filePreviewModel.fid, filePreviewModel.oss_fid)
            // await rethrows any failure here into the catch below, so a failed lookup means no
            // progress request is sent; under its own SupervisorJob the failure does not also
            // fail the caller's scope.
            val resMap =
                scope.async(SupervisorJob()) {
                    // Runs the prepared lookup request and returns its raw JSON text, which is
                    // parsed below into a BaseResponse with a JsonObject payload.
                    val json = executePreparedMainApiRequest(request)
                    // Gson yields null for empty input, and the elvis turns that into
                    // ServerException(-1) so the lookup counts as failed.
                    val response = GSON.fromJson<BaseResponse<JsonObject>>(
                        json, object : TypeToken<BaseResponse<JsonObject>>() {}.type
                    )
                        ?: throw ServerException(-1, "empty response")
                    // A forced-login code signals the UI through LoginFailureLiveData and then
                    // throws, so no progress is submitted for that session.
                    if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                        LoginFailureLiveData.get().postValue(true)
                        throw ServerException(
                            response.code, response.msg ?: ""
                        )
                    }
                    response
                }.await()
            // The bind branch is taken when data is non-null and has a "bind" key, even if that
            // key's value is JSON null.
            if (resMap.data != null && resMap.data.has("bind")) {
                val bindData: JsonElement = resMap.data["bind"]

                // Round-trips the element through JSON text to get an IMDBInfo. A parse failure, a
                // JSON null or a result that is not an IMDBInfo gives null. The !! then throws
                // NullPointerException, which the outer catch absorbs, so neither post is sent.
                val bindDataInfo = kotlin.runCatching {
                    GSON.fromJson<Any?>(
                        GSON.toJson(bindData),
                        object : TypeToken<IMDBInfo>() {}.type
                    ) as? IMDBInfo
                }.getOrNull()!!
                // Integer division truncates, e.g. 90500 / 1000 gives 90. share_fid and from_uid
                // each choose between the file's own value and the constructor's through
                // CommonUtils.getAvaId.
                HttpRequest.post("user_video_progress_submit")
                    .param("fid", filePreviewModel.getUsefulFid())
                    .param("runtime", position / 1000L)
                    .param("imdb_id", bindDataInfo.imdb_id)
                    .param(
                        "share_fid",
                        CommonUtils.getAvaId(filePreviewModel.fid_org, shareFid)
                    )
                    .param("from_uid", CommonUtils.getAvaId(filePreviewModel.from_uid, fromUid))
                    .param("seconds", durationOfVideo / 1000L)
                    .asRequest()
                    .toMsg()
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeTo(onSuccess = { res ->
                        SavePlayingProgressTask.logFirstResult(scope, res)
                    }, onError = { e ->
                        SavePlayingProgressTask.logFetchFailure(scope, e)
                    }

                    )
                // Same report again with save_to_movie=1; runtime reads duration directly, which
                // equals position. Both posts start back to back without waiting on each other, so
                // this code does not fix the order in which they reach the server.
                HttpRequest.post("user_video_progress_submit")
                    .param("fid", filePreviewModel.getUsefulFid())
                    .param("runtime", duration / 1000L)
                    .param("imdb_id", bindDataInfo.imdb_id)
                    .param(
                        "share_fid",
                        CommonUtils.getAvaId(filePreviewModel.fid_org, shareFid)
                    )
                    .param("from_uid", CommonUtils.getAvaId(filePreviewModel.from_uid, fromUid))
                    .param("save_to_movie", 1)
                    .param("seconds", durationOfVideo / 1000L)
                    .asRequest()
                    .toMsg()
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeTo(onSuccess = { res ->
                        SavePlayingProgressTask.logSecondResult(scope, res)
                    }, onError = { e ->
                        SavePlayingProgressTask.logThirdFailure(scope, e)
                    })
            } else {
                // Without a server binding, imdb_id is the file's bind_imdb_id unless that is null
                // or blank, in which case the constructor's imdbId is used.
                HttpRequest.post("user_video_progress_submit")
                    .param("fid", filePreviewModel.getUsefulFid())
                    .param("runtime", position / 1000L)
                    .param(
                        "imdb_id",
                        if (filePreviewModel.bind_imdb_id.isNullOrBlank()) imdbId else filePreviewModel.bind_imdb_id,
                    )
                    .param(
                        "share_fid",
                        CommonUtils.getAvaId(filePreviewModel.fid_org, shareFid)
                    )
                    .param("from_uid", CommonUtils.getAvaId(filePreviewModel.from_uid, fromUid))
                    .param("seconds", durationOfVideo / 1000L)
                    .asRequest()
                    .toMsg()
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeTo(onSuccess = { res ->
                        SavePlayingProgressTask.logBindSuccess(scope, res)
                    }, onError = { e ->
                        SavePlayingProgressTask.logSaveFailure(scope, e)
                    }

                    )
                // Second post of this branch, identical to the one above except for
                // save_to_movie=1.
                HttpRequest.post("user_video_progress_submit")
                    .param("fid", filePreviewModel.getUsefulFid())
                    .param("runtime", position / 1000L)
                    .param(
                        "imdb_id",
                        if (filePreviewModel.bind_imdb_id.isNullOrBlank()) imdbId else filePreviewModel.bind_imdb_id,
                    )
                    .param(
                        "share_fid",
                        CommonUtils.getAvaId(filePreviewModel.fid_org, shareFid)
                    )
                    .param("from_uid", CommonUtils.getAvaId(filePreviewModel.from_uid, fromUid))
                    .param("save_to_movie", 1)
                    .param("seconds", durationOfVideo / 1000L)
                    .asRequest()
                    .toMsg()
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeTo(onSuccess = { res ->
                        SavePlayingProgressTask.logSaveSuccess(scope, res)
                    }, onError = { e ->
                        SavePlayingProgressTask.logInitFailure(scope, e)
                    })
            }
        } catch (e: Exception) {
            // Saving progress is best-effort; failures are ignored.
        }
    }

    /**
     * Each helper handles one submit outcome, success string or Throwable, by calling scope.logD.
     */
    companion object {
        private fun logSaveFailure(scope: CoroutineScope, e: Throwable) {
            scope.logD("")
        }

        private fun logFetchFailure(scope: CoroutineScope, e: Throwable) {
            scope.logD("")
        }

        private fun logSaveSuccess(scope: CoroutineScope, res: String) {
            scope.logD("")
        }

        private fun logBindSuccess(scope: CoroutineScope, res: String) {
            scope.logD("")
        }

        private fun logFirstResult(scope: CoroutineScope, res: String) {
            scope.logD("")
        }

        private fun logSecondResult(scope: CoroutineScope, res: String) {
            scope.logD("")
        }

        private fun logThirdFailure(scope: CoroutineScope, e: Throwable) {
            scope.logD("")
        }

        private fun logInitFailure(scope: CoroutineScope, e: Throwable) {
            scope.logD("")
        }
    }
}
