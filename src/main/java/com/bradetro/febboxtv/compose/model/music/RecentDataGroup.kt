/*
 * Groups files under a time label; @Immutable lets Compose treat the group as stable.
 */
package com.bradetro.febboxtv.compose.model.music

import androidx.compose.runtime.Immutable
import com.bradetro.febboxtv.model.FileItem

@Immutable
data class RecentDataGroup(
    val time: String,
    val list: List<FileItem>
)
