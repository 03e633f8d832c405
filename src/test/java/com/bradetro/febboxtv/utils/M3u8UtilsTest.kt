/*
 * Fetches each HLS quality playlist the server lists for a film into a temporary file and hands
 * its path to M3u8Utils.getDownloadUrl. For each quality it must return that quality's rendition
 * playlist as the video URL and no audio URL. The listed qualities must come in the order 720P,
 * then 360P.
 */
package com.bradetro.febboxtv.utils

import com.alibaba.fastjson.JSONObject
import com.bradetro.febboxtv.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL

/** An HLS download reads each quality's playlist as a master playlist (DownloadHlsTask): it must name the quality's rendition. */
@RunWith(RobolectricTestRunner::class)
class M3u8UtilsTest {

    @get:Rule
    val standIn = StandInServer()

    @Test
    fun eachHlsQualityGivesTheDownloadItsRenditionPlaylist() {
        standIn.signIn()
        val film = standIn.listed("Movies", "Test Pattern.mp4").fid!!
        val qualities = standIn.post("video_quality_list_v4", "fid" to film).getJSONObject("data")
            .getJSONArray("hls_quality_list").map { it as JSONObject }

        for (quality in qualities) {
            val url = quality.getString("download_url")
            // getDownloadUrl takes a local path, so the playlist body is fetched from its URL and
            // written to a temp file first.
            val playlist = File.createTempFile("quality", ".m3u8").apply { writeBytes(URL(url).readBytes()) }
            val (video, audio, _) = M3u8Utils.getDownloadUrl(playlist.path)!!
            // The rendition is the master URL with its suffix swapped: a URL ending
            // 720p-master.m3u8 must give one ending 720p.m3u8.
            assertEquals(url.replace("-master.m3u8", ".m3u8"), video)
            assertEquals("", audio)
        }
        assertEquals(listOf("720P", "360P"), qualities.map { it.getString("quality") })
    }
}
