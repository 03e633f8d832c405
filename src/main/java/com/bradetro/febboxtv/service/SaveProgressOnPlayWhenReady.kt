/*
 * Calls saveProgress and swallows any Exception, so none reaches the caller.
 */
package com.bradetro.febboxtv.service

internal suspend fun MusicPlayServicePlayerListener.saveProgressOnPlayWhenReady() {
    try {
        saveProgress()
    } catch ( e: Exception) {
    }
}
