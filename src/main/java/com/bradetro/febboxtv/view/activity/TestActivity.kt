/*
 * Plays one fixed video in a TvPlayVideoView using the player engine held in PlayerEngineLivaData.
 * initData first configures the global GSY player factory for that engine, then creates the view,
 * adds it to fragment_container and starts playback. onResume resumes the player and onDestroy
 * releases all videos.
 */
package com.bradetro.febboxtv.view.activity

import android.widget.FrameLayout
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseSimpleActivity
import com.bradetro.febboxtv.livedata.PlayerEngineLivaData
import com.bradetro.febboxtv.model.PlayerEngine
import com.bradetro.febboxtv.view.player.CustomExoPlayerManager
import com.bradetro.febboxtv.view.player.CustomIjkPlayerManager
import com.bradetro.febboxtv.view.player.VlcPlayerManager
import com.bradetro.febboxtv.view.widget.TvPlayVideoView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class TestActivity : BaseSimpleActivity() {
    private lateinit var player: TvPlayVideoView

    /**
     * Sets process-wide GSY settings, so it must run before the player view is set up. IJK uses
     * MediaCodec and render type 0, EXO uses render type 1, and VLC leaves the render type as it
     * was.
     */
    private fun initPlayerEngineParam(playerEngine: PlayerEngine) {
        when (playerEngine) {
            PlayerEngine.IJK -> {
                IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT)
                PlayerFactory.setPlayManager(CustomIjkPlayerManager::class.java)
                GSYVideoType.enableMediaCodec()
                GSYVideoType.setRenderType(0)
            }
            PlayerEngine.VLC -> {
                PlayerFactory.setPlayManager(VlcPlayerManager::class.java)
            }
            PlayerEngine.EXO -> {
                PlayerFactory.setPlayManager(CustomExoPlayerManager::class.java)
                GSYVideoType.setRenderType(1)
            }
        }
    }

    override fun getLayoutResId() = R.layout.activity_test

    override fun initView() {
    }

    override fun initData() {
        // With no engine value, the factory keeps whatever manager was set earlier.
        PlayerEngineLivaData.get().value?.let {
            initPlayerEngineParam(it)
        }

        player = TvPlayVideoView(this)
        // A seek position of 0 starts playback from the beginning.
        player.setSeekOnStart(0)
        findViewById<FrameLayout>(R.id.fragment_container).addView(player)
        // The false argument turns off caching while playing, and the title is empty.
        player.setUp("https://oss.media.example/index/download/vip.html?fid=1959682&hash=04927278cdfb5afdb4c2f5ee1711da75", false, "")
        player.startPlayLogic()
    }

    override fun initListener() {
    }

    override fun onDestroy() {
        // Releases every GSY video, not just this one, before the activity is torn down.
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Guards the lateinit field in case onResume runs before initData has created the player.
        if (::player.isInitialized) {
            player.onVideoResume()
        }
    }
}
