/*
 * Wraps a per-item content-type lambda as a lookup by list position.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

import com.bradetro.febboxtv.model.DownloadFile

class DownloadGridContentType(
    private val contentType: (DownloadFile) -> Any?,
    private val items: List<DownloadFile>
) : (Int) -> Any? {

    override operator fun invoke(index: Int): Any? {
        // The index must lie within items, or the list lookup throws.
        return contentType(items[index])
    }

}
