package com.bradetro.febboxtv.view.activity

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.avery.subtitle.widget.SimpleSubtitleView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.livedata.PlayerEngineLivaData
import com.bradetro.febboxtv.livedata.SubtitleSetting
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.PlayerEngine
import com.bradetro.febboxtv.model.QrCodeResponse
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.SettingManager
import com.google.gson.Gson
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * VideoPlayActivity started as the file list's preview starts it (VideoPlayActivity.start), against the
 * stand-in server, on the ijk engine stand-in (one of the engines the settings offer).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class VideoPlayTest {
    private lateinit var server: StubServer
    private var engine: PlayerEngine? = null

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty("API_HOST", server.host())
        val code = post("qrcode_create", "type" to "tv_login").getJSONObject("data").getString("qrcode")
        val reply = post("qrcode_query", "qrcode" to code, "type" to "tv_login")
        CommonUtils.doLogin(Gson().fromJson(reply.getJSONObject("data").toJSONString(), QrCodeResponse::class.java).user!!, true)
        engine = PlayerEngineLivaData.get().value
        PlayerEngineLivaData.get().value = PlayerEngine.IJK
    }

    @After
    fun tearDown() {
        GSYVideoManager.releaseAllVideos()
        PlayerEngineLivaData.get().value = engine
        System.clearProperty("API_HOST")
        server.stop()
    }

    private fun post(module: String, vararg params: Pair<String, Any>): JSONObject =
        JSON.parseObject(params.fold(HttpRequest.post(module)) { r, (k, v) -> r.param(k, v) }.request().execute().body())

    /** The item the file list shows for a path. */
    private fun listed(vararg path: String): FileItem = path.fold(FileItem().apply { fid = "0" }) { dir, name ->
        JSON.parseArray(post("file_list", "parent_id" to dir.fid!!).getJSONObject("data").getString("file_list"), FileItem::class.java)
            .first { it.file_name == name }
    }

    private fun <T> await(what: String, get: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no $what after 10 s")
    }

    @Test
    fun aListedFilePlaysTheServersUrlOfTheRememberedQualityFromItsSavedProgressWithItsSubtitle() {
        val item = listed("Movies", "Test Pattern.mp4")
        // An earlier session left the film at 1 s, with 28p chosen and "remember quality" on.
        post("user_video_progress_submit", "fid" to item.fid!!, "seconds" to 1, "runtime" to 3)
        SettingManager.saveRememberVideoQuality(true)
        SettingManager.saveLastVideoQuality("28P")
        val served = post("video_quality_list_v4", "fid" to item.fid!!, "oss_fid" to item.oss_fid!!)
            .getJSONObject("data").getJSONArray("hls_quality_list")
            .map { it as JSONObject }.first { it.getString("quality") == "28P" }.getString("m3u8_url")

        // The preview the file list opens starts the player from itself.
        val preview = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        VideoPlayActivity.start(preview, item, null, null, false)
        val activity = Robolectric.buildActivity(VideoPlayActivity::class.java, shadowOf(preview).nextStartedActivity).setup().get()

        val engine = await("the engine playing") {
            GSYVideoManager.instance().player?.mediaPlayer?.takeIf { it.isPlaying }
        }
        assertEquals(served, engine.dataSource)
        // Seeked to 1 s; the engine's clock runs on from there while it plays.
        assertTrue(engine.currentPosition.toString(), engine.currentPosition in 1000L..1300L)

        // The subtitle list the player's button asks for, and the first file picked in its dialog.
        activity.onSubtitleClick()
        val subtitle = await("the file's subtitles") { activity.viewModel.subtitlesLiveData.value }.values.flatten().first()
        SubtitleSetting.SubtitlePathLiveData.get().value = subtitle
        val view = activity.findViewById<SimpleSubtitleView>(R.id.subtitle_view)
        assertEquals("A test pattern.", await("the cue at 1 s") { view.text.toString().takeIf { it.isNotEmpty() } })
    }
}
