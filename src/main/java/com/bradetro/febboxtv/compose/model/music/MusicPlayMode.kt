/*
 * Lists the repeat modes, each pairing a numeric code with an icon resource id.
 */
package com.bradetro.febboxtv.compose.model.music

enum class MusicPlayMode(val mode: Int, val iconId: Int) {
    SINGLE_LOOP(1, 2131689745),
    ONCE_LOOP(0, 2131689669),
    ALL_LOOP(2, 2131689668);

    /**
     * Searches by code, and unknown codes fall back to ONCE_LOOP, so 5 gives ONCE_LOOP.
     */
    fun getPlayMode(mode: Int): MusicPlayMode {
        for (item in entries) {
            if (item.mode == mode) {
                return item
            }
        }
        return ONCE_LOOP
    }

    /**
     * Steps through declaration order, not by code: SINGLE_LOOP, ONCE_LOOP, ALL_LOOP, then wraps.
     */
    operator fun next(): MusicPlayMode {
        val values = entries.toTypedArray()
        return values[(this.ordinal + 1) % values.size]
    }
}
