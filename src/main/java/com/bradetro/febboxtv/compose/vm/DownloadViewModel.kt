/*
 * Keeps the download list screen's state in two flows. uiState splits the records from
 * DownloadFileHelper by status and marks the selected ones. topState builds the header from
 * uiState, the edit flag and the selected ids. Both stay active only while the UI collects and
 * start empty, and selection changes go through the toggle methods.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.compose.data.source.file.FileCommonDataSource
import com.bradetro.febboxtv.compose.model.FileAndParentInfo
import com.bradetro.febboxtv.compose.util.whileUiSubscribed
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The download list screen: the user's download records as the download service writes them,
 * split into running and finished (status 1), plus the edit-mode selection shown in the header.
 */
@HiltViewModel
class DownloadViewModel @Inject constructor(
    private val fileCommonDataSource: FileCommonDataSource
) : ViewModel() {

    /**
     * Compose state, so a composable that reads it recomposes when getFileInfo sets or clears it.
     */
    var loading by mutableStateOf(false)

    private val edit = MutableStateFlow(false)

    /**
     * Selection is kept by record id, since every database emission brings new objects.
     */
    private val selectIds = MutableStateFlow<Set<Long?>>(emptySet())

    val uiState: StateFlow<DownloadUiState> =
        combine(DownloadFileHelper.instance.getDownloadFilesFlow(), selectIds) { files, ids ->
            files.forEach { it.isSelect = it.id in ids }
            DownloadUiState(
                downloadingFiles = files.filter { it.status != 1 },
                completeFiles = files.filter { it.status == 1 }
            )
        }.stateIn(viewModelScope, whileUiSubscribed, DownloadUiState(emptyList(), emptyList()))

    val topState: StateFlow<DownloadTopState> =
        combine(uiState, edit, selectIds) { state, edit, ids ->
            val all = state.downloadingFiles + state.completeFiles
            // Only ids still listed count, so a record removed while selected drops out of the
            // count and size even though its id stays in the set.
            val selected = all.filter { it.id in ids }
            // e.g. selected sizes 1000 and 2500 give 3500 before formatting.
            val selectSize = selected.sumOf { it.size }
            // e.g. downloading statuses 2 and 3 give pauseAll true, while 6 and 2 give false.
            // selectAll needs a non-empty list, so 3 of 3 selected gives true, 2 of 3 gives false,
            // and an empty list gives false.
            DownloadTopState(
                edit = edit,
                selectCount = selected.size,
                selectSize = selectSize,
                sizeFormat = FileUtils.byte2FitMemorySize(selectSize),
                // "Start All" shows once nothing is running or queued (6 downloading, 5 and 8
                // waiting); otherwise the button suspends.
                pauseAll = state.downloadingFiles.isNotEmpty() &&
                    state.downloadingFiles.none { it.status == 6 || it.status == 5 || it.status == 8 },
                selectAll = all.isNotEmpty() && selected.size == all.size
            )
        }.stateIn(
            viewModelScope,
            whileUiSubscribed,
            DownloadTopState(false, 0, 0L, FileUtils.byte2FitMemorySize(0L), false, false)
        )

    /**
     * The files ticked in edit mode, as the list currently shows them.
     */
    val selectFiles: List<DownloadFile>
        get() = uiState.value.let { it.downloadingFiles + it.completeFiles }
            .filter { it.id in selectIds.value }

    /**
     * edit.value is read after the update, so the check sees the new value. Entering edit mode
     * leaves the selection as it is.
     */
    fun toggleEdit() {
        edit.update { !it }
        // Leaving edit mode drops the selection.
        if (!edit.value) selectIds.value = emptySet()
    }

    fun toggleSelect(item: DownloadFile) {
        // update retries if the set changed meanwhile, so concurrent toggles are not lost.
        selectIds.update { if (item.id in it) it - item.id else it + item.id }
    }

    fun toggleSelectAll() {
        val all = uiState.value.let { it.downloadingFiles + it.completeFiles }.map { it.id }.toSet()
        // If every listed id is already selected, the set is cleared. Otherwise it becomes exactly
        // the listed ids, dropping ids of records no longer shown. An empty list gives an empty
        // set.
        selectIds.update { if (all.isNotEmpty() && it.containsAll(all)) emptySet() else all }
    }

    /**
     * The service deletes the records; this only forgets the selection.
     */
    fun deleteSelect() {
        selectIds.value = emptySet()
    }

    /**
     * Loading stays true until the lookup returns or throws; fail gets the error so the caller can
     * still play the local copy.
     */
    fun getFileInfo(fid: String, success: (FileAndParentInfo) -> Unit, fail: (Throwable) -> Unit) {
        // Both callbacks run on viewModelScope's main dispatcher.
        viewModelScope.launch {
            try {
                loading = true
                val result = fileCommonDataSource.getFileAndParentInfo(fid)
                // Cleared before the callback, so a callback that starts another lookup sees
                // loading set again.
                loading = false
                success(result)
            } catch (e: Exception) {
                loading = false
                fail(e)
            }
        }
    }
}
