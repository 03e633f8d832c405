/*
 * Loads the files tagged with a saved-state name and exposes them as a result state that starts as
 * Loading. The first load starts only when something collects the state. Each change of a counter
 * restarts the request through flatMapLatest, which cancels any load still running. A forced-login
 * code posts a login failure and fails the load. Otherwise the file_list field is read into
 * FileItem objects.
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

@HiltViewModel
class MusicTagDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val name: String = savedStateHandle.get<String>("name").orEmpty()
    /**
     * StateFlow drops a value equal to the current one, so each refresh must store a new number to
     * trigger a reload.
     */
    private val refreshState = MutableStateFlow(0)

    val files: StateFlow<Result<List<FileItem>>> = refreshState.flatMapLatest {
        flow<List<FileItem>> {
            val preparedResponse = Api.getMusicTagFiles(name, "label")
            val fileList = withContext(Dispatchers.IO) {
                async {
                    // A body that Gson decodes to null fails the load with code -1.
                    val response = executePreparedMainApiRequest(preparedResponse).let { rawBody ->
                        GSON.fromJson<BaseResponse<JsonObject>>(
                            rawBody,
                            object : TypeToken<BaseResponse<JsonObject>>() {}.type
                        )
                    } ?: throw ServerException(-1, "empty response")
                    // The login observer is told before the throw, so the UI can react to the
                    // login failure as well as the failed load.
                    if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                        LoginFailureLiveData.get().postValue(true)
                        throw ServerException(response.code, response.msg.orEmpty())
                    }
                    response
                }.await().data
            }
            // A body that cannot be read as a list yields an empty list
            val parsed = runCatching {
                // A missing file_list key becomes the text "null", which Gson reads as null, so
                // the safe cast falls through to an empty list.
                GSON.fromJson<Any?>(
                    fileList["file_list"].toString(),
                    ParameterizedTypeImpl(FileItem::class.java)
                ) as? List<FileItem>
            }.getOrNull().orEmpty()
            emit(parsed)
        }
    }.asResult().stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    fun refresh() {
        // The counter only grows, so each call yields a distinct value and restarts the load.
        refreshState.value += 1
    }
}
