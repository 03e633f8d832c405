/*
 * Loads music file items from the main API and exposes them to the UI as a StateFlow of Result.
 * Each new refresh counter value restarts the load, and flatMapLatest cancels any load still
 * running for the previous value. The response is checked for a forced-login code, and the "list"
 * array of the first data element is turned into FileItem objects. stateIn begins with Loading and
 * starts collecting on the first subscriber.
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
class MusicTopTracksViewModel @Inject constructor() : ViewModel() {

    /**
     * A StateFlow skips equal values, so refresh always increments (0 to 1, then 1 to 2) to
     * guarantee each call emits a new value and reloads.
     */
    private val refreshState = MutableStateFlow(0)

    fun refresh() {
        refreshState.value = refreshState.value + 1
    }

    val files: StateFlow<Result<List<FileItem>>> = refreshState.flatMapLatest {
        flow {
            val apiRequestPrepared = Api.getMusicHome("multi_play", 1, 50)
            val jsonObject = withContext(Dispatchers.IO) {
                // The async is awaited at once, so the request still runs sequentially on the IO
                // dispatcher.
                async {
                    val response = executePreparedMainApiRequest(apiRequestPrepared)
                    val jsonObject = GSON.fromJson<BaseResponse<List<JsonObject>>>(
                        response,
                        object : TypeToken<BaseResponse<List<JsonObject>>>() {}.type
                    ) ?: throw ServerException(-1, "empty response")
                    // A forced-login code signals the session is no longer valid
                    if (AccountAuthCoordinator.isForcedLoginCode(jsonObject.code)) {
                        // The login-failure signal is posted before throwing, so observers hear
                        // about it even though this load fails.
                        LoginFailureLiveData.get().postValue(true)
                        throw ServerException(jsonObject.code, jsonObject.msg.orEmpty())
                    }
                    jsonObject
                }.await().data
            }
            // Only the first data element is read; an empty data list throws here.
            val t = jsonObject[0]
            val listJsonArray = t.getAsJsonArray("list")
            // The array is serialized and parsed again with a parameterized type, so Gson knows
            // the element class is FileItem.
            val parsed = GSON.fromJson<Any?>(
                GSON.toJson(listJsonArray),
                TypeToken.getParameterized(List::class.java, FileItem::class.java).type
            )
            // A null parse result becomes an empty list instead.
            @Suppress("UNCHECKED_CAST")
            emit(parsed as? List<FileItem> ?: ArrayList())
        }
    }.asResult().stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

}
