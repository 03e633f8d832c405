/*
 * Loads one movie list's detail and lets the user collect or uncollect it. Creating the view model
 * runs getDetail, which fetches the detail on the IO dispatcher, parses its playlist into a
 * MovieList and publishes a fresh state holding a paged movie flow. toggleCollect sends the
 * collect or uncollect request based on the current collect flag, and flips that flag in its
 * onSuccess callback. The Compose flags refresh and loading are set when each request starts and
 * cleared when it finishes. Responses carrying a forced-login code post to LoginFailureLiveData
 * and throw ServerException.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.data.repository.theater.TheaterHomeRepository
import com.bradetro.febboxtv.compose.model.MovieList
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
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class MovieListDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val theaterHomeRepository: TheaterHomeRepository
) : ViewModel() {

    /**
     * Calling toString on a missing key gives the text "null", which then goes into every request
     * as the id.
     */
    private val id: String = savedStateHandle.get<Any?>("id").toString()

    /**
     * Starts with collect false, empty texts, a count of 0 and no pager until getDetail replaces
     * the whole state.
     */
    private val _uiState = MutableStateFlow(
        MovieListDetailUiState(false, true, "", "", "", 0, false, "", null)
    )
    val uiState: StateFlow<MovieListDetailUiState> = _uiState.asStateFlow()

    /**
     * Starts true so the screen shows refreshing before getDetail's onStart runs.
     */
    var refresh by mutableStateOf(true)
    var loading by mutableStateOf(false)

    /**
     * sortBy and sort are passed only to the pager built in getDetail.
     */
    private var sortBy = ""
    private var sort: String = "desc"

    init {
        getDetail()
    }

    private fun getDetail() {
        execute {
            val movieListDetail = Api.getMovieListDetail(id, "desc", "", 1, 1)
            val data = withContext(Dispatchers.IO) {
                async {
                    // A body that Gson parses to null becomes a ServerException with code -1.
                    val response = GSON.fromJson<BaseResponse<JsonObject>>(
                        executePreparedMainApiRequest(movieListDetail),
                        object : TypeToken<BaseResponse<JsonObject>>() {}.type
                    ) ?: throw ServerException(-1, "empty response")
                    // Forced-login codes notify observers and fail the request
                    if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                        LoginFailureLiveData.get().postValue(true)
                        throw ServerException(response.code, response.msg ?: "")
                    }
                    response
                }.await().data
            }
            // The playlist element is turned back into JSON text for a second parse. If the key is
            // missing, the text is "null", which parses to null.
            val playlist = data.get("playlist").toString()
            // Any parse failure or null result hits the !! and throws NullPointerException, so
            // that case ends the block like a failed request.
            val list = runCatching {
                GSON.fromJson<MovieList>(playlist, object : TypeToken<MovieList>() {}.type) as? MovieList
            }.getOrNull()!!
            // Builds a new state rather than copying: any is_collect other than 1 reads as not
            // collected. The pager is cachedIn viewModelScope, so loaded pages are kept for the
            // view model's lifetime.
            _uiState.update {
                MovieListDetailUiState(
                    list.is_collect == 1,
                    true,
                    list.cover,
                    list.name,
                    list.desc,
                    list.movie_count,
                    false,
                    "",
                    theaterHomeRepository.getMovieListDetailPager(
                        id,
                        sort,
                        sortBy
                    ).cachedIn(viewModelScope)
                )
            }
        }.onStart {
            refresh = true
        }.onFinally {
            refresh = false
        }.onError {
            // Clears refresh here as well and shows the failure message as a toast.
            refresh = false
            ToastUtils.showShort("Load failed:${it.message}")
        }
    }

    fun toggleCollect() {
        execute {
            // The request is chosen from the flag before the call. For example, when collect is
            // true, the uncollect request is sent.
            if (_uiState.value.collect) {
                val map = Api.unCollectMovieList(id)
                withContext(Dispatchers.IO) {
                    async {
                        val response = GSON.fromJson<BaseResponse<Any>>(
                            executePreparedMainApiRequest(map),
                            object : TypeToken<BaseResponse<Any>>() {}.type
                        ) ?: throw ServerException(-1, "empty response")
                        if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                            LoginFailureLiveData.get().postValue(true)
                            throw ServerException(response.code, response.msg ?: "")
                        }
                        response
                    }.await().data
                }
            } else {
                val map = Api.collectMovieList(id)
                withContext(Dispatchers.IO) {
                    async {
                        val response = GSON.fromJson<BaseResponse<Any>>(
                            executePreparedMainApiRequest(map),
                            object : TypeToken<BaseResponse<Any>>() {}.type
                        ) ?: throw ServerException(-1, "empty response")
                        if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                            LoginFailureLiveData.get().postValue(true)
                            throw ServerException(response.code, response.msg ?: "")
                        }
                        response
                    }.await().data
                }
            }
        }.onStart {
            loading = true
        }.onSuccess {
            // Only the local flag is inverted; the response data is not read.
            _uiState.update {
                it.copy(collect = !_uiState.value.collect)
            }
        }.onFinally {
            loading = false
        }
    }
}
