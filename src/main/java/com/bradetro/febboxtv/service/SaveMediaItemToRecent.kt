/*
 * Saves a media item to recents by its media ID. A null item or ID does nothing, and any Exception
 * is swallowed.
 */
package com.bradetro.febboxtv.service

import androidx.media3.common.MediaItem

internal suspend fun MusicPlayServicePlayerListener.saveMediaItemToRecent(mediaItem: MediaItem?) {
    try {
        val mid = mediaItem?.mediaId
        if (mid != null) {
            saveToRecent(mid)
        }
    } catch ( e: Exception) {

    }
}
