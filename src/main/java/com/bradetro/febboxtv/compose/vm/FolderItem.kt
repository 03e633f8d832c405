/*
 * Pairs a folder's fid with its display name for listing.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.compose.runtime.Immutable

@Immutable
data class FolderItem(val fid: String, val name: String)
