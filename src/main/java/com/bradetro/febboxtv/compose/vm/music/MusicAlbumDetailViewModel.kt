/*
 * Loads the track list of one music album for a detail screen and exposes it as a Result state
 * that starts as Loading. The album comes from the saved-state entry "data", and a counter flow
 * triggers each load. refresh() bumps the counter, so transformLatest cancels any load still
 * running and starts a new one. Each load builds request parameters, runs the main API request on
 * the IO dispatcher, parses the JSON envelope with Gson and emits the response's list, with
 * asResult turning the flow into Result values.
 */
package com.bradetro.febboxtv.compose.vm.music

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.model.music.MusicAlbum
import com.bradetro.febboxtv.compose.model.music.MusicAlbumDetailResponse
import com.bradetro.febboxtv.compose.util.Result
import com.bradetro.febboxtv.compose.util.asResult
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

@HiltViewModel
class MusicAlbumDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Throws at construction if the navigation arguments lack a "data" entry, so the screen must
     * always pass the album.
     */
    private val musicAlbum: MusicAlbum = savedStateHandle.get<MusicAlbum>("data")!!

    /**
     * Only changes to this value matter: the initial 0 drives the first load and each new value
     * restarts it.
     */
    private val refreshState = MutableStateFlow(0)

    /**
     * Sharing starts on the first collector and then stays active for the ViewModel's scope, so
     * later collectors get the last Result without a new request.
     */
    val files: StateFlow<Result<List<FileItem>>> = refreshState
        .transformLatest {
            emitAll(
                flow {
                    val params = Api.getAlbumMusics(musicAlbum.id.toString(), 1, 0)
                    // Runs the request off the main thread; forced-login codes notify observers and fail
                    val response = withContext(Dispatchers.IO) {
                        async {
                            val body = executePreparedMainApiRequest(params)
                            // A null parse, such as from an empty body, becomes a ServerException
                            // with code -1 instead of a null dereference later.
                            val baseResponse = GSON.fromJson<BaseResponse<MusicAlbumDetailResponse>>(
                                body,
                                object : TypeToken<BaseResponse<MusicAlbumDetailResponse>>() {}.type
                            ) ?: throw ServerException(-1, "empty response")
                            if (AccountAuthCoordinator.isForcedLoginCode(baseResponse.code)) {
                                // postValue rather than setValue is needed because this runs on an
                                // IO thread.
                                LoginFailureLiveData.get().postValue(true)
                                throw ServerException(baseResponse.code, baseResponse.msg ?: "")
                            }
                            baseResponse
                        }.await().data
                    }
                    // Apart from the forced-login check, the envelope's code is not inspected
                    // before its data's list is emitted.
                    emit(response.list)
                }.asResult()
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = Result.Loading
        )

    fun refresh() {
        // Incrementing guarantees a distinct value, since a StateFlow ignores an assignment equal
        // to its current value.
        refreshState.value = refreshState.value + 1
    }
}
