/*
 * Folder screen state: Loading, or Success carrying folder entries, a paged file flow, the folder
 * fid and the owner uid.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.compose.runtime.Immutable
import androidx.paging.PagingData
import com.bradetro.febboxtv.model.FileItem
import kotlinx.coroutines.flow.Flow

@Immutable
sealed class FileFolderUiState {
    @Immutable
    data class Success(
        val folderList: List<FolderItem>,
        val filePagingData: Flow<PagingData<FileItem>>,
        val fid: String,
        val ownerUid: String
    ) : FileFolderUiState()

    data object Loading : FileFolderUiState()
}
