/*
 * Loads an artist's detail screen. It reads the MusicArtist passed in saved state, fetches the
 * artist's details and then its first page of tracks from the main API on the IO dispatcher, and
 * publishes the outcome through a StateFlow of Result. Each load sets Loading first, then either
 * Success with the built UI state or Error. refresh reruns the same load. parseMainApiResponse
 * decodes both replies and turns an empty reply or a forced-login code into ServerException.
 */
package com.bradetro.febboxtv.compose.vm.music

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.model.music.MusicArtist
import com.bradetro.febboxtv.compose.model.music.MusicArtistDetailResponse
import com.bradetro.febboxtv.compose.util.Result
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.ParameterizedTypeImpl
import com.bradetro.febboxtv.utils.coroutine.execute
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

@HiltViewModel
class MusicArtistDetailViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * The !! makes construction throw if the saved state has no musicArtist entry.
     */
    private val musicArtist = savedStateHandle.get<MusicArtist>("musicArtist")!!
    /**
     * Starting at Loading means collectors see a loading state before the fetch started in init
     * finishes.
     */
    private val _uiState = MutableStateFlow<Result<MusicArtisDetailUiState>>(Result.Loading)
    val uiState: StateFlow<Result<MusicArtisDetailUiState>> = _uiState.asStateFlow()

    init {
        loadData()
    }

    private fun loadData() {
        execute {
            val musicArtistDetailRequest = Api.getMusicArtistDetail(musicArtist.id)
            // A ServerException here ends the block before the track request is sent.
            val detail1 = withContext(Dispatchers.IO) { async { executePreparedMainApiRequest(musicArtistDetailRequest).parseMainApiResponse<MusicArtistDetailResponse>() }.await().data }

            // Page 1 of up to 200 tracks, as the player's artist source asks, so the screen lists
            // the songs the player plays.
            val musicArtistMusicsRequest = Api.getMusicArtistMusics(musicArtist.id, 1, 200)
            val detail2 = withContext(Dispatchers.IO) { async { executePreparedMainApiRequest(musicArtistMusicsRequest).parseMainApiResponse<JsonObject>() }.await().data }
            val musicList = try {
                // The list field is re-serialized and decoded as FileItem. A missing list makes
                // get return null and toString throw, which is caught like malformed JSON, so both
                // cases give an empty list instead of an error.
                GSON.fromJson<Any>(detail2.get("list").toString(), ParameterizedTypeImpl(FileItem::class.java)) as? List<FileItem>
            } catch (_: Throwable) {
                null
            } ?: arrayListOf()
            detail1 to musicList
        }.onStart {
            _uiState.value = Result.Loading
        }.onSuccess {
            // The track count is only what page 1 returned, at most 200. Seven tracks chunked by 3
            // give rows of 3, 3 and 1.
            _uiState.value = Result.Success(MusicArtisDetailUiState(musicArtist.cover ?: "", it.second.size, it.first.albumList.size, musicArtist.name ?: "", "", it.first.albumList, it.second.chunked(3)))
        }.onError {
            _uiState.value = Result.Error(it)
        }
    }

    fun refresh() {
        loadData()
    }
}

// Parses a main API reply; an empty reply or a forced-login code raises ServerException.
private inline fun <reified T> String.parseMainApiResponse(): BaseResponse<T> {
    val response = GSON.fromJson<BaseResponse<T>>(this, object : TypeToken<BaseResponse<T>>() {}.type)
        ?: throw ServerException(-1, "empty response")
    if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
        // The login failure is posted before throwing, so its observers are told even though the
        // load itself ends in Error.
        LoginFailureLiveData.get().postValue(true)
        throw ServerException(response.code, response.msg ?: "")
    }
    return response
}
