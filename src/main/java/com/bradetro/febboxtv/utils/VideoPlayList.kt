/*
 * Declares three list loaders with one callback shape: a start hook, success receiving a FileItem
 * list, and error receiving a message string. The interface itself sets no order of callbacks.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.model.FileItem

interface VideoPlayList {
    fun loadVideoList(
        start: () -> Unit,
        success: (List<FileItem>) -> Unit,
        error: (String) -> Unit
    )

    fun loadNextVideoList(
        start: () -> Unit,
        success: (List<FileItem>) -> Unit,
        error: (String) -> Unit
    )

    fun loadLastVideoList(
        start: () -> Unit,
        success: (List<FileItem>) -> Unit,
        error: (String) -> Unit
    )
}
