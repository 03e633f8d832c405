/*
 * Writes lyrics as GB18030 bytes to a temporary .lrc file and checks that EncodingDetect.getEncode
 * names that charset. Decoding the bytes with the returned name must restore the original text
 * exactly.
 */
package com.bradetro.febboxtv.utils

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A lyrics file is read in the charset detected from its bytes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EncodingDetectTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Two timestamped LRC lines of Chinese text, so the detector gets multi-byte sequences to work
     * on.
     */
    private val lyrics = "[00:01.00]我们一起唱这首歌\n[00:05.00]月亮代表我的心，你问我爱你有多深\n"

    @Test
    fun lyricsSavedInGb18030AreDetectedAsSuch() {
        val file = folder.newFile("song.lrc").apply { writeBytes(lyrics.toByteArray(charset("GB18030"))) }

        val encode = EncodingDetect.getEncode(file)

        assertEquals("GB18030", encode)
        // The round trip shows that the returned name is one charset() accepts and that it decodes
        // without loss.
        assertEquals(lyrics, String(file.readBytes(), charset(encode)))
    }
}
