/*
 * Holds the storage choices offered for downloads and the path currently selected.
 */
package com.bradetro.febboxtv.vm

data class ChooseDownloadLocationUiState(
    val list: List<DownloadPath>,
    val selectedPath: String
)
