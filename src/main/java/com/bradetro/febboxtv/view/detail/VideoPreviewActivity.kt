/*
 * Shows a preview screen for one video file read from the launching intent, with its name, size,
 * add time and thumbnail, and buttons to play it, pick a play mode or download it. initData hands
 * the binding to VideoPreviewModel, requests the file's download record and starts DownloadService
 * each time the model's downloadUrl emits. Events from the shared DownloadLiveData are matched
 * against fid, so only this file's download updates the download view. Clicking the download view
 * opens a quality chooser when no local record exists, otherwise a popup whose actions depend on
 * the record's status.
 */
package com.bradetro.febboxtv.view.detail

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.annotation.OptIn
import androidx.databinding.ObservableField
import androidx.media3.common.util.UnstableApi
import com.bradetro.febboxtv.DownloadService
import com.bradetro.febboxtv.base.BaseBindingActivity
import com.bradetro.febboxtv.databinding.ActivityVideoPreviewBinding
import com.bradetro.febboxtv.livedata.DownloadLiveData
import com.bradetro.febboxtv.livedata.ToOfflineLiveData
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.databinding.ActivityDataBindingDelegate
import com.bradetro.febboxtv.utils.dp2Px
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.view.activity.VideoPlayActivity
import com.bradetro.febboxtv.view.dialog.ChooseDownloadQualityDialog
import com.bradetro.febboxtv.view.player.CustomExoPlayerManager
import com.bradetro.febboxtv.view.widget.DownloadActionPopupView
import com.bradetro.febboxtv.view.widget.PlayModeSettingPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.owen.focus.FocusBorder
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * 视频预览页（预览图、下载、播放）
 */
class VideoPreviewActivity : BaseBindingActivity() {
    companion object {
        /**
         * Packs the file and parent ids into extras under the keys that initData and the click
         * handlers read back, so a caller must pass a FileItem or the later lookups that use !!
         * will throw.
         */
        fun start(
            context: Context,
            fileItem: FileItem,
            parentShareId: String?,
            parentFromUid: String?,
            singleVideo: Boolean = false,
        ) {
            context.startActivity(Intent(context, VideoPreviewActivity::class.java).apply {
                putExtra("fileItem", fileItem)
                putExtra("parentShareId", parentShareId)
                putExtra("parentFromUid", parentFromUid)
                putExtra("singleVideo", singleVideo)
            })
        }
    }

    private val binding: ActivityVideoPreviewBinding by ActivityDataBindingDelegate(
        ActivityVideoPreviewBinding::class.java,
        this
    )
    private val viewModel: VideoPreviewModel by viewModels()
    /**
     * Set in initData and read by the layout through binding.activity, which initData assigns to
     * this activity.
     */
    val currFileName = ObservableField<String>()
    val currFileInfo = ObservableField<String>()

    /**
     * Starts as an empty string but is overwritten by getStringExtra, which gives null when the
     * extra is absent; it is forwarded as is to VideoPlayActivity and getDownloadUrl.
     */
    var parentShareId: String? = ""
    var parentFromUid: String? = ""
    /**
     * Key for filtering download events and finding the local record; it keeps its initial value
     * when the intent carries no fileItem.
     */
    private var fid: String? = ""

    private fun initDataObserve() {
        // Each emitted value starts a download of a one-element list; the !! throws if the model
        // ever posts null.
        viewModel.downloadUrl.observe(this) {
            DownloadService.startDownload(this, arrayListOf(it!!))
        }
    }

    /**
     * Assigned in initView and used only there to give the focusable views their scale effect.
     */
    private lateinit var focusBorder: FocusBorder

    @OptIn(UnstableApi::class)
    override fun initData() {
        // The model receives the binding before its loading view is set, and the player manager is
        // set globally for later players before any playback can start.
        viewModel.init(binding)
        viewModel.setLoadingView(this)
        PlayerFactory.setPlayManager(CustomExoPlayerManager::class.java)
        binding.activity = this
        parentShareId = intent.getStringExtra("parentShareId")
        parentFromUid = intent.getStringExtra("parentFromUid")
        val fileItem = intent.getParcelableExtra<FileItem>("fileItem")
        if (fileItem != null) {
            currFileName.set(fileItem.file_name)
            // add_time is in seconds and is multiplied by 1000 into milliseconds, e.g. 1700000000
            // becomes 1700000000000, before formatting; the size and time are joined by one space.
            currFileInfo.set(
                FileUtils.byte2FitMemorySize(fileItem.file_size) + " " +
                        TimeUtils.formatTime2(fileItem.add_time * 1000)
            )
            GlideUtils.load(this, fileItem.thumb, binding.ivCover)
            fid = fileItem.fid
        }
        // getUsefulId chooses between fid_org and fid; this call runs even when fileItem is null,
        // passing two nulls.
        viewModel.getDownloadFile(CommonUtils.getUsefulId(fileItem?.fid_org, fileItem?.fid))
        initDataObserve()
    }

    override fun initListener() {
        // Registered with this activity as owner; the callbacks below compare the event's fid with
        // this screen's fid before touching the view.
        DownloadLiveData.getInstance().registerListener(this, object : DownloadService.DownloadListener {
            override fun onProgress(
                downloadFid: String,
                downloadSize: Long,
                totalSize: Long,
                speed: String
            ) {
                if (downloadFid == fid) {
                    binding.downloadView.onProgress(downloadSize, totalSize)
                }
            }

            override fun onComplete(downloadFid: String) {
                if (downloadFid == fid) {
                    binding.downloadView.onComplete()
                }
            }

            override fun onStart(downloadFid: String) {
                if (downloadFid == fid) {
                    binding.downloadView.onStart()
                }
            }

            override fun onStartLoading(downloadFid: String) {

            }

            override fun onPause(downloadFid: String) {
                if (downloadFid == fid) {
                    binding.downloadView.onPause()
                }
            }

            override fun onDelete(downloadFid: String) {
            }

            // Not filtered by fid, so a failure of any download shows this toast while the screen
            // is open.
            override fun onFailed(downloadFid: String, msg: String?) {
                ToastUtils.showShort("Download failed:$msg")
            }

            override fun onWaiting(downloadFid: String) {
            }
        })
        binding.flPlayMode.setOnClickListener {
            val playModeView = PlayModeSettingPopupView(this)
            // Both play-mode callbacks do the same thing: open the player with the last argument
            // false, unlike the play button.
            playModeView.setListener({
                val fileItem = intent.getParcelableExtra<FileItem>("fileItem")!!
                VideoPlayActivity.start(this, fileItem, parentShareId, parentFromUid, false)
            }, {
                val fileItem = intent.getParcelableExtra<FileItem>("fileItem")!!
                VideoPlayActivity.start(this, fileItem, parentShareId, parentFromUid, false)
            })
            XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(binding.flPlayMode)
                .popupPosition(PopupPosition.Top)
                .offsetY(20.dp2Px())
                .asCustom(playModeView)
                .show()
        }
        binding.downloadView.setOnClickListener {
            // Only the first record matching fid is used; its absence decides between choosing a
            // quality and managing the existing download.
            val downloadFile = DownloadFileHelper.getInstance().findDownloadByFid(fid).firstOrNull()
            if (downloadFile == null) {
                val fileItem = intent.getParcelableExtra<FileItem>("fileItem")!!
                ChooseDownloadQualityDialog.newInstance(fileItem)
                    .apply {
                        setListener(object : ChooseDownloadQualityDialog.OnSelectDownloadQualityListener {
                            override fun onSelectQuality(downloadUrl: DownloadUrl) {
                                // The chosen quality is sent with the usable id, parent ids and
                                // large thumbnail; a value the model later posts to downloadUrl
                                // reaches the observer from initDataObserve, which starts the
                                // download.
                                viewModel.getDownloadUrl(
                                    downloadUrl,
                                    CommonUtils.getUsefulId(fileItem.fid_org, fileItem.fid),
                                    parentShareId,
                                    parentFromUid,
                                    fileItem.thumb_big
                                )
                            }
                        })
                    }
                    .show(supportFragmentManager, "ChooseDownloadQualityDialog")
            } else {
                XPopup.Builder(this)
                    .hasShadowBg(false)
                    .atView(binding.downloadView)
                    .popupPosition(PopupPosition.Top)
                    .offsetY(20.dp2Px())
                    .asCustom(
                        DownloadActionPopupView(this, downloadFile.status,
                            object : DownloadActionPopupView.DownloadDealListener {
                                override fun doAction() {
                                    // Status 1 only deletes the stored record, status 2 resumes,
                                    // and any other status pauses; null fields are passed on as
                                    // empty strings.
                                    if (downloadFile.status == 1) {
                                        viewModel.deleteDownloadFile(downloadFile.fid)
                                    } else if (downloadFile.status == 2) {
                                        /** 恢复 **/
                                        DownloadLiveData.getInstance().resumeDownload(
                                            downloadFile.fid ?: "",
                                            downloadFile.url ?: "",
                                            downloadFile.localPath ?: "",
                                            downloadFile.fileName ?: ""
                                        )
                                    } else {
                                        DownloadLiveData.getInstance().pauseDownload(
                                            downloadFile.fid ?: "",
                                            downloadFile.url ?: "",
                                            downloadFile.localPath ?: "",
                                            downloadFile.fileName ?: ""
                                        )
                                    }
                                }

                                override fun doCancel() {
                                    // Stops and removes the download through DownloadLiveData,
                                    // then deletes the stored record by this screen's fid, which
                                    // is the fid the record was found by.
                                    DownloadLiveData.getInstance().deleteDownload(
                                        downloadFile.fid ?: "",
                                        downloadFile.url ?: "",
                                        downloadFile.localPath ?: "",
                                        downloadFile.fileName ?: ""
                                    )
                                    viewModel.deleteDownloadFile(fid)
                                }

                                override fun toOffline() {
                                    // Closes this screen and then signals through
                                    // ToOfflineLiveData, which another observer can act on.
                                    finish()
                                    ToOfflineLiveData.get().value = true
                                }
                            })
                    )
                    .show()
            }

        }
        // Registering even an empty listener makes the view clickable, so it can still be selected
        // as a focus target.
        binding.flInfo.setOnClickListener {  }
        binding.ivPlay.setOnClickListener {
            val fileItem = intent.getParcelableExtra<FileItem>("fileItem")!!
            // Unlike the play-mode entries, the play button opens the player with the last
            // argument true.
            VideoPlayActivity.start(this, fileItem, parentShareId, parentFromUid, true)
        }
    }

    override fun initView() {
        focusBorder = CommonUtils.getFocusBorder(this)
        binding.flPlayMode.focusScale(focusBorder)
        binding.downloadView.focusScale(focusBorder)
        binding.flInfo.focusScale(focusBorder)
        binding.ivPlay.focusScale(focusBorder)
        // The container takes focus at once so nothing else is focused during setup; after layout
        // and a 300 ms delay on the scheduler set by rxSchedulerHelper, focus moves to the play
        // button, with the subscription bound to this activity's lifecycle.
        binding.flContainer.isFocusable = true
        binding.flContainer.requestFocus()
        binding.ivPlay.post {
            Observable.timer(300, TimeUnit.MILLISECONDS)
                .compose(RxUtils.rxSchedulerHelper())
                .`as`(RxUtils.bindLifecycleOwner(this@VideoPreviewActivity))
                .subscribeTo {
                    binding.ivPlay.requestFocus()
                }
        }
    }

}
