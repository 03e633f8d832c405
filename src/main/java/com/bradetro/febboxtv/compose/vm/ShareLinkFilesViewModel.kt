/*
 * Loads a shared link's metadata and then drives a folder browser over its files. The init block
 * queries the share using the key and password from the navigation arguments. On success it
 * publishes a Success state holding a breadcrumb list and a paged file flow. addFolder and
 * changeFolder push or trim that breadcrumb and start a new pager, but only act once the state is
 * Success.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.data.page.ShareFileListPaging
import com.bradetro.febboxtv.compose.data.page.getDefaultPagingConfig
import com.bradetro.febboxtv.compose.model.ShareLinkInfo
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.coroutine.execute
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

@HiltViewModel
class ShareLinkFilesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing navigation argument falls back to an empty string, so requests still go out with
     * blank values instead of failing here.
     */
    private val shareKey: String = savedStateHandle["shareKey"] ?: ""
    private val psw: String = savedStateHandle["psw"] ?:""
    private var parentId: String = savedStateHandle["parentId"] ?:""
    private val filename: String = savedStateHandle["filename"] ?:""

    /**
     * The state starts as Loading and stays there if the share query fails, because the error path
     * only shows a toast.
     */
    private val _uiState = MutableStateFlow<FileFolderUiState>(FileFolderUiState.Loading)
    val uiState: StateFlow<FileFolderUiState> = _uiState.asStateFlow()

    init {
        execute {
            val shareRequest = Api.queryShareFile(shareKey, psw)
            val data = withContext(Dispatchers.IO) {
                async {
                    val body = executePreparedMainApiRequest(shareRequest)
                    // A null parse result, as for an empty body, becomes a ServerException with
                    // code -1.
                    val response = GSON.fromJson<BaseResponse<JsonObject>>(
                        body,
                        object : TypeToken<BaseResponse<JsonObject>>() {}.type
                    ) ?: throw ServerException(-1, "empty response")
                    // A forced-login code raises the app-wide login failure signal before throwing
                    // with the server's own code and message.
                    if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                        LoginFailureLiveData.get().postValue(true)
                        throw ServerException(response.code, response.msg ?: "")
                    }
                    response
                }.await().data
            }

            val shareJson = data.get("share").toString()
            val shareInfo = runCatching {
                // runCatching and the safe cast turn parse errors and wrong types into null, so
                // the `!!` is the one place where a bad share object throws.
                GSON.fromJson<Any>(shareJson, object : TypeToken<ShareLinkInfo>() {}.type) as? ShareLinkInfo
            }.getOrNull()!!
            // 创建默认文件夹条目（使用 filename 作为展示名称）
            val folder = FolderItem(fid = parentId, name = filename)
            // 构建 Success 状态并更新
            _uiState.value = FileFolderUiState.Success(
                folderList = listOf(folder),
                filePagingData = Pager(
                    getDefaultPagingConfig(30),
                    pagingSourceFactory = { ShareFileListPaging(shareKey, psw, parentId) }
                ).flow.cachedIn(viewModelScope),
                fid = shareInfo.fid,
                ownerUid = shareInfo.owner_uid
            )
        }.onError {
            ToastUtils.showShort("Load failed:${it.message}")
        }
    }

    fun addFolder( fid: String,name: String) {
        // The init pager's factory reads this property each time it builds a source, so a source
        // it builds later pages this folder.
        parentId = fid
        _uiState.update { current ->
            if (current is FileFolderUiState.Success) {
                // For example, a breadcrumb of [root] opened at fid "A" becomes [root, A], and the
                // new pager lists folder A; any non-Success state is replaced with Loading
                // instead.
                val newList = current.folderList + FolderItem(fid,name)
                current.copy(
                    folderList = newList,
                    filePagingData = Pager(
                        getDefaultPagingConfig(15),
                        pagingSourceFactory = { ShareFileListPaging(shareKey, psw, fid) }
                    ).flow.cachedIn(viewModelScope)
                )
            } else {
                FileFolderUiState.Loading
            }
        }

    }

    /**
     * index picks a breadcrumb entry to go back to: with [root, A, B] and index 1, the list is cut
     * to [root, A] and folder A is paged; an index at or past the list size makes subList throw.
     */
    fun changeFolder(index: Int) {
        _uiState.update { current ->
            if (current is FileFolderUiState.Success) {
                current.copy(
                    folderList = current.folderList.subList(0, index + 1),
                    filePagingData =  Pager(
                        getDefaultPagingConfig(15),
                        pagingSourceFactory = { ShareFileListPaging(shareKey, psw, current.folderList[index].fid) }
                    ).flow.cachedIn(viewModelScope)

                )
            } else {
                FileFolderUiState.Loading
            }
        }
    }
}
