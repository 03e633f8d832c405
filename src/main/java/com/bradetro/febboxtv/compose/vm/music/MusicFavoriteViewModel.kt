/*
 * Exposes the user's favorite music files as a StateFlow, reloading whenever refresh() bumps a
 * counter. Each load runs the prepared request on the IO dispatcher, parses the response, and
 * reads its "list" field into FileItem objects, falling back to an empty list when parsing fails.
 */
package com.bradetro.febboxtv.compose.vm.music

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
class MusicFavoriteViewModel @Inject constructor() : ViewModel() {

    /**
     * Reload trigger: each new value starts a fresh load, and the initial 0 gives the first one.
     */
    private val refreshState = MutableStateFlow(0)

    @OptIn(ExperimentalCoroutinesApi::class)
    val files: StateFlow<Result<List<FileItem>>> = refreshState.flatMapLatest {
        flow {
            val preparedRequest = Api.getFavoriteMusic(1, 1)
            val files = withContext(Dispatchers.IO){
                async {
                    val content = executePreparedMainApiRequest(preparedRequest)
                    val response: BaseResponse<JsonObject> =
                        GSON.fromJson(content, object : TypeToken<BaseResponse<JsonObject>>() {}.type)
                            ?: throw ServerException(-1, "empty response")
                    // Forced-login codes notify login-failure observers, then throw so nothing is
                    // emitted for this load.
                    if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                        LoginFailureLiveData.get().postValue(true)
                        throw ServerException(response.code, response.msg.orEmpty())
                    }
                    return@async response
                }.await()
            }
            val jsonArray = files.data.get("list").toString()
            val result =
                kotlin.runCatching { GSON.fromJson<Any>(jsonArray, ParameterizedTypeImpl(FileItem::class.java)) as? List<FileItem> }.getOrNull()
            emit(result ?: ArrayList())
        }
    }.asResult().stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    fun refresh() {
        // Incrementing always yields a new value, so StateFlow's equality check never swallows a
        // refresh.
        refreshState.value += 1
    }
}
