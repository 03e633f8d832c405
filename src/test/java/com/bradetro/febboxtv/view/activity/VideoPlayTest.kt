package com.bradetro.febboxtv.view.activity

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSONObject
import com.avery.subtitle.widget.SimpleSubtitleView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.PlayerEngine
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.utils.UserDataHelper
import com.bradetro.febboxtv.view.player.CustomIjkPlayerManager
import com.bradetro.febboxtv.view.widget.TvPlayVideoView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import com.bradetro.febboxtv.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Playing a video as a file list starts it, against the stand-in server. VideoPlayActivity itself can't
 * be started here: its Hilt base asks Dagger's component, which the build makes only once every entry
 * point of the application compiles. So these run what its initData and observers run: the model and
 * the URL loading with the file the list hands over, and the player view (on the ijk engine stand-in)
 * with the URL, start position and subtitle they deliver.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class VideoPlayTest {
    @get:Rule
    val standIn = StandInServer()
    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        standIn.signIn()
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        GSYVideoManager.releaseAllVideos()
    }

    private fun <T> await(what: String, get: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no $what after 10 s")
    }

    private fun model(item: FileItem) = VideoPlayVideoModel().apply {
        init(host, item.fid!!, null, null, null, 0, null)
    }

    @Test
    fun aListedFileGetsTheServersUrlOfTheRememberedQualityAndItsSavedProgress() {
        val item = standIn.listed("Movies", "Test Pattern.mp4")
        // An earlier session left the film at 2 s, with 28p chosen and "remember quality" on.
        standIn.post("user_video_progress_submit", "fid" to item.fid!!, "seconds" to 2, "runtime" to 3)
        SettingManager.saveRememberVideoQuality(true)
        SettingManager.saveLastVideoQuality("28P")
        val served = standIn.post("video_quality_list_v4", "fid" to item.fid!!, "oss_fid" to item.oss_fid!!)
            .getJSONObject("data").getJSONArray("hls_quality_list")
            .map { it as JSONObject }.first { it.getString("quality") == "28P" }.getString("m3u8_url")

        val model = model(item)
        loadVideoUrl(item, model, item.fid!!, false)
        val url = await("a URL to play") { model.urlItem.value }

        assertEquals(served, url.download_url)
        assertEquals(2L, url.progress)
    }

    @Test
    fun thePlayerResumesAtTheSavedPositionAndShowsTheSubtitleCueThere() {
        val item = standIn.listed("Movies", "Test Pattern.mp4")
        standIn.post("user_video_progress_submit", "fid" to item.fid!!, "seconds" to 1, "runtime" to 3)
        val model = model(item)
        loadVideoUrl(item, model, item.fid!!, false)
        val url = await("a URL to play") { model.urlItem.value }
        model.getSubtitle(item.fid, CommonUtils.getUsefulId(item.from_uid, UserDataHelper.instance.oriUid))
        val subtitle = await("the file's subtitles") { model.subtitlesLiveData.value }.values.flatten().first()

        // What VideoPlayActivity does with them on the ijk engine: play from the saved position, then
        // show the subtitle picked in the dialog.
        PlayerFactory.setPlayManager(CustomIjkPlayerManager::class.java)
        val player = TvPlayVideoView(host)
        host.setContentView(FrameLayout(host).apply { addView(player) })
        player.setPlayerEngine(PlayerEngine.IJK)
        player.init(host, host.supportFragmentManager, item, item.parent_id, null, null)
        player.setUp(url.download_url, false, item.file_name)
        player.setSeekOnStart(url.progress * 1000L)
        player.startPlayLogic()
        player.subtitleSelect(subtitle)

        val view = player.findViewById<SimpleSubtitleView>(R.id.subtitle_view)
        assertEquals("A test pattern.", await("the cue at 1 s") { view.text.toString().takeIf { it.isNotEmpty() } })
    }
}
