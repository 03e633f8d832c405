package com.bradetro.febboxtv.view.player

/**
 * Carries the pinned HLS quality label and codec preferences into [HlsPinnedAdaptiveTrackSelection].
 * Fields are volatile because they are written and read on different threads.
 */
internal class HlsQualityPinHolder {
    /**
     * Written on one thread and read during track selection on another, so each field is volatile.
     * The three fields are still read separately, not as one consistent snapshot.
     */
    @Volatile
    var qualityLabel: String? = null

    @Volatile
    var preferHevc: Boolean = false

    @Volatile
    var preferHdr: Boolean = false
}
