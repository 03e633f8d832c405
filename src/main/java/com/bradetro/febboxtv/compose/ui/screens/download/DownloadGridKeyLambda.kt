/*
 * Maps a grid index to its item's key by looking the item up in the list.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

import com.bradetro.febboxtv.model.DownloadFile

class DownloadGridKeyLambda(
    private val key: (DownloadFile) -> Any,
    private val items: List<DownloadFile>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
