/*
 * Builds request parameters for removing a single fid from music favorites.
 */
package com.bradetro.febboxtv.compose.vm.music

import com.bradetro.febboxtv.utils.Api

internal fun removeMusicFavorite(fid: String): HashMap<String, Any?> {
    return Api.removeMusicFromFavorite(listOf(fid))
}
