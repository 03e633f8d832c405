/*
 * Fetches playlist "1" from StandInServer and starts MusicPlayService on its second track, as the
 * app does. Each file_list entry becomes a FileItem by writing it with fastjson and reading it
 * with Gson. Every check reads uiPlaybackState after calling the service's skip, repeat and
 * shuffle methods. await() idles the main looper until the current track appears. The controller
 * made in start() is destroyed after each test.
 */
package com.bradetro.febboxtv.service

import android.os.Looper
import com.alibaba.fastjson.JSON
import com.bradetro.febboxtv.compose.model.music.MusicPlayMode
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.service.model.MusicFiles
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import com.bradetro.febboxtv.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * MusicPlayService playing a playlist of the stand-in server (two tracks), started as the app starts it
 * (MusicPlayService.startPlay); Hilt injects its members.
 */
@RunWith(RobolectricTestRunner::class)
class MusicPlayServiceTest {

    @get:Rule
    val standIn = StandInServer()
    private lateinit var service: MusicPlayService
    private lateinit var tracks: List<FileItem>
    private lateinit var controller: ServiceController<MusicPlayService>

    @Before
    fun start() {
        standIn.signIn()
        tracks = standIn.post("music/playlist_detail", "playlist_id" to "1").getJSONObject("data").getJSONObject("playlist")
            .getJSONArray("file_list").map { Gson().fromJson(JSON.toJSONString(it), FileItem::class.java) }

        controller = Robolectric.buildService(MusicPlayService::class.java)
        // create() gives a live instance before the start command arrives, so startCommand below
        // reaches this same object.
        service = controller.create().get()

        val app = RuntimeEnvironment.getApplication()
        MusicPlayService.startPlay(app, MusicFiles.MusicList(tracks[1], musicListId = "1"))
        // The intent startPlay sent is taken from the shadow application and delivered to the
        // created service.
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        await { service.uiPlaybackState.value.currentTrack }
    }

    @After
    fun stop() {
        controller.destroy()
    }

    /**
     * Polls up to 200 times at 50 ms intervals, about 10 seconds, idling the main looper before
     * each read. It returns the first non-null value or throws.
     */
    private fun <T> await(get: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /**
     * Null while no track is current.
     */
    private fun current() = service.uiPlaybackState.value.currentTrack?.fid

    @Test
    fun nextAndPreviousStepThroughTheList() {
        // It starts at the track played, the second of the list.
        assertEquals(tracks[1].fid, current())
        service.skipToPrevious()
        assertEquals(tracks[0].fid, current())
        service.skipToNext()
        assertEquals(tracks[1].fid, current())
        // Repeat off: no step past the last track
        service.skipToNext()
        assertEquals(tracks[1].fid, current())
    }

    @Test
    fun playModes() {
        val ui = service.uiPlaybackState
        // Repeat all: the steps wrap round the list.
        service.changeRepeatMode(MusicPlayMode.ALL_LOOP.mode)
        assertEquals(MusicPlayMode.ALL_LOOP, MusicPlayMode.ALL_LOOP.getPlayMode(ui.value.repeatMode))
        // With two tracks, next from the second wraps to the first.
        service.skipToNext()
        assertEquals(tracks[0].fid, current())
        service.skipToPrevious()
        assertEquals(tracks[1].fid, current())

        // Repeat one: the steps go no further than with repeat off.
        service.changeRepeatMode(MusicPlayMode.SINGLE_LOOP.mode)
        assertEquals(MusicPlayMode.SINGLE_LOOP, MusicPlayMode.ALL_LOOP.getPlayMode(ui.value.repeatMode))
        // Under repeat one, the last track reports no next item.
        assertEquals(false, ui.value.hasNextItem)
        service.skipToNext()
        assertEquals(tracks[1].fid, current())

        // Shuffle stays on when a new list is set, and that list still starts at its first file.
        service.toggleShuffleMode()
        assertTrue(ui.value.shuffleModeEnabled)
        // The reversed list begins with tracks[1], so its first file is the same track as before.
        service.setFileItems(tracks.reversed())
        assertEquals(tracks[1].fid, current())
        assertTrue(ui.value.shuffleModeEnabled)
    }
}
