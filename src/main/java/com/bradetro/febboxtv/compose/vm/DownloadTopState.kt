/*
 * Snapshot of edit mode, selection totals with formatted size, and pause/select-all flags.
 */
package com.bradetro.febboxtv.compose.vm

data class DownloadTopState(
    val edit: Boolean,
    val selectCount: Int,
    val selectSize: Long,
    val sizeFormat: String,
    val pauseAll: Boolean,
    val selectAll: Boolean
)
