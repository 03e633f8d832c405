/*
 * Plays one audio file, or a list of audio files, through libVLC and shows the file's name, size,
 * date, a seek bar and its download state. start() puts the file item and the share context into
 * the intent. initData reads them, asks the view model for either this file's URL or the list of
 * audio ids, and then registers the observers. Each new urlItem value builds a fresh audio-only
 * Media and plays it. VLC events then switch the play icon, run the one-second progress ticker,
 * save history, and on end choose the next track by the shared play mode. The download button
 * routes through DownloadLiveData and the view model.
 */
package com.bradetro.febboxtv.view.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.net.toUri
import com.bradetro.febboxtv.DownloadService
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseBindingActivity
import com.bradetro.febboxtv.databinding.ActivityAudioPreviewBinding
import com.bradetro.febboxtv.livedata.AudioPlayModeLiveData
import com.bradetro.febboxtv.livedata.DownloadLiveData
import com.bradetro.febboxtv.livedata.ToOfflineLiveData
import com.bradetro.febboxtv.model.AudioPlayMode
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.VLCInstance
import com.bradetro.febboxtv.utils.databinding.ActivityDataBindingDelegate
import com.bradetro.febboxtv.utils.dp2Px
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.bradetro.febboxtv.utils.logD
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.widget.DownloadActionPopupView
import com.bradetro.febboxtv.view.widget.PlayModeSettingPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.MediaPlayer.Event as VLCEvent

@SuppressLint("SetTextI18n")
class AudioPreviewActivity : BaseBindingActivity() {

    private val binding: ActivityAudioPreviewBinding by ActivityDataBindingDelegate(ActivityAudioPreviewBinding::class.java, this)

    private val viewModel by viewModels<AudioPreviewViewModel>()

    /**
     * Assigned only in initDataObserve. The observers, click handlers, onPause and onDestroy all
     * read it, so it must exist before any of them runs.
     */
    private lateinit var player: MediaPlayer

    /**
     * Holds the one-second progress ticker. It is disposed before a new one starts, on pause, at
     * the end of a track and when a seek begins, so at most one ticker updates the seek bar.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Holds the pending delayed seek. Each new seek-bar move disposes it, so only the last
     * position within 500 ms is applied.
     */
    private var seekDisposable: Disposable? = null

    /**
     * Set only when a single-loop track ends. It makes the next urlItem emission start at 0
     * instead of the saved progress, and the observer clears it right after use.
     */
    private var replayFromStart = false

    private var fileItem: FileItem? = null

    private var parentShareId: String? = null

    private var parentFromUid: String? = null

    /**
     * Set on the player each time a new URL arrives. It turns VLC playback states into UI changes,
     * ticker control and history saves.
     */
    private val playEventListener = MediaPlayer.EventListener { event ->

        when (event.type) {
            VLCEvent.Buffering -> {
                // The seek bar and its time label appear only once buffering reports 100. The bar
                // counts whole seconds, so a length of 245300 ms gives max 245 and a time of 61800
                // ms gives progress 61.
                if (event.buffering >= 100f) {
                    binding.playerSeekBar.visible()
                    binding.tvProgressDuration.visible()

                    binding.playerSeekBar.max = (player.length / 1000).toInt()
                    binding.playerSeekBar.progress = (player.time / 1000).toInt()
                }
            }
            VLCEvent.Opening -> {
                binding.progressBar.visible()
                binding.llPlay.gone()
            }
            VLCEvent.Playing -> {
                binding.progressBar.gone()
                binding.llPlay.visible()
                binding.ivPlay.setImageResource(R.drawable.ic_pause)

                startTimeUp()
            }
            // Stops the ticker and saves the current position and length as history for the
            // current file.
            VLCEvent.Paused -> {
                timerDisposable?.dispose()
                binding.ivPlay.setImageResource(R.drawable.ic_play_arrow)

                //update history
                viewModel.savePlayingProgress(viewModel.currFileItem.value?.fid, player.time, player.length, parentShareId, parentFromUid)

            }
            VLCEvent.EncounteredError -> {
                binding.playerSeekBar.gone()
                binding.tvProgressDuration.gone()
            }
            // The saved position is the full length, so the history records the file as played to
            // the end before the next track is chosen.
            VLCEvent.EndReached -> {

                //update history
                viewModel.savePlayingProgress(viewModel.currFileItem.value?.fid, player.length, player.length, parentShareId, parentFromUid)

                dealPlayAfterEnd()
            }
        }
    }

    /**
     * The next step depends on the shared play mode. Modes that release the media leave the player
     * without media, and the play button then fetches the URL again.
     */
    private fun dealPlayAfterEnd() {
        timerDisposable?.dispose()
        binding.ivPlay.setImageResource(R.drawable.ic_play_arrow)
        when (AudioPlayModeLiveData.get().value) {
            AudioPlayMode.LIST_ONCE -> {
                // In list-once mode, playback stops after the last index. For example, with 3
                // items and currIndex 2, the media is released; with currIndex 1, the next URL is
                // requested.
                if (viewModel.currIndex == viewModel.audioFileItems.size - 1) {
                    player.media?.release()
                    player.media = null
                } else {
                    viewModel.getNextAudioUrl()
                }
            }
            AudioPlayMode.LIST_LOOP -> {
                viewModel.getNextAudioUrl()
            }
            AudioPlayMode.SINGLE_LOOP -> {
                replayFromStart = true
                // Assigning urlItem its own value makes its observer fire again, which rebuilds
                // the Media for the same URL; replayFromStart makes that replay begin at 0.
                viewModel.urlItem.value = viewModel.urlItem.value
            }
            AudioPlayMode.RANDOM_PLAY -> {
                viewModel.playNextRandomAudio()
            }
            AudioPlayMode.NONE -> {
                player.media?.release()
                player.media = null
            }
            else -> {}
        }
    }

    companion object {
        /**
         * With singleAudio left false, the view model loads the audio id list for the file's fid
         * instead of playing only this file.
         */
        fun start(context: Context, fileItem: FileItem, parentShareId: String?, parentFromUid: String?, singleAudio: Boolean = false) {
            val intent = Intent(context, AudioPreviewActivity::class.java)
            intent.putExtra("fileItem", fileItem)
            intent.putExtra("parentShareId", parentShareId)
            intent.putExtra("parentFromUid", parentFromUid)
            intent.putExtra("singleAudio", singleAudio)
            context.startActivity(intent)
        }
    }


    /**
     * The view model gets the binding and this owner first, then the intent extras are read, the
     * requests are started, and the observers are registered.
     */
    override fun initData() {

        viewModel.init(binding, this)

        viewModel.setLoadingView(this)

        binding.vm = viewModel

        parentShareId = intent.getStringExtra("parentShareId")

        parentFromUid = intent.getStringExtra("parentFromUid")

        fileItem = intent.getParcelableExtra("fileItem")

        // Single-audio mode builds a one-item list at index 0 and requests that file's URL
        // directly.
        if (intent.getBooleanExtra("singleAudio", false)) {
            fileItem?.let {
                viewModel.audioFileItems.add(it)
                viewModel.currIndex = 0
                viewModel.currFileItem.value = it
                viewModel.getAudioUrl(it, parentShareId, parentFromUid)
            }
        } else {
            fileItem?.let {
                viewModel.getAudioIds(it.fid, parentShareId, parentFromUid)
            }
        }

        // The local download record is looked up by the id CommonUtils.getUsefulId picks from
        // fid_org and fid, and the result drives the downloadFile observer.
        viewModel.getDownloadFile(CommonUtils.getUsefulId(fileItem?.fid_org, fileItem?.fid))

        initDataObserve()
    }

    private fun initDataObserve() {

        // The player is created before the urlItem observer is registered, because that observer
        // uses it at once.
        player = MediaPlayer(VLCInstance.getInstance(this))

        viewModel.currFileItem.observe(this) { item ->
            binding.tvFileName.text = item.file_name
            // add_time is multiplied by 1000 before formatting, so it is read as seconds and
            // passed on as milliseconds.
            binding.tvSizeTime.text = FileUtils.byte2FitMemorySize(item.file_size) + " " + TimeUtils.formatTime2(item.add_time * 1000)
        }

        viewModel.urlItem.observe(this) { downloadUrl ->
            if (player.hasMedia()) player.media?.release()
            player.setEventListener(playEventListener)
            // URLs starting with http are passed as a Uri, and any other string goes to the String
            // constructor, which libVLC treats as a local path.
            val media =  if (downloadUrl.download_url.startsWith("http")) {
                Media(player.libVLC, downloadUrl.download_url.toUri())
            } else {
                Media(player.libVLC, downloadUrl.download_url)
            }
            // The saved position is passed to VLC as a start-time option, so playback resumes
            // where the history left off (a single-loop replay starts at 0); the value is taken as
            // VLC reads it.
            media.addOption(":start-time=${if (replayFromStart) 0 else downloadUrl.progress}")
            replayFromStart = false
            // Keeps VLC from decoding any video track, since only audio is shown.
            media.addOption(":no-video")
            player.media = media
            player.play()
        }

        // The icon follows the shared play mode, so changes made in the mode popup show up here;
        // NONE and null both show the no-play icon.
        AudioPlayModeLiveData.get().observe(this) { mode ->
            when(mode) {
                AudioPlayMode.LIST_ONCE -> binding.ivMode.setImageResource(R.drawable.ic_sequential_play)
                AudioPlayMode.LIST_LOOP -> binding.ivMode.setImageResource(R.drawable.ic_loop)
                AudioPlayMode.SINGLE_LOOP -> binding.ivMode.setImageResource(R.drawable.ic_single_loop)
                AudioPlayMode.RANDOM_PLAY -> binding.ivMode.setImageResource(R.drawable.ic_shuffle)
                else -> binding.ivMode.setImageResource(R.drawable.ic_dont_play)
            }
        }

        // Each download URL the view model emits is handed to DownloadService as a one-item list.
        viewModel.downloadUrl.observe(this) { downloadUrl ->
            DownloadService.startDownload(this, arrayListOf(downloadUrl!!))
        }

        // A null record means no local download exists, so the download view is reset to its
        // initial state.
        viewModel.downloadFile.observe(this) { file ->
            if (null != file) {
                // status 1: finished, status 2: paused
                when(file.status) {
                    1 -> {
                        binding.downloadView.onComplete()
                    }
                    2 -> {
                        binding.downloadView.onProgress(file.downloadSize,file.size)
                        binding.downloadView.onPause()
                    }
                    else -> {
                        binding.downloadView.onProgress(file.downloadSize,file.size)
                    }
                }
            } else {
                binding.downloadView.reset()
            }
        }
    }

    override fun initListener() {

        // Download events are shown only when their fid matches the current item's fid, so
        // downloads of other files leave this view unchanged.
        DownloadLiveData.instance.registerListener(this, object : DownloadService.DownloadListener {
            override fun onComplete(fid: String) {
                if (fid == viewModel.currFileItem.value?.fid) {
                    binding.downloadView.onComplete()
                }
            }
            override fun onFailed(fid: String, msg: String?) {
                logD("")
            }
            override fun onPause(fid: String) {
                if (fid == viewModel.currFileItem.value?.fid) {
                    binding.downloadView.onPause()
                }
            }

            override fun onProgress(fid: String, downloadSize: Long, totalSize: Long, speed: String) {
                if (fid == viewModel.currFileItem.value?.fid) {
                    binding.downloadView.onProgress(downloadSize,totalSize)
                }
            }
            override fun onDelete(fid: String) {
            }

            override fun onStart(fid: String) {
            }

            override fun onStartLoading(fid: String) {
            }

            override fun onWaiting(fid: String) {}
        })
        binding.downloadView.setOnClickListener {
            // With no local record, a click requests a download URL, which reaches DownloadService
            // through the downloadUrl observer. Otherwise a popup offers actions that depend on
            // the record's status.
            val file = DownloadFileHelper.getInstance().findDownloadByFid(viewModel.currFileItem.value?.fid)?.firstOrNull()
            if (null == file) {
                viewModel.currFileItem.value?.let {
                    // The from-uid comes from the item itself here, while the share id comes from
                    // the activity field.
                    viewModel.getDownloadUrl(it.fid, parentShareId, it.parentFromUid)
                }
            } else {
                XPopup.Builder(this)
                    .hasShadowBg(false)
                    .atView(binding.downloadView)
                    .popupPosition(PopupPosition.Top)
                    .offsetY(dp2Px(20))
                    .asCustom(DownloadActionPopupView(this, file.status, object : DownloadActionPopupView.DownloadDealListener {
                        override fun doAction() {
                            // One action button toggles by status: a finished download has its
                            // record deleted, a running one is paused and a paused one is resumed.
                            if (file.status == 1) { //this file is download success
                                viewModel.deleteDownloadFile(file.fid)
                            } else {
                                if (file.status != 2) { //this file is downloading
                                    DownloadLiveData.instance.pauseDownload(file.fid ?: "", file.url ?: "", file.localPath ?: "", file.fileName ?: "")
                                } else {
                                    DownloadLiveData.instance.resumeDownload(file.fid ?: "", file.url ?: "", file.localPath ?: "", file.fileName ?: "")
                                }
                            }
                        }

                        // Cancel deletes the download through DownloadLiveData and also removes
                        // the record held by the view model.
                        override fun doCancel() {
                            DownloadLiveData.instance.deleteDownload(file.fid ?: "", file.url ?: "", file.localPath ?: "", file.fileName ?: "")
                            viewModel.deleteDownloadFile(viewModel.downloadFile.value?.fid)
                        }

                        // Closes this screen and sets ToOfflineLiveData to true.
                        override fun toOffline() {
                            finish()
                            ToOfflineLiveData.get().value = true
                        }
                    }))
                    .show()
            }
        }

        binding.ivPre.setOnClickListener {
            viewModel.playPreAudio()
        }

        binding.ivNext.setOnClickListener {
            viewModel.playNextAudio()
        }

        binding.flPlayMode.setOnClickListener {
            XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(binding.flPlayMode)
                .popupPosition(PopupPosition.Top)
                .offsetY(dp2Px(20))
                .asCustom(PlayModeSettingPopupView(this, true))
                .show()
        }

        binding.ivPlay.setOnClickListener {

            // Without media, after the list ends or in NONE mode, a tap asks for the current
            // item's URL again instead of toggling playback.
            if (player.hasMedia()) {
                if (player.isPlaying) {
                    player.pause()
                } else {
                    player.play()
                }
            } else {
                viewModel.currFileItem.value?.let { item ->
                    viewModel.getAudioUrl(item, parentShareId, parentFromUid)
                }
            }
        }

        binding.playerSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek, so the ticker's own progress updates never trigger a seek.
                // Progress is in seconds, so a value of 61 seeks to 61000 ms.
                if (fromUser) {
                    binding.tvProgressDuration.text = // currentTime/totalTime
                        CommonUtil.stringForTime((progress * 1000).toLong()) +
                                " / " +
                                CommonUtil.stringForTime(player.length)

                    startSeek(progress * 1000L)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
    }

    /**
     * Saves the current position whenever the activity leaves the foreground, in addition to the
     * saves on pause and end events.
     */
    override fun onPause() {
        super.onPause()

        //update history
        viewModel.savePlayingProgress(viewModel.currFileItem.value?.fid, player.time, player.length, parentShareId, parentFromUid)

    }

    override fun onDestroy() {

        // The current Media is released before the player itself.
        player.media?.release()
        player.release()

        super.onDestroy()
    }

    override fun initView() {

        // Posting the call defers the focus request until the view has been laid out.
        binding.ivPlay.post {
            binding.ivPlay.requestFocus()
        }
    }

    /**
     * The ticker is stopped first so it does not move the bar back while the user drags it. After
     * a 500 ms quiet period the player jumps to the position and the ticker restarts.
     */
    private fun startSeek(progress: Long) {
        timerDisposable?.dispose()
        seekDisposable?.dispose()
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(this))
            .subscribeTo(onSubscribe = {
                seekDisposable = it
            }, onNext = {
                player.time = progress
                startTimeUp()
            })
    }

    /**
     * Emits every second for as long as the lifecycle binding allows. Each tick reads the player's
     * time and length again to set the bar in seconds and the text as current / total.
     */
    private fun startTimeUp() {
        timerDisposable?.dispose()

        Observable.interval(1, TimeUnit.SECONDS)
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(this))
            .subscribeTo(onSubscribe = {
                timerDisposable = it
            }, onNext = {
                binding.playerSeekBar.max = (player.length / 1000).toInt()
                binding.playerSeekBar.progress = (player.time / 1000).toInt()

                binding.tvProgressDuration.text = // currentTime/totalTime
                    CommonUtil.stringForTime(player.time) +
                            " / " +
                            CommonUtil.stringForTime(player.length)
            })
    }


}
