/*
 * Bundles one artist's display data: avatar, name, description, song and album counts, albums, and
 * files grouped into nested lists.
 */
package com.bradetro.febboxtv.compose.vm.music

import com.bradetro.febboxtv.compose.model.music.MusicAlbum
import com.bradetro.febboxtv.model.FileItem

data class MusicArtisDetailUiState(
    val avatar: String,
    val songCount: Int,
    val albumCount: Int,
    val name: String,
    val desc: String,
    val albumList: List<MusicAlbum>,
    val files: List<List<FileItem>>,
)
