/*
 * Hosts a TvPlayVideoView built in code. initData reads the intent extras, switches the global GSY
 * engine settings, initialises the view and view model, then asks for the file list and the first
 * URL. The model answers through LiveData wired up in observeModel, and each urlItem starts
 * playback. App-wide LiveData fed by the dialogs and TranslateSubtitleActivity bring subtitle
 * choices back here. The view's PlayerActionListener callbacks drive next and previous files,
 * completion modes, progress saving and traffic metering.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import com.bradetro.febboxtv.databinding.ActivityVideoPlayBinding
import com.bradetro.febboxtv.livedata.ChooseTransCodeSubtitleLivaData
import com.bradetro.febboxtv.livedata.CloseSubtitleLivaData
import com.bradetro.febboxtv.livedata.ImdbInfoLivaData
import com.bradetro.febboxtv.livedata.OpenTranslateSubtitleLivaData
import com.bradetro.febboxtv.livedata.PlayerEngineLivaData
import com.bradetro.febboxtv.livedata.SaveVideoProgressLiveData
import com.bradetro.febboxtv.livedata.SubtitleSetting
import com.bradetro.febboxtv.livedata.VideoPlayModeLiveData
import com.bradetro.febboxtv.model.AudioPlayMode
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.PlayerEngine
import com.bradetro.febboxtv.utils.databinding.ActivityDataBindingDelegate
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.SubtitleDelayMapper
import com.bradetro.febboxtv.utils.UserDataHelper
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.view.dialog.OpenSubtitleDialog2
import com.bradetro.febboxtv.view.dialog.SubtitleDialogFragment
import com.bradetro.febboxtv.view.dialog.VideoQualityDialogFragment
import com.bradetro.febboxtv.view.player.CustomExoPlayerManager
import com.bradetro.febboxtv.view.player.CustomIjkPlayerManager
import com.bradetro.febboxtv.view.player.VlcPlayerManager
import com.bradetro.febboxtv.view.widget.InputPopupView
import com.bradetro.febboxtv.view.widget.TvPlayVideoView
import com.lxj.xpopup.XPopup
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import dagger.hilt.android.AndroidEntryPoint
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * The full video player: plays the chosen file of a list (or a show's episodes) through
 * TvPlayVideoView with the engine picked in the settings, resumes at the saved progress, saves it
 * on leaving, and opens the quality, subtitle and audio-track dialogs.
 */
@AndroidEntryPoint
class VideoPlayActivity : Hilt_VideoPlayActivity(), TvPlayVideoView.PlayerActionListener {

    private val binding: ActivityVideoPlayBinding by ActivityDataBindingDelegate(
        ActivityVideoPlayBinding::class.java,
        this
    )
    /**
     * Holds the file list, current index, URLs, subtitles and audio tracks that the observers
     * below react to.
     */
    val viewModel: VideoPlayVideoModel by viewModels()
    /**
     * The file now playing. It starts as the intent's item and is replaced whenever the model
     * moves to another file, so later reads for progress, subtitles and delay refer to the current
     * file.
     */
    var fileItem: FileItem? = null
    /**
     * Only read when the quality dialog is built.
     */
    var showOrgQuality = false

    private lateinit var player: TvPlayVideoView
    private var shareFid: String? = null
    private var shareFromUid: String? = null
    private var autoPlay = true
    private var loadHistory = true
    private var imdbId: String? = null
    /**
     * The URL last handed to the player. Replay, the quality dialog, the HLS check and traffic
     * metering all read it; a blank URL never replaces it.
     */
    private var currUrl: DownloadUrl? = null
    /** The user asked for the audio tracks before they were loaded: their arrival opens the panel. */
    private var audioTracksAsked = false

    override fun initView() {
        // The view is built in code, added to fill the container, and reports its actions to this
        // activity.
        player = TvPlayVideoView(this)
        binding.flContainer.addView(
            player,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        player.setActionListener(this)
    }

    override fun initData() {
        // Without a FileItem extra the screen closes and no other setup runs.
        val item = intent.getParcelableExtra<FileItem>("fileItem") ?: return finish()
        fileItem = item
        shareFid = intent.getStringExtra("shareFid")
        shareFromUid = intent.getStringExtra("shareFromUid")
        autoPlay = intent.getBooleanExtra("autoPlay", true)
        loadHistory = intent.getBooleanExtra("loadHistory", true)
        imdbId = intent.getStringExtra("imdbId")
        // The engine defaults to EXO when the setting has no value.
        val engine = PlayerEngineLivaData.get().value ?: PlayerEngine.EXO
        // The global GSY player factory and render settings are switched here, before the view is
        // initialised with the engine.
        initPlayerEngine(engine)
        player.setPlayerEngine(engine)
        player.init(this, supportFragmentManager, item, item.parent_id, shareFid, shareFromUid)
        // Reads fileItem and the selected subtitle when a delay is saved, not now, so the delay
        // goes to whichever file and subtitle are current at that moment.
        player.setSubtitleDelaySaveListener { delayMs ->
            viewModel.saveSubtitleDelay(fileItem?.oss_fid, viewModel.selectedSubtitle.value?.sid, delayMs)
        }
        viewModel.setLoadingView(this)
        viewModel.init(
            this, item.fid ?: "", shareFid, shareFromUid, imdbId,
            intent.getIntExtra("season", 0), intent.getStringExtra("lang")
        )
        // Observers are attached before the list and URL requests go out.
        observeModel()
        // Local files use getVideoIds and others use getVideoList, both with the file's fid and
        // share data.
        if (intent.getBooleanExtra("isLocal", false)) {
            viewModel.getVideoIds(item.fid, shareFid, shareFromUid)
        } else {
            viewModel.getVideoList(item.fid, shareFid, shareFromUid)
        }
        loadUrls(item)
    }

    private fun loadUrls(item: FileItem) {
        // The URLs arrive on urlItem, whose observer starts playback; the file's saved subtitle
        // choice arrives on selectedSubtitle.
        loadVideoUrl(item, viewModel, item.fid ?: "", false)
        viewModel.getSelectSubtitle(item.oss_fid)
    }

    private fun observeModel() {
        // The model loads the URLs of a file it moves to (next / last) itself.
        viewModel.currFileItem.observe(this) { fileItem = it }
        // A saved position at (or within a second of) the end starts the video over: there it would end at once.
        viewModel.urlItem.observe(this) {
            // progress and runtime share a unit, and the times 1000 below makes it seconds, since
            // seeks are in milliseconds. Example: runtime 3600 with progress 3599 counts as the
            // end, so playback starts at 0; progress 1200 seeks to 1,200,000. A runtime of 0 never
            // counts as the end.
            val atEnd = it.runtime > 0 && it.progress >= it.runtime - 1
            play(it, if (loadHistory && !atEnd) it.progress * 1000L else 0L)
        }
        // Both the saved selection and a subtitle the model wants shown go straight to the player.
        viewModel.selectedSubtitle.observe(this) { player.subtitleSelect(it) }
        viewModel.showSubtitleModel.observe(this) { player.subtitleSelect(it) }
        // Every new subtitle list opens the picker, so the request made in onSubtitleClick ends in
        // this dialog.
        viewModel.subtitlesLiveData.observe(this) { showSubtitleDialog() }
        // The model also loads the tracks after each URL; only those the user asked for open the panel.
        viewModel.showAudioTrack.observe(this) {
            if (it && audioTracksAsked) player.showAudioTracks(viewModel.audioTracks.value ?: arrayListOf())
            // Cleared on every arrival, so tracks loaded for a later URL open the panel only if
            // the user asks again.
            audioTracksAsked = false
        }
        // The pick becomes the selected subtitle (its observer hands it to the player), whose sid
        // the delay and translate read; a translation (it names its original) turns translate on.
        SubtitleSetting.SubtitlePathLiveData.get().observe(this) {
            viewModel.selectedSubtitle.value = it
            player.translateSubtitle(it.org_subtitle != null)
            // The choice is also stored on the server for the current file.
            viewModel.uploadSelectSubtitle(it.sid, fileItem?.oss_fid)
        }
        CloseSubtitleLivaData.get().observe(this) {
            player.stopSubtitle()
            // The player stops first, then the server is told the current subtitle is no longer
            // selected for this file.
            viewModel.disSelectSubtitle(viewModel.selectedSubtitle.value?.sid, fileItem?.oss_fid)
        }
        // A subtitle re-encoded in TransCodeSubtitleActivity (search, local file) shows at once and is uploaded to the file.
        ChooseTransCodeSubtitleLivaData.get().observe(this) {
            player.setSubtitles(it.list.orEmpty())
            viewModel.timerUploadSubtitle(it.language, fileItem?.oss_fid, it.lang, it.sid)
        }
        OpenTranslateSubtitleLivaData.get().observe(this) {
            // Opens the translation of the selected subtitle. With none selected the sid is null,
            // and that screen closes with a toast.
            TranslateSubtitleActivity.start(this, fileItem?.oss_fid, viewModel.selectedSubtitle.value?.sid)
        }
        ImdbInfoLivaData.get().observe(this) { info ->
            val id = info["imdbId"].orEmpty()
            if (id.isNotBlank()) {
                showOpenSubtitle(id, info["videoName"].orEmpty())
            } else {
                // Without a bound title the user types the name to search for.
                XPopup.Builder(this).asCustom(
                    InputPopupView(this, "Search subtitle", info["fileName"], VideoPlayActivityEditListener(this))
                ).show()
            }
        }
    }

    private fun play(url: DownloadUrl, seekOnStart: Long) {
        // A blank URL shows a toast and leaves currUrl and the current playback untouched.
        if (url.download_url.isNullOrBlank()) {
            ToastUtils.showShort("Url is empty")
            return
        }
        currUrl = url
        player.setUp(url.download_url, false, fileItem?.file_name)
        // The seek is set after setUp and before startPlayLogic so it applies to this start.
        player.setSeekOnStart(seekOnStart)
        player.startPlayLogic()
    }

    /** Plays the chosen quality on from the current position. */
    fun applyQualitySwitch(downloadUrl: DownloadUrl) {
        // The position is read before saveProgress and reused as the starting point of the new
        // quality, so playback continues where it was.
        val position = player.currentPositionWhenPlaying
        saveProgress()
        play(downloadUrl, position)
    }

    fun showOpenSubtitle(imdbId: String, name: String) {
        OpenSubtitleDialog2.newInstance(imdbId, name).show(supportFragmentManager, "OpenSubtitleDialog2")
    }

    private fun showSubtitleDialog() {
        // Nothing opens without a current file.
        val item = fileItem ?: return
        SubtitleDialogFragment.newInstance(
            // "fid" is the folder the file picker opens: the one that holds the video.
            item.file_name, item.parent_id, item.parent_id, shareFid, shareFromUid, item.fid
        ).apply {
            // The dialog gets the last list and selection the model holds; a missing list becomes
            // an empty map.
            setSubtitles(viewModel.subtitlesLiveData.value ?: linkedMapOf(), viewModel.selectedSubtitle.value)
            setListener(VideoPlayActivitySubtitleListener(this@VideoPlayActivity))
        }
            .show(supportFragmentManager, "SubtitleDialogFragment")
    }

    @OptIn(UnstableApi::class)
    private fun initPlayerEngine(playerEngine: PlayerEngine) {
        // Any running GSY playback is released before the global factory is switched.
        GSYVideoManager.releaseAllVideos()
        when (playerEngine) {
            PlayerEngine.IJK -> {
                IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT)
                PlayerFactory.setPlayManager(CustomIjkPlayerManager::class.java)
                GSYVideoType.enableMediaCodec()
                GSYVideoType.setRenderType(GSYVideoType.TEXTURE)
            }
            // VLC changes neither MediaCodec nor the render type, which keep the values last set
            // in the process.
            PlayerEngine.VLC -> PlayerFactory.setPlayManager(VlcPlayerManager::class.java)
            PlayerEngine.EXO -> {
                PlayerFactory.setPlayManager(CustomExoPlayerManager::class.java)
                GSYVideoType.setRenderType(GSYVideoType.SUFRACE)
            }
        }
    }

    private fun saveProgress() {
        val item = fileItem ?: return
        val position = player.currentPositionWhenPlaying
        val duration = player.duration
        // Nothing is saved while the position or duration is not above 0, for example before
        // playback starts or when the length is unknown.
        if (position <= 0 || duration <= 0) return
        viewModel.savePlayingProgress(item, position, duration, imdbId, shareFid, shareFromUid)
        // Announces that a progress was saved.
        SaveVideoProgressLiveData.get().value = true
    }

    override fun initListener() {
    }

    override fun onPause() {
        // Runs on every pause, so leaving or covering the screen saves the position and sends the
        // traffic collected so far.
        saveProgress()
        viewModel.uploadTrafficManual()
        player.onVideoPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        player.onVideoResume()
    }

    override fun onDestroy() {
        // The view and then every GSY playback are released before super.onDestroy.
        player.release()
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    // ---- TvPlayVideoView.PlayerActionListener

    override fun onVideoStart(duration: Int) {
        // Online playback is metered: the file's size spread over its duration while it plays.
        val url = currUrl ?: return
        // Local files and durations under 1000 start no metering; metering uses the URL's
        // file_size together with this duration.
        if (!url.isLocalFile && duration >= 1000) viewModel.startTimerTraffic(player, url.file_size, duration)
    }

    override fun nextVideo() {
        saveProgress()
        // The model moves to the next file; its URLs arrive on urlItem and the file on
        // currFileItem, as they did for the first file.
        viewModel.getNextAudioUrl()
    }

    override fun lastVideo() {
        saveProgress()
        viewModel.getLastAudioUrl()
    }

    override fun onQualityClick() {
        // No dialog opens until the model holds a URL list; with no current URL an empty
        // DownloadUrl is passed.
        val list = viewModel.urlItemList.value ?: return
        VideoQualityDialogFragment.newInstance(list, currUrl ?: DownloadUrl(), fileItem?.file_name, showOrgQuality)
            .apply { setListener(VideoPlayActivityQualityListener(this@VideoPlayActivity)) }
            .show(supportFragmentManager, "VideoQualityDialogFragment")
    }

    override fun enterPicMode(width: Int, height: Int) {
    }

    override fun onAudioTrackClick() {
        val item = fileItem ?: return
        when {
            // HLS tracks known to the model come first, then tracks already loaded online.
            // Otherwise the tracks are requested, and audioTracksAsked makes their arrival open
            // the panel.
            viewModel.hlsAudioTracks.isNotEmpty() -> player.showAudioTracks(viewModel.hlsAudioTracks)
            viewModel.loadedOnlineAudioTrack -> player.showAudioTracks(viewModel.audioTracks.value ?: arrayListOf())
            else -> {
                audioTracksAsked = true
                viewModel.getAudioTracks(item)
            }
        }
    }

    override fun onSubtitleClick() {
        val item = fileItem ?: return
        // The answer arrives on subtitlesLiveData, whose observer opens the picker.
        viewModel.getSubtitle(
            CommonUtils.getUsefulId(item.fid_org, item.fid),
            CommonUtils.getUsefulId(item.from_uid, UserDataHelper.instance.oriUid)
        )
    }

    override fun replay() {
        // Does nothing before any URL has played.
        currUrl?.let { play(it, 0L) }
    }

    override fun close() {
        finish()
    }

    override fun onVideoComplete() {
        // Example: currIndex 4 of 5 files gives 4 >= 4, so this is the last file. An empty list
        // gives size - 1 = -1, so any index counts as last.
        val last = viewModel.currIndex >= viewModel.videoFileItems.size - 1
        // A null or unknown mode falls to the else branch, which moves on only when autoPlay is on
        // and this is not the last file.
        when (VideoPlayModeLiveData.get().value) {
            AudioPlayMode.LIST_LOOP -> nextVideo()
            AudioPlayMode.SINGLE_LOOP -> replay()
            AudioPlayMode.RANDOM_PLAY -> {
                saveProgress()
                viewModel.playNextRandomAudio()
            }
            AudioPlayMode.LIST_ONCE -> if (last) player.showCompleteView() else nextVideo()
            else -> if (autoPlay && !last) nextVideo() else player.showCompleteView()
        }
    }

    /**
     * An index past either end of the list gives an empty name.
     */
    override fun getNextFileName(): String =
        viewModel.videoFileItems.getOrNull(viewModel.currIndex + 1)?.file_name.orEmpty()

    override fun getLastFileName(): String =
        viewModel.videoFileItems.getOrNull(viewModel.currIndex - 1)?.file_name.orEmpty()

    /**
     * False before any URL has played.
     */
    override fun isHlsVideo(): Boolean = currUrl?.isHls == true

    override fun showToast(toast: String) {
        ToastUtils.showShort(toast)
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            fileInfo: FileItem,
            shareFid: String?,
            shareFromUid: String?,
            autoPlay: Boolean = true,
            loadHistory: Boolean = true,
            isLocal: Boolean = false,
            imdbId: String? = null,
            season: Int = 0,
            lang: String? = null
        ) {
            context.startActivity(
                Intent(context, VideoPlayActivity::class.java)
                    .putExtra("fileItem", fileInfo)
                    .putExtra("shareFid", shareFid)
                    .putExtra("shareFromUid", shareFromUid)
                    .putExtra("autoPlay", autoPlay)
                    .putExtra("loadHistory", loadHistory)
                    .putExtra("isLocal", isLocal)
                    .putExtra("imdbId", imdbId)
                    .putExtra("season", season)
                    .putExtra("lang", lang)
            )
        }

        /** The form the title screens use, naming the title's IMDb id imdb. */
        @JvmStatic
        fun start(
            context: Context,
            fileInfo: FileItem,
            shareFid: String?,
            shareFromUid: String?,
            autoPlay: Boolean,
            loadHistory: Boolean = true,
            imdb: String?,
            season: Int
        ) {
            // Fills isLocal with false and lang with null; the imdb argument becomes the imdbId
            // extra.
            start(context, fileInfo, shareFid, shareFromUid, autoPlay, loadHistory, false, imdb, season, null)
        }
    }
}
