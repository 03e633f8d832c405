/*
 * Round-trips a negative delay through SubtitleDelayMapper: -1500 from the server stays -1500 for
 * the player and on the way back, and it reads as seconds.
 */
package com.bradetro.febboxtv.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** A subtitle delay saved on the server in milliseconds comes back to the player unchanged. */
class SubtitleDelayMapperTest {
    @Test
    fun serverDelayIsMillisecondsBothWays() {
        val playerMs = SubtitleDelayMapper.toPlayerMs(-1500L)

        assertEquals(-1500, playerMs)
        assertEquals(-1500L, SubtitleDelayMapper.toServerDelay(playerMs))
        // -1500 ms reads as -1.5 seconds.
        assertEquals("-1.5", SubtitleDelayMapper.formatSeconds(playerMs))
    }
}
