/*
 * Response shape that pairs one album with its file items.
 */
package com.bradetro.febboxtv.compose.model.music

import com.bradetro.febboxtv.model.FileItem

data class MusicAlbumDetailResponse(
    val album: MusicAlbum,
    val list:List<FileItem>,
)
