/*
 * Adds one music item to favorites by wrapping its fid in a list.
 */
package com.bradetro.febboxtv.compose.vm.music

import com.bradetro.febboxtv.utils.Api

suspend fun addFavoriteMusic(fid: String): HashMap<String, Any?> {
    return Api.addMusicToFavorite(listOf(fid))
}
