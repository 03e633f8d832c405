/*
 * Builds a paged list of recently played music for the "type" navigation argument. It inserts a
 * DayTimeLabel header before the first item and wherever fileTimeFormat changes between
 * neighbouring items. The results are cached in viewModelScope, so collectors share one paging
 * stream while the ViewModel lives.
 */
package com.bradetro.febboxtv.compose.vm.music

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators

import com.bradetro.febboxtv.compose.data.page.MusicHomeRecentListPagingSource
import com.bradetro.febboxtv.compose.data.page.getDefaultPagingConfig

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * MusicRecentViewModel
 * 最近播放音乐的ViewModel
 */
@HiltViewModel
class MusicRecentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing "type" argument becomes an empty string, which is still passed to each paging
     * source.
     */
    private val type: String = savedStateHandle["type"] ?: ""

    /**
     * Pages hold 15 items. For example, items dated A, A, B become Label(A), A, A, Label(B), B.
     */
    val pager: Flow<PagingData<Any>> = Pager(
        config = getDefaultPagingConfig(15),
        pagingSourceFactory = ::createPagingSource
    ).flow
        .map { pagingData ->
            pagingData.insertSeparators { before, after ->
                if (before == null && after != null) {
                    // 在列表开头显示第一个分组标题
                    DayTimeLabel(after.fileTimeFormat)
                } else if (
                    after != null && before != null &&
                    before.fileTimeFormat != after.fileTimeFormat
                ) {
                    // 日期变化时显示新的分组标题
                    DayTimeLabel(after.fileTimeFormat)
                } else {
                    // 同一天内不显示标题
                    null
                }
            }
        }
        .cachedIn(viewModelScope)

    /**
     * The function reference lets Pager build a new source on each refresh, because a paging
     * source cannot be reused once it is invalidated.
     */
    private fun createPagingSource() = MusicHomeRecentListPagingSource(type)
}
