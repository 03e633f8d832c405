/*
 * Supplies a paged media list for one type taken from the navigation arguments, plus a one-off
 * file lookup. The pager is built once when the view model is created. getFileInfo drives the
 * Compose-observable loading flag around each lookup.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bradetro.febboxtv.compose.data.repository.theater.TheaterHomeRepository
import com.bradetro.febboxtv.compose.data.source.file.FileCommonDataSource
import com.bradetro.febboxtv.compose.model.FileAndParentInfo
import com.bradetro.febboxtv.model.IMDBInfo
import com.bradetro.febboxtv.utils.tool.ToastUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ContinueMediaListViewModel @Inject constructor(
    private val theaterHomeRepository: TheaterHomeRepository,
    private val fileCommonDataSource: FileCommonDataSource,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    var loading by mutableStateOf(false)

    /**
     * A missing "type" argument becomes the string "null", because toString on a null receiver
     * gives that text.
     */
    val type = savedStateHandle.get<Any>("type").toString()


    /**
     * cachedIn keeps loaded pages in viewModelScope, so collectors that resubscribe reuse them
     * instead of restarting paging.
     */
    val pager: Flow<PagingData<IMDBInfo>> = theaterHomeRepository.getMediaPager(type).cachedIn(viewModelScope)


    /**
     * success runs only when the lookup returns; on failure the caller gets no callback, only a
     * toast with the exception message.
     */
    fun getFileInfo(fid: String, success: (FileAndParentInfo) -> Unit){
        viewModelScope.launch {
            try {
                loading = true
                val fileInfo = fileCommonDataSource.getFileAndParentInfo(fid)
                // Cleared before success runs. So if success itself throws, the catch block also
                // handles it and shows a load-failed toast.
                loading = false
                success(fileInfo)
            }catch (e: Exception){
                loading = false
                ToastUtils.showShort("Load failed:${e.message}")
            }
        }
    }
}
