/*
 * Holds the search screen's state: Loading until results arrive, then Success with the articles, a
 * paging flow of files and a total count.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.compose.runtime.Immutable
import androidx.paging.PagingData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.UserArticle
import kotlinx.coroutines.flow.Flow

@Immutable
sealed class SearchResultUiState {
    data object Loading : SearchResultUiState()

    @Immutable
    data class Success(
        val articleList: List<UserArticle>,
        val filesPager: Flow<PagingData<FileItem>>,
        val total: Int,
    ) : SearchResultUiState()
}
