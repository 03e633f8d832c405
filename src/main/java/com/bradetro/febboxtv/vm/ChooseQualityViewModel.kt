/*
 * Loads the list of playable qualities for one file and exposes it to the UI as a state flow. The
 * flow builds a download-URL request from saved navigation arguments, runs it on the IO dispatcher
 * and parses the JSON array in the response data. The shape of that array decides whether it emits
 * plain quality entries or those entries followed by HLS entries, each tagged with file ids and
 * runtime. The refreshing flag is true while the flow runs. A failure shows a toast and leaves the
 * last emitted list in place.
 */
package com.bradetro.febboxtv.vm

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.util.whileUiSubscribed
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.model.DownloadUrlItem
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.getUsefulFid
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

/**
 * Hilt supplies the saved state, which holds the navigation arguments, and the application
 * context, which is used for toast strings.
 */
@HiltViewModel
class ChooseQualityViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context
) : ViewModel() {

    var loading by mutableStateOf(false)

    /**
     * The download-list flow sets this in onStart and clears it in onCompletion. onCompletion runs
     * after success, failure or cancellation, so the flag does not stay true after a failed load.
     */
    var refreshing by mutableStateOf(false)

    /**
     * This argument is required: the non-null assertion throws at construction if "fileItem" is
     * missing. Its fid is used in the request and is copied into each entry in the non-HLS
     * branches.
     */
    var fileItem: FileItem = savedStateHandle.get<FileItem>("fileItem")!!
    val imdbId: String? = savedStateHandle.get<String>("imdbId")
    val parentImdbId: String? = savedStateHandle.get<String>("parentImdbId")

    /**
     * This is a cold flow that stateIn runs in viewModelScope. Until the first emission, the UI
     * sees an empty list.
     */
    val downloadUrlList: StateFlow<List<DownloadUrl>> = flow {
        // shareFid falls back to an empty string. fromUid is passed as it is and may be null.
        val request = Api.fileDownloadUrl(
            arrayListOf(fileItem.getUsefulFid()),
            savedStateHandle.get<String>("shareFid") ?: "",
            savedStateHandle.get<String>("fromUid")
        )
        // Fails on an empty response and flags a forced re-login before failing on its code
        val responseData = withContext(Dispatchers.IO) {
            // await rethrows any failure from the block, so exceptions reach the flow's catch
            // operator.
            async {
                val body = executePreparedMainApiRequest(request)
                val response = GSON.fromJson<BaseResponse<JsonArray>>(
                    body, object : TypeToken<BaseResponse<JsonArray>>() {}.type
                ) ?: throw ServerException(-1, "empty response")
                if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(response.code, response.msg ?: "")
                }
                response
            }.await().data
        }
        // This branch returns before responseData[0] is read below, so an empty array never
        // reaches that index access.
        if (responseData.size() == 0) {
            val result: List<DownloadUrl> = (GSON.fromJson<Any?>(
                responseData.toString(),
                TypeToken.getParameterized(List::class.java, DownloadUrl::class.java).type
            ) as? List<DownloadUrl>) ?: arrayListOf()
            if (result.isNotEmpty()) {
                // Only the first parsed entry's quality_list is used. Each quality becomes a new
                // DownloadUrl that carries the file item's own fid.
                val qualityList = result.first().quality_list
                emit(qualityList.map {
                    DownloadUrl().apply {
                        quality = it.quality
                        oss_fid = it.oss_fid
                        fid = fileItem.fid
                        runtime = it.runtime
                        reason=it.reason ?:""
                        download_url = it.download_url
                        bitrate = it.bitrate
                        setIs_265(it.is_265)
                        file_size = it.file_size
                    }
                })
            } else {
                ToastUtils.showShort(context.getString(R.string.no_enough_resource))
                emit(emptyList())
            }
            return@flow
        }
        val firstItem = responseData[0] as JsonObject
        // The first element is cast to an object. If it has no hls_quality_list key, get returns
        // null and the plain-quality shape is chosen.
        if (firstItem["hls_quality_list"] == null) {
            // This does the same copying as the empty-array branch and also takes frameFps from
            // fps.
            val result: List<DownloadUrl> = (GSON.fromJson<Any?>(
                responseData.toString(),
                TypeToken.getParameterized(List::class.java, DownloadUrl::class.java).type
            ) as? List<DownloadUrl>) ?: arrayListOf()
            if (result.isNotEmpty()) {
                val qualityList = result.first().quality_list
                emit(qualityList.map {
                    DownloadUrl().apply {
                        quality = it.quality
                        oss_fid = it.oss_fid
                        fid = fileItem.fid
                        runtime = it.runtime
                        reason = it.reason ?:""
                        download_url = it.download_url
                        bitrate = it.bitrate
                        file_size = it.file_size
                        setIs_265(it.is_265)
                        frameFps = it.fps
                    }
                })
            } else {
                ToastUtils.showShort(context.getString(R.string.no_enough_resource))
                emit(emptyList())
            }
            return@flow
        }
        // In the HLS shape, the array is parsed as DownloadUrlItem. Both quality and HLS entries
        // take their ids and runtime from the first quality entry.
        val result: List<DownloadUrlItem> = (GSON.fromJson<Any?>(
            responseData.toString(),
            TypeToken.getParameterized(List::class.java, DownloadUrlItem::class.java).type
        ) as? List<DownloadUrlItem>) ?: arrayListOf()
        if (result.isNotEmpty()) {
            val firstUrlInfo = result.first()
            // This is null when quality_list is empty. In that case HLS entries get runtime 0 and
            // a null oss_fid and fid.
            val singleUrlInfo = firstUrlInfo.quality_list.firstOrNull()
            // Each existing item is changed in place rather than copied.
            val pdanoseHls = firstUrlInfo.quality_list.map { item ->
                item.oss_fid = singleUrlInfo?.oss_fid
                item.runtime = singleUrlInfo?.runtime ?: 0
                item.fid = singleUrlInfo?.fid
                item
            }

            val hlsList = firstUrlInfo.hls_quality_list.map { item ->
                if (item.bit_rate != 0) {
                    // bit_rate is divided by 1024 twice and then by 8. For example, 83886080
                    // becomes 80 and then 10.0, shown as "10.0 MB/s". A zero bit_rate leaves
                    // bitrate unchanged.
                    item.bitrate = "%.1f MB/s".format(item.bit_rate.toDouble() / 1024 / 1024 / 8)
                }
                item.runtime = singleUrlInfo?.runtime ?: 0
                item.isHls = true
                item.is_hdr = item.hdr
                item.oss_fid = singleUrlInfo?.oss_fid
                item.fid = singleUrlInfo?.fid
                item
            }
            // The emitted list has the quality entries first, followed by the HLS entries.
            emit(pdanoseHls + hlsList)
        } else {
            emit(emptyList())
            ToastUtils.showShort(context.getString(R.string.no_enough_resource))
        }
    }.onStart {
        refreshing = true
    }.catch {
        // The error message is shown in a toast and the error is not rethrown, so the state flow
        // keeps its last value.
        ToastUtils.showShort("Load failed:${it.message}")
    }.onCompletion {
        refreshing = false
    }.stateIn(viewModelScope, whileUiSubscribed, emptyList())
}
