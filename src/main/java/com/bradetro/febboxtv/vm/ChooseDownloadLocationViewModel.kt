/*
 * Builds the list of storage volumes a download can go to and the path to preselect, once, when
 * the view model is created. Each app-specific Downloads directory becomes a DownloadPath with a
 * display name and free and total space; the saved download path is chosen, or else the first
 * volume. The result is published through uiState, which stays empty until this finishes.
 */
package com.bradetro.febboxtv.vm

import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.utils.DownloadPathResolver
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.SettingManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChooseDownloadLocationViewModel @Inject constructor() : ViewModel() {

    private val _uiState =
        MutableStateFlow(ChooseDownloadLocationUiState(emptyList(), ""))
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            try {
                val downloadLocations = MyApplication.context
                    .getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS)

                // getExternalFilesDirs gives null entries for volumes that are not available, so
                // they are dropped.
                val list = downloadLocations.filterNotNull().map { file ->
                    val path = file.path

                    // Paths on the primary emulated storage are treated as internal; any other
                    // path counts as removable storage.
                    val isInternalStorage = path.contains("/storage/emulated/0")

                    // Internal storage reads its space figures from the path DownloadPathResolver
                    // gives, not from the app directory itself.
                    val spacePath = if (isInternalStorage) {
                        DownloadPathResolver.getInternalStorageStatsPath()
                    } else {
                        file.path
                    }

                    val availableSpace = FileUtils.getAvailableSpace(spacePath)
                    val totalSpace = FileUtils.getTotalSpace(spacePath)

                    val name = when {
                        isInternalStorage -> MyApplication.context.getString(R.string.internal_storage)
                        else -> getUsbDisplayName(path)
                    }

                    DownloadPath(
                        name = name,
                        availableSpace = availableSpace,
                        totalSpace = totalSpace,
                        path = path,
                    )
                }

                var downloadPath = SettingManager.getDownloadPath()

                // With no saved path, the first volume is preselected, or "" if no volume was
                // found.
                if (downloadPath.isEmpty()) {
                    downloadPath = list.firstOrNull()?.path ?: ""
                }

                // The saved path is used as it is, even when it matches no entry in the list.
                _uiState.update { it.copy(list, downloadPath) }
            } catch (e: Exception) {
            }
        }
    }

    // Uses the volume segment of the path (e.g. "/storage/<volume>/...") as the display name
    private fun getUsbDisplayName(path: String): String {
        val segments = path.split("/")
        return if (segments.size >= 3) {
            // For "/storage/ABCD-1234/Android/data", the split gives ["", "storage", "ABCD-1234",
            // ...], so the leading empty segment selects index 2, "ABCD-1234".
            if (segments[0].isEmpty()) segments[2] else segments[1]
        } else {
            "External Storage"
        }
    }

}
