/*
 * Wraps a per-item key lambda as a key lookup by list position.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

import com.bradetro.febboxtv.model.DownloadFile

class DownloadGridKey(
    private val key: (DownloadFile) -> Any,
    private val items: List<DownloadFile>
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any {
        return key(items[index])
    }
}
