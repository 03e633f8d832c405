/*
 * Exposes the music station file list as a state flow, preferring the copy cached in the current
 * account's data store and loading the server's first page only when that copy is empty. Each
 * refresh call or data store switch restarts the pipeline through flatMapLatest, cancelling any
 * load still running. A fetched list is parsed from the response's list field and written back to
 * the cache.
 */
package com.bradetro.febboxtv.compose.vm.music

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.util.DataStoreUtils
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
import com.bradetro.febboxtv.utils.UserDataStoreManager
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

@HiltViewModel
class MusicStationViewModel @Inject constructor(
    userDataStoreManager: UserDataStoreManager
) : ViewModel() {
    
    /**
     * Only its changes matter; a StateFlow skips equal values, so each refresh must produce a new
     * number.
     */
    private val refreshState = MutableStateFlow(0)
    
    @OptIn(ExperimentalCoroutinesApi::class)
    val files: StateFlow<Result<List<FileItem>>> = refreshState.flatMapLatest {
        // Switching accounts stops reading the old store's cache and starts on the new one.
        userDataStoreManager.currentDataStore.flatMapLatest { dataStore ->
            DataStoreUtils.getMusicStationFiles(dataStore).map {
                // Nothing cached yet: load the list from the server and cache it
                it.takeIf { it.isNotEmpty() } ?: run {
                    val request = Api.getMusicStationFiles(1)
                    val result = withContext(Dispatchers.IO) {
                        async {
                            // The payload stays a raw JsonObject so its list field can be parsed
                            // on its own below.
                            val response: BaseResponse<JsonObject>? = GSON.fromJson(
                                executePreparedMainApiRequest(request),
                                object : TypeToken<BaseResponse<JsonObject>>() {}.type
                            )
                            if (response == null) {
                                throw ServerException(-1, "empty response")
                            }
                            // A forced-login code posts a login failure before throwing, so
                            // observers learn of it even though this load fails.
                            if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                                LoginFailureLiveData.get().postValue(true)
                                throw ServerException(response.code, response.msg ?: "")
                            }
                            response
                        }.await().data
                    }
                    (runCatching {
                        GSON.fromJson<Any?>(
                            result.get("list").toString(),
                            ParameterizedTypeImpl(FileItem::class.java)
                        ) as? List<FileItem>
                    }.getOrNull() ?: ArrayList())
                        .apply { DataStoreUtils.saveMusicStationFiles(dataStore, this) }
                }
            }.asResult()
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)
    
    /**
     * For example, going from 0 to 1 re-runs the files pipeline from the cache read.
     */
    fun refresh() {
        refreshState.value += 1
    }
}
