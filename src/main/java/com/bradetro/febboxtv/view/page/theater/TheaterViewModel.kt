/*
 * Backs the theater home screen: homeData loads the home list from the repository on first
 * collection and again on each TheaterHomeRefreshState signal, as a StateFlow that starts empty.
 * getFileInfo fetches one file with its parent info for a callback, and refreshing and loading
 * track the two loads as Compose state.
 */
package com.bradetro.febboxtv.view.page.theater

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.compose.data.refresh.TheaterHomeRefreshState
import com.bradetro.febboxtv.compose.data.repository.theater.TheaterHomeRepository
import com.bradetro.febboxtv.compose.data.source.file.FileCommonDataSource
import com.bradetro.febboxtv.compose.model.BaseTheaterHomeItem
import com.bradetro.febboxtv.compose.model.FileAndParentInfo
import com.bradetro.febboxtv.compose.util.whileUiLongSubscribed
import com.bradetro.febboxtv.utils.tool.ToastUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class TheaterViewModel @Inject constructor(
    theaterHomeRepository: TheaterHomeRepository,
    private val fileCommonDataSource: FileCommonDataSource
) : ViewModel() {

    var loading by mutableStateOf(false)

    /**
     * Starts true so the first load shows as refreshing before the inner flow's onStart sets it.
     */
    var refreshing by mutableStateOf(true)


    /**
     * This onStart emission triggers the first load even if no refresh signal has arrived yet.
     */
    val homeData: StateFlow<List<BaseTheaterHomeItem>> = TheaterHomeRefreshState.refreshState.onStart {
        emit(Unit)
    }.transformLatest {
        emitAll(flow { emit(theaterHomeRepository.getHomeData()) }
            .catch {
                // load errors are ignored; the last emitted list stays
            }.onCompletion {
                // Runs on success, failure or cancellation, so the flag is cleared however the
                // load ends.
                refreshing = false
            }.onStart {
                refreshing = true
            })
    }.stateIn(viewModelScope, whileUiLongSubscribed, emptyList())


    fun getFileInfo(fileId: String, action: (file: FileAndParentInfo) -> Unit) {
        viewModelScope.launch {
            try {
                loading = true
                val file = fileCommonDataSource.getFileAndParentInfo(fileId)
                // Cleared before the callback, so the indicator is already off whatever the
                // callback does.
                loading = false
                action(file)
            } catch (e: Exception) {
                loading = false
                ToastUtils.showShort("Load failed:${e.message}")
            }
        }
    }


}
