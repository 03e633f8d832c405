/*
 * Holds one page of tracks, with the page number, total page count and whether another page
 * follows.
 */
package com.bradetro.febboxtv.service.model

import com.bradetro.febboxtv.model.FileItem

data class MusicSourcePage(
    val items: List<FileItem>,
    val currentPage: Int,
    val totalPages: Int,
    val hasNextPage: Boolean,
    val musicFiles: MusicFiles
)
