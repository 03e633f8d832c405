/*
 * Places three ComposeViews (language, codec, channel) in one activity and binds them twice with
 * bindAudioTrackBadges, reading both text nodes and view visibility. The first bind has no
 * language, so lang must be GONE. The channel "5.1(side)" must appear as the text "5.1". The
 * second bind drops the channel, and the old text must disappear along with the view.
 */
package com.player.badges.binding

import android.app.Application
import android.view.View
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The player binds an audio track's badges into its compose views: codec and channel layout show,
 * a slot with nothing to show is hidden, and binding the next track clears what it lacks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioTrackBadgeBindingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun bindsCodecAndChannelAndClearsWhatTheNextTrackLacks() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val lang = ComposeView(activity)
        val codec = ComposeView(activity)
        val channel = ComposeView(activity)
        activity.setContentView(LinearLayout(activity).apply {
            addView(lang)
            addView(codec)
            addView(channel)
        })

        // The channel text is matched as "5.1", so the shown text is found from "5.1(side)"
        // without its parenthesised part.
        bindAudioTrackBadges(lang, codec, channel, language = null, format = "FLAC", channel = "5.1(side)")
        compose.onNodeWithText("FLAC").assertExists()
        compose.onNodeWithText("5.1").assertExists()
        assertEquals(View.GONE, lang.visibility)
        assertEquals(View.VISIBLE, channel.visibility)

        bindAudioTrackBadges(lang, codec, channel, language = null, format = "FLAC", channel = null)
        // Waiting for Compose to settle before reading visibility and text makes sure the rebind
        // has been applied.
        compose.waitForIdle()
        assertEquals(View.GONE, channel.visibility)
        compose.onNodeWithText("5.1").assertDoesNotExist()
    }
}
