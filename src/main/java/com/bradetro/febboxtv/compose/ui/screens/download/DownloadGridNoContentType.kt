/*
 * A content-type function that returns null for every download item.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

import com.bradetro.febboxtv.model.DownloadFile

object DownloadGridNoContentType : (DownloadFile) -> Nothing? {
    override fun invoke(item: DownloadFile): Nothing? = null
}
