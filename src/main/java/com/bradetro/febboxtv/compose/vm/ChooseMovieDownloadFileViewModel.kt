/*
 * Supplies the file list for a download chooser and marks each file whose fid already appears
 * among downloaded files. If files arrive through the saved-state arguments, they are used
 * directly. Otherwise the parent title's detail is fetched from the main API, and its file list is
 * used with the poster set as each file's thumbnail. In both cases the list is rebuilt on every
 * emission of the download-files flow, so the marks follow that flow. getFileInfo is separate: it
 * loads a file with its parent info and passes the result to a callback.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.data.source.file.FileCommonDataSource
import com.bradetro.febboxtv.compose.model.FileAndParentInfo
import com.bradetro.febboxtv.compose.util.formatData
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.VideoInfo
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.coroutine.execute
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ChooseMovieDownloadFileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val fileCommonDataSource: FileCommonDataSource,
) : ViewModel() {

    /**
     * Set only by getFileInfo, for the duration of its request.
     */
    var loading by mutableStateOf(false)
    /**
     * True only while the network branch of init is loading.
     */
    var refreshing by mutableStateOf(false)

    val imdbId = savedStateHandle.get<String>("imdbId")
    val parentImdbId = savedStateHandle.get<String>("parentImdbId")
    val poster = savedStateHandle.get<String>("poster")
    /**
     * A missing "files" argument becomes an empty list, which sends init to the network branch.
     */
    private val files = savedStateHandle.get<ArrayList<FileItem>>("files") ?: emptyList()

    private val _files = MutableStateFlow<List<FileItem>>(arrayListOf())
    val fileList = _files.asStateFlow()

    init {
        if (files.isNotEmpty()) {
            execute {
                // collectLatest rebuilds the list on every emission, and a new emission cancels
                // work still running for the previous one; the FileItem objects are changed in
                // place before being published.
                DownloadFileHelper.getInstance().getDownloadFilesFlow().collectLatest { downloadFiles ->
                    files.formatData()
                    val list = files.map {
                        val find = downloadFiles.find { downloadFile ->
                            downloadFile.fid == it.fid
                        }
                        if (find != null){
                            it.isDownload = true
                        }
                        it
                    }
                    _files.update { list }
                }
            }
        } else {
            execute {
                // The detail is requested for parentImdbId, not imdbId.
                val imdbDetail = Api.getImdbDetail(parentImdbId, MyApplication.deviceLang)
                val info = withContext(Dispatchers.IO) {
                    async {
                        // Parsing and the blocking request run on the IO dispatcher; the await
                        // returns the response's data.
                        val response = GSON.fromJson<BaseResponse<VideoInfo>>(
                            executePreparedMainApiRequest(imdbDetail),
                            object : TypeToken<BaseResponse<VideoInfo>>() {}.type,
                        ) ?: throw ServerException(-1, "empty response")
                        // A forced-login code signals LoginFailureLiveData and then throws, so
                        // that response's data is never used.
                        if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                            LoginFailureLiveData.get().postValue(true)
                            throw ServerException(response.code, response.msg ?: "")
                        }
                        response
                    }.await().data
                }

                DownloadFileHelper.getInstance().getDownloadFilesFlow().collectLatest { downloadFiles ->
                    info.file_list?.formatData()
                    val list = info.file_list?.map {
                        val find = downloadFiles.find { f -> f.fid == it.fid }
                        // Every file gets the same poster as its thumbnail.
                        it.thumb = poster
                        if (find != null) {
                            it.isDownload = true
                        }
                        it
                    }.orEmpty()
                    _files.update { list }
                    // The flow collection does not end, so onFinally would not run after the first
                    // load; clearing refreshing here ends the spinner once the first list is
                    // shown.
                    refreshing = false
                }
            }.onStart { refreshing = true }
                .onError {
                    ToastUtils.showShort("Load failed:${it.message}")
                }
                .onFinally { refreshing = false }
        }
    }

    fun getFileInfo(
        fid: String,
        success: (FileAndParentInfo) -> Unit,
    ) {
        viewModelScope.launch {
            try {
                loading = true
                val info = fileCommonDataSource.getFileAndParentInfo(fid)
                // loading is cleared before the callback runs, and also in the catch, so it never
                // stays true.
                loading = false
                success(info)
            } catch (e: Exception) {
                loading= false
                ToastUtils.showShort("Load failed:${e.message}")
            }
        }
    }
}
