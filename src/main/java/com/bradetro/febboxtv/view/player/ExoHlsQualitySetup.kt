/*
 * Keeps a quality preference and player listeners process-wide, so they can be set before a player
 * exists. Callers fill it through installBindings and installListeners, then applyTo hands
 * everything to each new player, and clear resets it. The pending fields are volatile, the
 * listener fields are not.
 */
package com.bradetro.febboxtv.view.player

object ExoHlsQualitySetup {
    @Volatile
    var pendingQuality: String? = null

    @Volatile
    var pendingPreferHevc: Boolean = false

    @Volatile
    var pendingPreferHdr: Boolean = false

    var onVideoSizeChanged: ((width: Int, height: Int) -> Unit)? = null

    var onVideoPinFailed: ((quality: String, preferHevc: Boolean, preferHdr: Boolean) -> Unit)? = null

    /** 保存待应用的画质偏好 */
    fun installBindings(bindings: HlsVideoTrackSwitcher.ExoQualityBindings) {
        pendingQuality = bindings.pendingQuality
        pendingPreferHevc = bindings.pendingPreferHevc
        pendingPreferHdr = bindings.pendingPreferHdr
    }

    fun installListeners(
        onVideoSizeChanged: ((width: Int, height: Int) -> Unit)?,
        onVideoPinFailed: ((quality: String, preferHevc: Boolean, preferHdr: Boolean) -> Unit)?
    ) {
        this.onVideoSizeChanged = onVideoSizeChanged
        this.onVideoPinFailed = onVideoPinFailed
    }

    /** 将已保存的监听与待应用画质交给播放器 */
    fun applyTo(player: CustomIjkExo2MediaPlayer) {
        player.setOnVideoSizeChangedListener(onVideoSizeChanged)
        player.setOnVideoPinFailed(onVideoPinFailed)
        // Listeners are attached even when no quality is pending; with none pending, the player's
        // pin is left untouched.
        val q = pendingQuality ?: return
        player.setPendingVideoQuality(q, pendingPreferHevc, pendingPreferHdr)
    }

    fun clear() {
        pendingQuality = null
        pendingPreferHevc = false
        pendingPreferHdr = false
        onVideoSizeChanged = null
        onVideoPinFailed = null
    }
}
