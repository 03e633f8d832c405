/*
 * Builds the music home screen state from three repository flows: the item list, a refreshing flag
 * and an error message. They are combined into one StateFlow of Loading, Error or Success.
 * Collection starts with the first subscriber and lasts for viewModelScope. Creating the ViewModel
 * also starts a coroutine that runs a repository refresh each time the shared refresh signal
 * emits.
 */
package com.bradetro.febboxtv.compose.vm.music

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.compose.data.refresh.MusicHomeRefreshState
import com.bradetro.febboxtv.compose.data.repository.music.MusicRepository
import com.bradetro.febboxtv.compose.util.Result
import com.bradetro.febboxtv.utils.tool.ToastUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * 音乐首页的 ViewModel
 * @param musicRepository 音乐存储库，用于获取音乐首页数据、刷新状态和错误信息。
 */
@HiltViewModel
class MusicViewModel @Inject constructor(
    private val musicRepository: MusicRepository
) : ViewModel() {

    /**
     * Compose-observable flag that nothing in this class reads or writes.
     */
    var loading by mutableStateOf(false)

    val uiState: StateFlow<Result<MusicHomeUiState>> = combine(
        musicRepository.getHomeDataFlow(),
        musicRepository.isRefreshingFlow(),
        musicRepository.errorMsgFlow()
    ) { list, isRefreshing, errorMsg ->
        if (errorMsg.isNotEmpty()) {
            // 错误不为空时的状态处理
            if (list.isEmpty()) {
                // The error replaces the screen only when there is nothing cached to show.
                Result.Error(Throwable(errorMsg))
            } else {
                // This runs inside combine, so the toast repeats on every upstream emission while
                // the error stays non-empty.
                ToastUtils.showShort("Load failed:$errorMsg")
                // Refreshing is forced to false so the indicator stops after a failure.
                Result.Success(MusicHomeUiState(false, list))
            }
        } else {
            // An empty list with no error stays Loading, so an empty result never becomes Success.
            if (list.isEmpty()) Result.Loading
            else Result.Success(MusicHomeUiState(isRefreshing, list))
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = Result.Loading
    )

    init {
        refresh()
    }

    /**
     * 监听刷新信号，每次收到时刷新音乐首页数据
     */
    fun refresh() {
        // Each call launches a separate collector that runs until viewModelScope ends.
        viewModelScope.launch {
            MusicHomeRefreshState.refreshState.collect{
                musicRepository.refresh()
            }
        }
    }
}
