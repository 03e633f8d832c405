/*
 * Fetches a list of music files for the service type read from saved state and exposes it as a
 * StateFlow of results that starts at Loading. Each change of a counter restarts the fetch through
 * flatMapLatest, which cancels any load still running. The request runs on the IO dispatcher, and
 * the JSON reply is parsed into a response wrapper whose "list" field becomes FileItem objects.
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
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

@HiltViewModel
class MusicNewAddHisResViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val serviceType: String = savedStateHandle["type"] ?: ""

    /**
     * The number itself is never read. Only a change to it triggers a reload, and since a
     * StateFlow ignores equal values it has to keep growing.
     */
    private val refreshState = MutableStateFlow(0)

    @OptIn(ExperimentalCoroutinesApi::class)
    val files: StateFlow<com.bradetro.febboxtv.compose.util.Result<List<FileItem>>> = refreshState
        .flatMapLatest {
            flow {
                val request = Api.getMusicNewAddOrHiRes(serviceType)
                val data = withContext(Dispatchers.IO) {
                    async {
                        val rawResponse = GSON.fromJson<BaseResponse<JsonObject>>(
                            executePreparedMainApiRequest(request),
                            object : TypeToken<BaseResponse<JsonObject>>() {}.type,
                        ) ?: throw ServerException(-1, "empty response")
                        // A forced-login code alerts the app-wide login-failure observer, then
                        // ends this load with the server's code and message.
                        if (AccountAuthCoordinator.isForcedLoginCode(rawResponse.code)) {
                            LoginFailureLiveData.get().postValue(true)
                            throw ServerException(rawResponse.code, rawResponse.msg.orEmpty())
                        }
                        rawResponse
                    }.await().data
                }
                // The files sit under the "list" key of the response's data object.
                val element: JsonElement = data.get("list")
                // Unparseable or non-list content falls back to an empty list
                val list = runCatching {
                    GSON.fromJson<Any>(element.toString(), ParameterizedTypeImpl(FileItem::class.java)) as? List<FileItem>
                }.getOrNull() ?: ArrayList()
                emit(list)
            }
        }
        .asResult()
        .stateIn(viewModelScope, SharingStarted.Lazily, com.bradetro.febboxtv.compose.util.Result.Loading)

    fun refresh() {
        // Going from 0 to 1, for example, emits a new value, so flatMapLatest drops the old
        // request and starts a new one.
        refreshState.value += 1
    }
}
