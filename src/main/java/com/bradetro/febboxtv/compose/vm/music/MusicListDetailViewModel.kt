/*
 * Loads the files of one music playlist, chosen by the MusicList stored in saved state under
 * "data", and exposes them as a StateFlow of Result. A counter drives reloading: each change makes
 * flatMapLatest cancel any running load and start a new one. That load fetches the playlist
 * detail, reparses its "playlist" object and emits its files. Until the first collector
 * subscribes, the state is Result.Loading, since sharing starts lazily.
 */
package com.bradetro.febboxtv.compose.vm.music

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.model.music.MusicList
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
class MusicListDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Throws during construction if nothing is stored under "data", so navigation to this screen
     * must supply a MusicList.
     */
    private val musicList = savedStateHandle.get<MusicList>("data")!!

    private val refreshState = MutableStateFlow(0)

    val files: StateFlow<Result<List<FileItem>>> = refreshState
        .flatMapLatest {
            flow<List<FileItem>> {
                val req = Api.getMusicListDetail(musicList.id, "", "asc")
                val detail = withContext(Dispatchers.IO) {
                    async {
                        val body = executePreparedMainApiRequest(req)
                        // A null parse result, as Gson returns for empty input, is reported as a
                        // ServerException with code -1.
                        val response = GSON.fromJson<BaseResponse<JsonObject>>(
                            body,
                            object : TypeToken<BaseResponse<JsonObject>>() {}.type
                        ) ?: throw ServerException(-1, "empty response")
                        // Forced-login codes notify observers before failing the request
                        if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                            LoginFailureLiveData.get().postValue(true)
                            throw ServerException(response.code, response.msg ?: "")
                        }
                        response
                    }.await().data as JsonObject
                }
                // The detail object is expected to hold the playlist under "playlist", which is
                // turned back into JSON text and parsed as a MusicList.
                val list = detail.get("playlist")
                // A parse failure yields null here instead of an exception from Gson.
                val musicList = kotlin.runCatching {
                    GSON.fromJson<MusicList>(list.toString(), object : TypeToken<MusicList>() {}.type)
                }.getOrNull()
                // A playlist without files emits an empty list.
                emit(musicList!!.files.orEmpty())
            }.asResult()
        }.stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)


    /**
     * Any change of the counter restarts the load, even when nothing else has changed.
     */
    fun refresh() {
        refreshState.value++
    }
}
