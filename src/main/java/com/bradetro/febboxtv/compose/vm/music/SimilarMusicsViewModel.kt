/*
 * Loads the list of music files similar to the one named by the "fid" navigation argument and
 * exposes it as a Loading, success or error state. A counter flow drives the pipeline. Each new
 * counter value starts a fresh request through flatMapLatest, which cancels any request still
 * running. The outcome is wrapped by asResult and held by stateIn.
 */
package com.bradetro.febboxtv.compose.vm.music

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.util.Result
import com.bradetro.febboxtv.compose.util.asResult
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.ParameterizedTypeImpl
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

@HiltViewModel
class SimilarMusicsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing argument gives an empty fid, which is still passed to the request builder.
     */
    private val fid: String = savedStateHandle["fid"] ?: ""

    /**
     * Starts at 0, so the first subscriber triggers exactly one load.
     */
    private val refreshState = MutableStateFlow(0)

    val musicList: StateFlow<Result<List<FileItem>>> = refreshState.flatMapLatest {
        flow {
            val similarMusic = Api.getSimilarMusic(fid)
            // The network call and parsing run on the IO dispatcher. The async block is awaited at
            // once, so the flow still runs one step after another.
            val json = withContext(Dispatchers.IO) {
                async {
                    val body: String = executePreparedMainApiRequest(similarMusic)
                    val response: BaseResponse<JsonObject> = GSON.fromJson<BaseResponse<JsonObject>>(
                        body,
                        object : TypeToken<BaseResponse<JsonObject>>() {}.type
                    ) ?: throw ServerException(-1, "empty response")
                    // A forced-login code posts true to the login-failure live data and then
                    // throws, so asResult reports an error instead of data.
                    if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                        LoginFailureLiveData.get().postValue(true)
                        throw ServerException(response.code, response.msg ?: "")
                    }
                    response
                }.await().data
            }
            // The "list" member is serialized back to text and parsed on its own. Any parse
            // failure, or a result that is not a list, emits an empty list rather than an error.
            val listJson = json.get("list").toString()
            val gson = GSON
            val list = runCatching {
                gson.fromJson<Any>(listJson, ParameterizedTypeImpl(FileItem::class.java)) as? List<FileItem>
            }.getOrNull() ?: arrayListOf()
            emit(list)
        }.asResult()
    }.stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    // Bumping the counter re-runs the request.
    fun refresh() {
        // StateFlow drops a value equal to the current one, so the counter must change: going from
        // 0 to 1 emits and reloads.
        refreshState.value = refreshState.value + 1
    }
}
