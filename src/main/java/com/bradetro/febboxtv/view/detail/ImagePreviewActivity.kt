/*
 * Shows a full-screen, TV-remote-driven carousel of a folder's images and videos, with a slideshow
 * mode, inline video playback and a download button. initData reads the intent extras, loads
 * either a page of neighbours around the opened file or just that one file, and initBanner builds
 * the pager and selects the opened item. Page changes update the caption fields and currFile, and
 * near either end of the list they fetch more items from file_img_list. The showBottomBar delegate
 * is the hub for bar visibility: it animates the bar, moves focus, and starts or cancels the
 * three-second auto-hide timer. startPreview decides between an image slideshow
 * (startLoop/stopLoop) and video playback (startPlay/stopPlay).
 */
package com.bradetro.febboxtv.view.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.OptIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSON
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.data.source.file.FileCommonDataSource
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.CardBlackAlphaContainer
import com.bradetro.febboxtv.compose.ui.composables.getDownloadActions
import com.bradetro.febboxtv.compose.ui.composables.common.DownloadStatus
import com.bradetro.febboxtv.compose.ui.composables.common.PopupActions
import com.bradetro.febboxtv.databinding.ActivityImagePreviewBinding
import com.bradetro.febboxtv.http.ApiException
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.doRequest
import com.bradetro.febboxtv.http.requestApiList
import com.bradetro.febboxtv.http.setApi
import com.bradetro.febboxtv.http.setLoadingView
import com.bradetro.febboxtv.livedata.PicIntervalLiveData
import com.bradetro.febboxtv.livedata.PicSwitchEffectLiveData
import com.bradetro.febboxtv.livedata.PlayerEngineLivaData
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.model.DownloadUrlItem
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.ImgBrowser
import com.bradetro.febboxtv.model.PlayerEngine
import com.bradetro.febboxtv.model.VideoInfo
import com.bradetro.febboxtv.service.DownloadFileService
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.BannerIndex
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.callRequest
import com.bradetro.febboxtv.utils.coroutine.execute
import com.bradetro.febboxtv.utils.databinding.ActivityDataBindingDelegate
import com.bradetro.febboxtv.utils.dp2Px
import com.bradetro.febboxtv.utils.focusScaleValue
import com.bradetro.febboxtv.utils.getUsefulFid
import com.bradetro.febboxtv.utils.getUsefulUid
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.helper.FileSortHelper
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.activity.VideoPlayActivity
import com.bradetro.febboxtv.view.dialog.ChooseQualityDialog
import com.bradetro.febboxtv.view.dialog.PicSwitchEffectFragment
import com.bradetro.febboxtv.view.dialog.PlaybackIntervalFragment
import com.bradetro.febboxtv.view.player.CustomExoPlayerManager
import com.bradetro.febboxtv.view.player.CustomIjkPlayerManager
import com.bradetro.febboxtv.view.player.VlcPlayerManager
import com.bradetro.febboxtv.view.widget.PlayModeSettingPopupView
import com.bradetro.febboxtv.view.widget.PreviewModeSettingPopupView
import com.bradetro.febboxtv.view.widget.PreviewVideoView
import com.bradetro.febboxtv.view.widget.transformer.AccordionTransformer
import com.bumptech.glide.Glide
import com.github.forjrking.image.loadImage
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.owen.focus.FocusBorder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableStateFlow
import tv.danmaku.ijk.media.player.IjkMediaPlayer

@AndroidEntryPoint
class ImagePreviewActivity : Hilt_ImagePreviewActivity() {
    /**
     * Banner adapter that draws one preview per item. itemClick runs when an image is clicked, and
     * onImageDisplayed runs each time a page is confirmed to show a drawable, which can happen
     * more than once for the same page.
     */
    class ImageAdapter(private val context: Context, data: List<ImgBrowser>, private val itemClick: () -> Unit, internal val onImageDisplayed: () -> Unit = {}) : BannerAdapter<ImgBrowser, ImageAdapter.BannerViewHolder>(data) {
        class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Spinner shown while the preview for this holder is loading and hidden on success,
             * failure or when a drawable is already present.
             */
            val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)
            val ivOriginImage: ImageView = view.findViewById(R.id.iv_origin_image)
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val inflate = LayoutInflater.from(parent.context).inflate(R.layout.layout_activity_preview_item, parent, false)
            return BannerViewHolder(inflate)
        }

        override fun onBindView(holder: BannerViewHolder, data: ImgBrowser, position: Int, size: Int) {
            holder.ivOriginImage.setOnClickListener {
                itemClick()
            }
            // Picture files show the full download URL with thumb_big as a quick placeholder.
            // Other files (videos) only have thumbnails, so they show thumb_big with the smaller
            // thumb as placeholder.
            val isPicFile = CommonUtils.isPicFile(data.file_name)
            bindPreviewImage(
                holder,
                if (isPicFile) data.download_url else data.thumb_big,
                if (isPicFile) data.thumb_big else data.thumb
            )
        }

        // The view's tag records which URL the holder is showing, so a rebind for the same URL
        // with a drawable already set skips a new Glide request.
        private fun bindPreviewImage(holder: BannerViewHolder, originUrl: String, thumbUrl: String?) {
            if (holder.ivOriginImage.tag == originUrl && holder.ivOriginImage.drawable != null) {
                hideLoading(holder)
                onImageDisplayed()
                return
            }

            // The tag is set before loading so the callbacks below can tell whether the holder was
            // rebound to another URL while the request was in flight.
            holder.ivOriginImage.tag = originUrl
            // Clearing the old request and drawable keeps a recycled holder from briefly showing
            // the previous item's picture under the spinner.
            Glide.with(context).clear(holder.ivOriginImage)
            holder.ivOriginImage.setImageDrawable(null)
            showLoading(holder)
            holder.ivOriginImage.loadImage(originUrl, thumbnailUrl = thumbUrl) {
                onSuccess { _ -> onPreviewImageLoaded(holder, originUrl) }
                onFail { onPreviewImageFailed(holder, originUrl) }
            }
            // Catches the case where the image is already on the view by the next frame, for
            // example from Glide's memory cache, in case the success callback does not hide the
            // spinner.
            watchImageLoaded(holder, originUrl)
        }

        private fun onPreviewImageLoaded(holder: BannerViewHolder, originUrl: String) {
            // A recycled holder may now show a different URL. A late result for the old URL must
            // not hide the spinner of the new one.
            if (holder.ivOriginImage.tag != originUrl) {
                return
            }
            hideLoading(holder)
            onImageDisplayed()
        }

        private fun onPreviewImageFailed(holder: BannerViewHolder, originUrl: String) {
            // Stale failures are ignored for the same reason as stale successes. A failure only
            // removes the spinner and does not report the image as displayed.
            if (holder.ivOriginImage.tag != originUrl) {
                return
            }
            hideLoading(holder)
        }

        internal fun hideLoading(holder: BannerViewHolder) {
            holder.progressBar.gone()
        }

        private fun showLoading(holder: BannerViewHolder) {
            holder.progressBar.visible()
        }

        // Posts one check to the view's message queue. It reports a display only if the view still
        // carries this URL and has a drawable by then.
        private fun watchImageLoaded(holder: BannerViewHolder, originUrl: String) {
            val imageView = holder.ivOriginImage
            val progressBar = holder.progressBar
            //图片已显示时隐藏加载
            val watchRunnable = object : Runnable {
                override fun run() {
                    if (imageView.tag == originUrl && imageView.drawable != null) {
                        hideLoading(holder)
                        onImageDisplayed()
                    }
                }
            }
            imageView.post(watchRunnable)
        }
    }

    /**
     * Data-binding wrapper for the layout. The layout receives this activity as its activity
     * variable in initData, so it can read the observable fields below.
     */
    internal val binding: ActivityImagePreviewBinding by ActivityDataBindingDelegate(ActivityImagePreviewBinding::class.java, this)
    /**
     * True while slideshow or preview playback is running. The callback added in initData starts
     * or stops playback when it changes.
     */
    val startPreview: ObservableBoolean = ObservableBoolean()
    val currFileName = ObservableField<String>()
    val currFileInfo = ObservableField<String>()
    /**
     * The item on screen. The download composable collects it and resets its download state on
     * every emission.
     */
    internal val currFile = MutableStateFlow<ImgBrowser?>(null)
    /**
     * Whether the bottom info bar is visible. Setting it moves focus (info panel when showing,
     * preview-mode button when hiding) and slides the bar, but only when the value actually
     * changes.
     */
    private var showBottomBar: Boolean by Delegates.observable(true) { _, oldValue, newValue ->
        binding.apply {
            if (oldValue != showBottomBar) {
                if (newValue) {
                    flInfo.requestFocus()
                } else {
                    flPreviewMode.requestFocus()
                }
            }
        }
        if (oldValue != showBottomBar) {
            toggleBarShow(newValue)
        }
        // Showing the bar always restarts its three-second auto-hide timer. Hiding it ends that
        // timer (else its tick would stop a slideshow just started), and during a slideshow stops
        // the loop.
        if (newValue) {
            hideBottomBarTimer()
        } else {
            disposable?.dispose()
            if (startPreview.get()) {
                stopLoop()
            }
        }
    }

    /**
     * Page size for the forward and backward paging requests. The first request uses 8 instead.
     */
    private val pageLimit = 20
    /**
     * Share id and source user id from the intent. Blank or "0" values are sent as null in the
     * list requests.
     */
    internal var shareFid: String? = ""
    internal var fromUid: String? = ""
    /**
     * All items known so far, in display order. Backward paging inserts at the front and forward
     * paging appends, and each notifies the banner adapter.
     */
    internal val data = ArrayList<ImgBrowser>()
    /**
     * Sort key sent with every file_img_list request, chosen in initData.
     */
    private var order = ""

    /**
     * Subscription of the pending auto-hide timer, disposed whenever the timer restarts or the bar
     * is hidden.
     */
    private var disposable: Disposable? = null
    /**
     * Set while the show-bar animation runs. toggleBarShow ignores calls during that time.
     */
    internal var doingAnimation: Boolean = false

    @Inject
    lateinit var fileCommonDataSource: FileCommonDataSource

    private lateinit var focusBorder: FocusBorder

    //是否正在预加载
    internal var isPreLoading = false

    //自定义播放器
    private var player: PreviewVideoView? = null

    /**
     * The preview-mode popup. If it is still open, the auto-hide timer leaves the bar visible.
     */
    internal var previewPopup: BasePopupView? = null

    /**
     * Set when the slideshow is started from the preview-mode popup. In that mode page changes go
     * to startPlay instead of paging and button updates.
     */
    internal var startSlide: Boolean = false


    companion object {
        /**
         * 启动图片预览
         * @param context 上下文
         * @param fileItem 当前文件项
         * @param fid 文件ID
         * @param shareFid 分享ID，可为空
         * @param fromUid 用户ID，可为空
         * @param singleImage 是否单图预览
         */
        fun start(
            context: Context, 
            fileItem: FileItem, 
            fid: String, 
            shareFid: String? = null, 
            fromUid: String? = null, 
            singleImage: Boolean = false
        ) {
            // The extra keys here must match the ones initData reads back. The FileItem must be
            // Parcelable because it is read with getParcelableExtra.
            val intent = Intent(context, ImagePreviewActivity::class.java)
            intent.putExtra("fid", fid)
            intent.putExtra("data", fileItem)
            intent.putExtra("shareFid", shareFid)
            intent.putExtra("fromUid", fromUid)
            intent.putExtra("singleImage", singleImage)
            context.startActivity(intent)
        }
    }

    /**
     * Maps the pager's current position to the underlying list item. Returns null when there is no
     * adapter yet or when BannerIndex.resolve cannot map the position.
     */
    internal fun currentBannerItem(): ImgBrowser? {
        val adapter = binding.banner.adapter ?: return null
        val realIndex = BannerIndex.resolve(
            adapter.getRealPosition(binding.banner.currentItem),
            adapter.realCount
        ) ?: return null
        return adapter.getData(realIndex) as? ImgBrowser
    }

    private fun downloadCurrent() {
        // Videos open a quality picker. Every other file goes straight to a download-URL request.
        if (CommonUtils.isVideoFile(currFile.value?.file_name)) {
            execute {
                //获取所在目录，分享目录为准
                val fileAndParentInfo =
                    fileCommonDataSource.getFileAndParentInfo(currFile.value?.fid ?: "")
                // IMDb ids are fetched so the quality dialog receives them. A missing response or
                // missing ids become empty strings.
                val videoInfo: VideoInfo? = doRequest<VideoInfo>(
                    Api.getFileImdbInfo2(
                        currFile.value?.fid,
                        currFile.value?.oss_fid
                    )
                )
                val oImdbId = videoInfo?.imdb_info?.imdb_id ?: ""
                val oPImdbId = videoInfo?.imdb_info?.parent_imdb_id ?: ""
                ChooseQualityDialog.newInstance(
                    fileAndParentInfo.currFileInfo,
                    fileAndParentInfo.parentShareFileInfo?.getUsefulFid() ?: "",
                    fileAndParentInfo.parentShareFileInfo?.getUsefulUid() ?: "",
                    oImdbId,
                    oPImdbId
                ).show(
                    supportFragmentManager,
                    "ChooseQualityDialog"
                )
            }.onStart {
                showLoadingView()
            }.onSuccess {
                hideLoadingView()
            }.onError {
                hideLoadingView()
                ToastUtils.showShort("Load failed:${it.message}")
            }
        } else {
            execute {
                getDownloadUrl(currFile.value?.fid ?: "")
            }.onStart {
                showLoadingView()
            }.onSuccess {
                hideLoadingView()
            }.onError {
                hideLoadingView()
                ToastUtils.showShort("Load failed:${it.message}")
            }
        }
    }

    //获取视频下载地址
    private suspend fun getDownloadUrl(fid: String): List<DownloadUrl> {
        //获取所在目录，分享目录为准
        val fileAndParentInfo = fileCommonDataSource.getFileAndParentInfo(currFile.value?.fid ?: "")
        val listData: JsonArray = doRequest<JsonArray>(
            Api.fileDownloadUrl(
                arrayListOf(currFile.value?.fid ?: ""),
                fileAndParentInfo.parentShareFileInfo?.getUsefulFid(),
                fileAndParentInfo.parentShareFileInfo?.getUsefulUid()
            )
        )
        // An empty server array gives an empty list, which also makes the first-element check
        // below safe.
        if (listData.size() == 0) {
            return emptyList()
        }
        //有hls_quality_list时按DownloadUrlItem解析，否则按DownloadUrl解析
        if ((listData.get(0) as JsonObject).get("hls_quality_list") != null) {
            val data = GSON.fromJson(
                listData.toString(),
                Array<DownloadUrlItem>::class.java
            )?.toList() ?: ArrayList()
            return if (data.isNotEmpty()) {
                val first = data.first()
                // The first ordinary quality is the reference entry, and its oss_fid, runtime and
                // fid are copied onto every quality and HLS entry. With no quality entries the
                // fields become null and runtime 0.
                val originalQuality = first.quality_list.firstOrNull()
                val qualityList = first.quality_list.map { value ->
                    value.apply {
                        oss_fid = originalQuality?.oss_fid
                        runtime = originalQuality?.runtime ?: 0
                        this.fid = originalQuality?.fid
                    }
                }

                val hlsQualityList = first.hls_quality_list.map { value ->
                    value.apply {
                        if (value.bit_rate != 0) {
                            // Converts bits per second to megabytes per second. For example,
                            // 16777216 / (1024 × 1024 × 8) gives "2.0 MB/s". A zero bit_rate
                            // leaves bitrate as it was.
                            bitrate = String.format("%.1f MB/s", value.bit_rate / (1024.0 * 1024.0 * 8))
                        }
                        runtime = originalQuality?.runtime ?: 0
                        isHls = true
                        oss_fid = originalQuality?.oss_fid
                        this.fid = originalQuality?.fid
                    }
                }
                // Ordinary qualities come first, followed by the HLS qualities marked with isHls.
                qualityList + hlsQualityList
            } else {
                emptyList()
            }
        } else {
            val data = GSON.fromJson(
                listData.toString(),
                Array<DownloadUrl>::class.java
            )?.toList() ?: ArrayList()
            return if (data.isNotEmpty()) {
                val first = data.first()
                // Without HLS data each quality entry is copied into a fresh DownloadUrl, and fid
                // comes from the parameter rather than from the response.
                return first.quality_list.map { value ->
                    val downloadUrl = DownloadUrl()
                    downloadUrl.quality = value.quality
                    downloadUrl.oss_fid = value.oss_fid
                    downloadUrl.fid = fid
                    downloadUrl.runtime = value.runtime
                    downloadUrl.download_url = value.download_url
                    downloadUrl.bitrate = value.bitrate
                    downloadUrl.file_size = value.file_size
                    downloadUrl.is_265 = value.is_265
                    downloadUrl
                }
            } else {
                emptyList()
            }
        }
    }

    /**
     * Initial load with slide_type "both", which requests items on both sides of fid (8 per page).
     * On success the list becomes the banner's data.
     */
    private fun getImageUrls(fid: String, shareFid: String?, fromUid: String?) {
        requestApiList<ImgBrowser>(lifecycleScope) {
            setApi(
                HttpRequest.post("file_img_list")
                    .param("order", order)
                    .param("file_type", "img_and_video")
                    .param("slide_type", "both")
                    .param("fid", fid)
                    .param("pagelimit", 8)
                    .param(
                        "share_fid",
                        if (shareFid.isNullOrBlank() || shareFid == "0") null else shareFid
                    )
                    .param(
                        "from_uid",
                        if (fromUid.isNullOrBlank() || fromUid == "0") null else fromUid
                    )
                    .request()
            )
            onSuccess {
                getImageUrlsSuccess(fid, it)
            }
            onFail {
                getImageUrlsError(it)
            }
        }
    }

    /**
     * Appends the first page, builds the pager on the opened fid, and for a non-image entry shows
     * the play-mode control.
     */
    private fun getImageUrlsSuccess(fid: String, it: ArrayList<ImgBrowser>) {
        data.addAll(it)
        initBanner(data, fid)
        val fileItem = intent.getParcelableExtra<FileItem>("data")!!
        binding.pbLoading.gone()
        if (!CommonUtils.isPicFile(fileItem.file_name)) {
            binding.flPlayMode.visible()
            // The 300 ms delay lets the pager settle before focus moves to the play button and the
            // bar hides.
            binding.ivPlay.postDelayed({
                showPlayButtonAndHideBar()
            }, 300)
        }
    }

    /**
     * Hiding the bar first matters: its delegate moves focus to the preview-mode button, and the
     * requestFocus below then takes focus back for the play button.
     */
    private fun showPlayButtonAndHideBar() {
        showBottomBar = false
        binding.ivPlay.visible()
        binding.ivPlay.requestFocus()
    }

    private fun getImageUrlsError(it: ApiException) {
        binding.pbLoading.gone()
        ToastUtils.showShort("Load failed:${it.message}")
    }


    /**
     * Fetches up to pageLimit items before fid and inserts them at the front. Failures are
     * ignored, so the next page selection near the start can simply request again.
     */
    internal fun getImgUrlsBackward(fid: String, shareFid: String?, fromUid: String?) {
        requestApiList<ImgBrowser>(lifecycleScope) {
            setApi(
                HttpRequest.post("file_img_list")
                    .param("order", order)
                    .param("slide_type", "backward")
                    .param("file_type", "img_and_video")
                    .param("fid", fid)
                    .param("pagelimit", pageLimit)
                    .param(
                        "share_fid",
                        if (shareFid.isNullOrBlank() || shareFid == "0") null else shareFid
                    )
                    .param(
                        "from_uid",
                        if (fromUid.isNullOrBlank() || fromUid == "0") null else fromUid
                    )
                    .request()
            )
            onSuccess { list ->
                if (list.isNotEmpty()) {
                    data.addAll(0, list)
                    binding.banner.adapter.notifyItemRangeInserted(0, list.size)
                }
            }
            onFail {
            }
        }
    }

    /**
     * Fetches up to pageLimit items after fid and appends them. The inserted range starts at the
     * old size. For example, 10 items plus 20 new ones notify range 10..29.
     */
    internal fun getImgUrlsForward(fid: String, shareFid: String?, fromUid: String?) {
        requestApiList<ImgBrowser>(lifecycleScope) {
            setApi(
                HttpRequest.post("file_img_list")
                    .param("order", order)
                    .param("slide_type", "forward")
                    .param("file_type", "img_and_video")
                    .param("fid", fid)
                    .param("pagelimit", pageLimit)
                    .param(
                        "share_fid",
                        if (shareFid.isNullOrBlank() || shareFid == "0") null else shareFid
                    )
                    .param(
                        "from_uid",
                        if (fromUid.isNullOrBlank() || fromUid == "0") null else fromUid
                    )
                    .request()
            )
            onSuccess { list ->
                if (list.isNotEmpty()) {
                    data.addAll(list)
                    binding.banner.adapter.notifyItemRangeInserted(data.size - list.size, list.size)
                }
            }
            onFail {

            }
        }
    }

    /**
     * Builds the page transformer by class name from the stored effect setting. A value X resolves
     * to XTransformer in the transformer package, and a name with no such class falls back to the
     * accordion effect.
     */
    private fun getPageTransform(): ViewPager2.PageTransformer {
        val effect = PicSwitchEffectLiveData.get().value!!
        return try {
            val clazz = Class.forName("com.bradetro.febboxtv.view.widget.transformer.${effect}Transformer")
            clazz.newInstance() as ViewPager2.PageTransformer
        } catch (e: ClassNotFoundException) {
            AccordionTransformer()
        }
    }

    /**
     * Single-image mode requests only this file's download URLs and shows the result as a one-item
     * banner. The loading view is tied to this activity.
     */
    private fun getSingleImageUrl(fid: String, shareFid: String?, fromUid: String?) {
        requestApiList<DownloadUrl>(lifecycleScope) {
            setApi(
                callRequest(
                    Api.fileDownloadUrl(
                        arrayListOf(fid ?: ""),
                        shareFid,
                        fromUid
                    )
                )
            )
            setLoadingView(this@ImagePreviewActivity)
            onSuccess {
                getSingleImageUrlSuccess(shareFid, fid, it)
            }
            onFail {
                getSingleImageUrlError(it)
            }
        }
    }

    private fun getSingleImageUrlSuccess(shareFid: String?, fid: String, it: ArrayList<DownloadUrl>) {
        if (it.isNotEmpty()) {
            // Converts the first DownloadUrl into an ImgBrowser by JSON round trip, so only fields
            // with matching names carry over. An empty result leaves the banner uncreated.
            val singleImg = JSON.parseObject(JSON.toJSONString(it.first()), ImgBrowser::class.java)
            data.add(singleImg)
            initBanner(data, CommonUtils.getUsefulId(shareFid, fid) ?: "")
            val fileItem = intent.getParcelableExtra<FileItem>("data")!!
            binding.pbLoading.gone()
            if (!CommonUtils.isPicFile(fileItem.file_name)) {
                binding.flPlayMode.visible()
                binding.ivPlay.postDelayed({
                    showPlayButtonAndHideBar()
                }, 300)
            }
        }
    }

    private fun getSingleImageUrlError(it: ApiException) {
        binding.pbLoading.gone()
        ToastUtils.showShort("Load failed:${it.message}")
    }

    /**
     * Restarts the three-second auto-hide countdown, replacing any pending one. The timer is tied
     * to the activity lifecycle.
     */
    internal fun hideBottomBarTimer() {
        disposable?.dispose()
        Observable.timer(3L, TimeUnit.SECONDS)
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(this))
            .subscribeTo(onSubscribe = {
                disposable = it
            }, onTick = {
                previewPopup?.let {
                    if (!it.isShow) {
                        // Focus moves to the container before the bar hides, so focus does not
                        // stay on a control that is sliding off screen.
                        binding.flContainer.requestFocus()
                        showBottomBar = false
                    }
                } ?: run {
                    binding.flContainer.requestFocus()
                    showBottomBar = false
                }
            })
    }

    /**
     * Selects the item whose fid matches, fills the caption and currFile from it, then configures
     * the banner. If no item matches, k is -1 and the caption fields are left untouched.
     */
    private fun initBanner(imgList: ArrayList<ImgBrowser>, fid: String) {
        binding.pbLoading.gone()
        val k = imgList.indexOfFirst {
            it.fid == fid
        }
        if (k != -1) {
            val img = imgList[k]
            currFileName.set(img.file_name)
            currFile.value = img

            if (CommonUtils.isVideoFile(img.file_name)) {
                binding.downloadView.visible()
            } else {
                binding.downloadView.gone()
            }

            // The caption is the size followed by the upload time. add_time is multiplied by 1000
            // before formatting, so it is treated as seconds. For example, 1,700,000,000 becomes
            // 1,700,000,000,000 ms.
            currFileInfo.set("${FileUtils.byte2FitMemorySize(img.file_size)} ${TimeUtils.formatTime2(img.add_time * 1000)}")
        }

        // Keeps two pages on each side built so neighbours are already loaded when the remote
        // moves.
        binding.banner.viewPager2.offscreenPageLimit = 2
        val adapter = ImageAdapter(this, imgList, {
            // Clicking an image brings the bar back. The second callback hides the activity
            // spinner once any page shows its picture.
            showBottomBar = true
        }, {
            binding.pbLoading.gone()
        })
        // Automatic looping is off and touch swiping is disabled, so pages move only through key
        // handling or the slideshow. The start position is k + 1 because pager index 0 holds a
        // copy of the last item.
        binding.banner.isAutoLoop(false)
            .setStartPosition(k + 1)
            .addPageTransformer(getPageTransform())
            .setUserInputEnabled(false)
            .setAdapter(adapter)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    //position为外层取到循环listui的index 需要根据currentItem计算实际position
                    val currentIndex = binding.banner.viewPager2.currentItem
                    // Pager indices include one padded copy at each end. For 5 items, index 0 maps
                    // to real item 4, index 6 to real item 0, and index 3 to real item 2.
                    val currentRealIndex = when {
                        currentIndex == 0 -> imgList.size - 1
                        // The padded end copy is pager index size + 1; it maps back to the real
                        // item 0.
                        currentIndex == imgList.size + 1 -> 0
                        else -> currentIndex - 1
                    }
                    val item = imgList[currentRealIndex]
                    currFileName.set(item.file_name)
                    val startTime = item.add_time
                    currFileInfo.set("${FileUtils.byte2FitMemorySize(item.file_size)} ${TimeUtils.formatTime2(startTime * 1000)}")
                    if (CommonUtils.isVideoFile(item.file_name)) {
                        binding.downloadView.visible()
                    } else {
                        binding.downloadView.gone()
                    }
                    this@ImagePreviewActivity.currFile.value = item

                    // In slideshow mode a selection stops the auto-loop and hands the item to
                    // startPlay. The player's completion callback restarts the loop, so the
                    // slideshow advances only after playback finishes.
                    if (startSlide) {
                        stopLoop()
                        startPlay(item)
                    } else {
                        val nextIndex = (currentRealIndex + 1) % imgList.size

                        // Paging triggers on nextIndex. When the next item is the last one, the
                        // forward request starts from the fourth item from the end. For example,
                        // with 10 items, arriving at item 8 fetches forward from item 6, and lists
                        // shorter than 4 skip this.
                        if (imgList.size != 1 && nextIndex == imgList.size - 1) {
                            if (imgList.size - 1 - 3 >= 0) {
                                isPreLoading = true
                                getImgUrlsForward(imgList[imgList.size - 1 - 3].fid, shareFid, fromUid)
                            }
                        } else if (imgList.size != 1 && (nextIndex in 2..4)) {
                            isPreLoading = true
                            getImgUrlsBackward(imgList[0].fid, shareFid, fromUid)
                        }

                        val isPicFile = CommonUtils.isPicFile(item.file_name)
                        if (isPicFile) {
                            binding.downloadView.gone()
                        } else {
                            binding.downloadView.visible()
                        }
                        binding.ivPlay.gone()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
    }

    /**
     * Order matters: the player engine is configured before any player is made, the focus border
     * exists before setBtnFocus uses it in initView's focus listeners, and binding.activity is set
     * before the layout reads the fields.
     */
    override fun initData() {
        PlayerEngineLivaData.get().value?.let {
            initPlayerEngineParam(it)
        }
        focusBorder = CommonUtils.getFocusBorder(this)
        binding.ivPlay.focusScaleValue(focusBorder, 1.2f)

        binding.activity = this
        startPreview.addOnPropertyChangedCallback(object:
            androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) {
                (sender as? ObservableBoolean)?.let {
                    if (it.get()) {
                        // With no resolvable current item, turning preview on does nothing. The
                        // preview-mode button also stays visible.
                        val currentBannerItem = currentBannerItem() ?: return
                        //隐藏预览模式按钮
                        binding.flPreviewMode.gone()
                        if (!CommonUtils.isPicFile(currentBannerItem.file_name)) {
                            startPlay(currentBannerItem)
                        } else {
                            startLoop()
                        }
                    } else {
                        stopLoop()
                    }
                }
            }
        })
        val fid = intent.getStringExtra("fid")
        shareFid = intent.getStringExtra("shareFid")
        fromUid = intent.getStringExtra("fromUid")
        // In the "Independent" sort mode the order is stored per folder and looked up by fid.
        // Otherwise the global file_order setting is used, with name_asc as the default.
        order = if (SettingManager.getSortMode() == "Independent") {
            FileSortHelper.getInstance().getFileSort(fid?: "")
        } else {
            SPStaticUtils.getString("file_order", "name_asc")!!
        }
        val fileItem = intent.getParcelableExtra<FileItem>("data")!!
        val singleImage = intent.getBooleanExtra("singleImage", false)
        // The list request uses the FileItem's usable fid. Single-image mode uses fid_org or fid
        // through getUsefulId and hides the preview-mode button, because a slideshow over one item
        // has nothing to switch to.
        if (!singleImage) {
            getImageUrls(fileItem.getUsefulFid(), shareFid, fromUid)
        } else {
            getSingleImageUrl(
                CommonUtils.getUsefulId(fileItem.fid_org, fileItem.fid) ?: "",
                shareFid,
                fromUid
            )
            binding.flPreviewMode.gone()
        }

        //图片文件显示预览模式
        if (CommonUtils.isPicFile(fileItem.file_name)) {
            binding.flPlayer.gone()
            binding.flPlayMode.gone()
            binding.flPreviewMode.visible()
            binding.ivPlay.gone()
            // Posting waits until the view is laid out, so focus lands on the button before the
            // bar hides.
            binding.flPreviewMode.post {
                binding.flPreviewMode.requestFocus()
                showBottomBar = false
            }
        }
    }


    override fun initListener() {
        binding.ivPlay.setOnClickListener {
            // The play button opens the current item in the full VideoPlayActivity, not in the
            // inline preview player.
            onImageDownloadClick()
        }
        binding.flPlayMode.setOnClickListener {
            showPlayModePopup(it)
        }
        binding.flPreviewMode.setOnClickListener {
            showPreviewModePopup(it)
        }
        binding.tvContinue.setOnClickListener {
            // tvContinue hides the bar and resumes the slideshow loop. tvExit ends preview mode.
            stopPreviewAndPlay(it)
        }
        binding.tvExit.setOnClickListener {
            onStartPreviewKey(it)
        }
    }

    override fun initView() {
        // The download control is a Compose view inside the binding layout, themed by FebBoxTheme.
        binding.downloadView.setContent {
            renderThemedContent()
        }
        // These six controls restart the auto-hide timer or pause the slideshow when they gain
        // focus, and they draw the focus border.
        setBtnFocus(
            binding.flPreviewMode,
            binding.flInfo,
            binding.tvContinue,
            binding.tvExit,
            binding.flPlayMode,
            binding.ivPlay
        )
    }

    override fun onBackPressed() {
        // The first Back press hides the bar, and only a Back press with the bar hidden leaves the
        // activity.
        if (showBottomBar) {
            showBottomBar = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Releases every GSY player and stops and destroys the banner before the activity is torn
        // down.
        GSYVideoManager.releaseAllVideos()
        binding.banner.stop()
        binding.banner.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only while the bar is hidden do arrows control the carousel. Up or Down reveals the bar,
        // and Left or Right changes the page. With the bar visible, keys fall through to normal
        // focus navigation.
        if (!showBottomBar && event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                    showBottomBar = true
                    return true
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    val size = binding.banner.itemCount
                    if (size != 0) {
                        val i = (binding.banner.currentItem - 1) % size
                        binding.banner.currentItem = i
                    }
                    return true
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    val size = binding.banner.itemCount
                    if (size != 0) {
                        // Wraps to the first index at the end. For example, with itemCount 7 and
                        // currentItem 6 the result is 0. The check skips a move onto the same
                        // page, which happens when itemCount is 1.
                        val i = (binding.banner.currentItem + 1) % size
                        if (i != binding.banner.currentItem) {
                            binding.banner.currentItem = i
                        }
                    }
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
        // Resumes the banner only while preview mode is on, matching the stop in onStop.
        if (startPreview.get()) {
            binding.banner.start()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.banner.stop()
        // A playing inline video is paused, not released, when the activity goes to the
        // background.
        player?.let {
            if (it.isInPlayingState) {
                it.onVideoPause()
            }
        }
    }

    /**
     * While not previewing, focus on any of these restarts the auto-hide timer. During preview it
     * stops the banner's auto-loop. The focus border then moves to the view at 1.1 scale.
     */
    private fun setBtnFocus(vararg view: View) {
        view.forEach {
            it.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    if (!startPreview.get()) {
                        hideBottomBarTimer()
                    } else {
                        binding.banner.isAutoLoop(false)
                        binding.banner.stop()
                    }
                    if (hasFocus) {
                        focusBorder.onFocus(v, FocusBorder.OptionsFactory.get(1.1f, 1.1f, 0f))
                    }
                    focusBorder.setVisible(hasFocus)
                }
            }
        }
    }

    /**
     * Slides the bar by its own height relative to where it is now. A call that arrives while the
     * show animation is running is dropped, so the bar cannot drift beyond its two positions.
     */
    internal fun toggleBarShow(show: Boolean) {
        if (doingAnimation) return
        if (show) {
            binding.llBottom.animate()
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        doingAnimation = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        doingAnimation = false
                    }

                    override fun onAnimationStart(animation: Animator) {
                        doingAnimation = true
                    }
                }).translationYBy(-binding.llBottom.height.toFloat())
        } else {
            binding.llBottom.animate()
                .setInterpolator(AccelerateDecelerateInterpolator())
                .translationYBy(binding.llBottom.height.toFloat())

            // Focus moves to the container while the bar slides down, so focus does not stay
            // inside the hidden bar.
            binding.flContainer.requestFocus()
        }
    }

    internal fun startLoop() {
        // The one-second delay gives the bar time to slide away before the first auto-advance. The
        // interval setting is in seconds. A key that showed the bar meanwhile stopped the slideshow.
        binding.banner.postDelayed({
            if (showBottomBar) return@postDelayed
            binding.banner.requestFocus()
            // The interval setting is converted to milliseconds. For example, 5 becomes 5000 ms
            // between pages. The transformer is rebuilt so a newly chosen effect applies.
            binding.banner.setLoopTime(PicIntervalLiveData.get().value!! * 1000L)
            binding.banner.setPageTransformer(getPageTransform())
            binding.banner.isAutoLoop(true)
            binding.banner.start()
        }, 1000)
        binding.flPreviewMode.gone()
    }

    /**
     * Replaces any existing player with a fresh PreviewVideoView in flPlayer and starts the item's
     * download_url at once. Releasing all GSY videos first ensures only one inline video plays.
     */
    internal fun startPlay(playUrl: ImgBrowser) {
        binding.flPlayer.visible()
        binding.ivPlay.gone()
        GSYVideoManager.releaseAllVideos()
        binding.flPlayer.removeAllViews()
        player = PreviewVideoView(this).apply {
            setVideoAllCallBack(object : GSYSampleCallBack() {
                // At the end of a video, preview mode returns to the image loop. Outside preview
                // mode the player hides and the play button comes back.
                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    if (startPreview.get()) {
                        startLoop()
                    } else {
                        binding.flPlayer.gone()
                        binding.ivPlay.visible()
                    }
                }
            })
        }

        binding.flPlayer.addView(player!!)

        player!!.setUp(playUrl.download_url, false, playUrl.file_name)

        player!!.startPlayLogic()
    }

    /**
     * Despite its name this opens VideoPlayActivity, converting the current banner item to a
     * FileItem by JSON round trip. It does nothing when there is no current item.
     */
    private fun onImageDownloadClick() {
        val currentBannerItem = currentBannerItem() ?: return
        VideoPlayActivity.start(
            this,
            JSON.parseObject(JSON.toJSONString(currentBannerItem), FileItem::class.java),
            shareFid,
            fromUid,
            false
        )
    }

    /**
     * The popup above the play-mode control offers full-screen playback or inline preview
     * playback.
     */
    private fun showPlayModePopup(anchor: View) {
        XPopup.Builder(this)
            .hasShadowBg(false)
            .atView(binding.flPlayMode)
            .popupPosition(PopupPosition.Top)
            .offsetY(20.dp2Px())
            .asCustom(PlayModeSettingPopupView(this).apply {
                setListener({
                    startPlayCurrent()
                }, {
                    focusPreviewMode()
                })
            }).show()
    }

    private fun startPlayCurrent() {
        val currentBannerItem = currentBannerItem()
        if (currentBannerItem != null) {
            VideoPlayActivity.start(
                this,
                JSON.parseObject(JSON.toJSONString(currentBannerItem), FileItem::class.java),
                shareFid,
                fromUid,
                false
            )
        }
    }

    /**
     * Hiding the bar also disposes the auto-hide timer, so its tick cannot interfere with the loop
     * starting a second later.
     */
    private fun stopPreviewAndPlay(anchor: View) {
        showBottomBar = false

        startLoop()
    }

    /**
     * The popup is stored so the auto-hide timer can see it is open. When it closes outside
     * preview mode, the countdown starts again.
     */
    private fun showPreviewModePopup(anchor: View) {
        previewPopup = XPopup.Builder(this)
            .hasShadowBg(false)
            .atView(binding.flPreviewMode)
            .popupPosition(PopupPosition.Top)
            .offsetY(20.dp2Px())
            .setPopupCallback(object : SimpleCallback() {
                override fun onHide(popupView: BasePopupView?) {
                    super.onHide(popupView)
                    if (!startPreview.get()) {
                        hideBottomBarTimer()
                    }
                }
            }).asCustom(
                PreviewModeSettingPopupView(this, this, {
                    startPreviewSlideshow()
                }, {
                    showPlaybackIntervalDialog()
                }, {
                    showPicSwitchEffectDialog()
                })
            ).show()
    }

    private fun showPicSwitchEffectDialog() {
        PicSwitchEffectFragment().show(supportFragmentManager, "PicSwitchEffectFragment")
    }

    private fun startPreviewSlideshow() {
        // The 100 ms delay lets the popup close first. startPreview is set before startSlide, so
        // the preview callback (loop or playback start) runs while startSlide is still false.
        binding.banner.postDelayed({
            showBottomBar = false

            startPreview.set(true)
            startSlide = true
        }, 100)
    }

    private fun showPlaybackIntervalDialog() {
        PlaybackIntervalFragment().show(supportFragmentManager, "PlaybackIntervalFragment")
    }

    /**
     * Leaves preview mode and clears slideshow mode. For a video it releases the inline player and
     * puts focus back on the play button.
     */
    private fun onStartPreviewKey(anchor: View) {
        startPreview.set(false)
        startSlide = false
        val currentBannerItem = currentBannerItem() ?: return
        if (CommonUtils.isVideoFile(currentBannerItem.file_name)) {
            binding.ivPlay.visible()
            binding.ivPlay.requestFocus()
            binding.flPlayer.gone()
            stopPlay()
        }
    }

    private fun focusPreviewMode() {
        val currentBannerItem = currentBannerItem() ?: return
        // Setting startPreview true also runs the preview callback, which plays videos and loops
        // images. startPlay is then called explicitly for the current item, and the bar is hidden.
        startPreview.set(true)
        binding.flPlayer.visible()
        startPlay(currentBannerItem)
        binding.ivPlay.gone()
        showBottomBar = false
    }

    /**
     * Stops automatic paging and shows the preview-mode button again. The 200 ms delay lets the
     * button become visible before it takes focus.
     */
    internal fun stopLoop() {
        binding.banner.isAutoLoop(false)
            .stop()
        binding.flPreviewMode.visible()
        binding.flPreviewMode.postDelayed({
            binding.flPreviewMode.requestFocus()
        }, 200)
    }

    internal fun stopPlay() {
        player?.release()
        GSYVideoManager.releaseAllVideos()
    }

    @OptIn(UnstableApi::class)
    private fun initPlayerEngineParam(playerEngine: PlayerEngine) {
        // Picks GSY's player backend from the engine setting. IJK uses silent logging, MediaCodec
        // and texture rendering, EXO uses surface rendering, and VLC changes only the manager.
        when(playerEngine) {
            PlayerEngine.IJK -> {
                IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT)
                PlayerFactory.setPlayManager(CustomIjkPlayerManager::class.java)
                GSYVideoType.enableMediaCodec()
                GSYVideoType.setRenderType(GSYVideoType.TEXTURE)
            }
            PlayerEngine.VLC -> {
                PlayerFactory.setPlayManager(VlcPlayerManager::class.java)
            }
            PlayerEngine.EXO -> {
                PlayerFactory.setPlayManager(CustomExoPlayerManager::class.java)
                GSYVideoType.setRenderType(GSYVideoType.SUFRACE)
            }
        }
    }

    @Composable
    private fun renderThemedContent() {
        FebBoxTheme {
            renderCardContent()
        }
    }

    @Composable
    private fun renderCardContent() {
        // State is held in remember, so it lasts across recompositions of the download button but
        // not beyond its composition.
        var dropdownMenuExpanded by remember { mutableStateOf(false) }
        var currentDownloadFile by remember { mutableStateOf<DownloadFile?>(null) }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(modifier = Modifier.padding(12.dp)) {
                CardBlackAlphaContainer(
                    modifier = Modifier.size(66.dp, 40.dp),
                    onClick = {
                        if (currentDownloadFile == null) {
                            downloadCurrent()
                        } else {
                            dropdownMenuExpanded = true
                        }
                    }
                ) {
                    renderDownloadContainer(
                        currentDownloadFile = { currentDownloadFile },
                        onCurrentDownloadFileChange = { currentDownloadFile = it },
                        dropdownMenuExpanded = { dropdownMenuExpanded },
                        onDropdownMenuExpandedChange = { dropdownMenuExpanded = it },
                    )
                }
            }
        }
    }

    @Composable
    private fun BoxScope.renderDownloadContainer(
        currentDownloadFile: () -> DownloadFile?,
        onCurrentDownloadFileChange: (DownloadFile?) -> Unit,
        dropdownMenuExpanded: () -> Boolean,
        onDropdownMenuExpandedChange: (Boolean) -> Unit,
    ) {
        // The key never changes, so this collector starts once and runs for the composable's
        // lifetime. Every new currFile value, including the first, clears the tracked download so
        // the menu cannot act on the previous item.
        LaunchedEffect(true) {
            currFile.collect {
                onCurrentDownloadFileChange(null)
            }
        }
        Column(modifier = Modifier.align(Alignment.Center)) {
            if (dropdownMenuExpanded()) {
                // Without a tracked download the status falls back to 3 for both the menu actions
                // and the status icon.
                val actions = getDownloadActions(currentDownloadFile()?.status ?: 3)
                PopupActions(actions = actions,
                    expanded = true,
                    onDismissRequest = { onDropdownMenuExpandedChange(false) }) {
                        actionIndex, actionText ->
                    if (actionText == getString(R.string.delete)) {
                        DownloadFileService.deleteDownload(
                            this@ImagePreviewActivity,
                            arrayListOf(currentDownloadFile()!!)
                        )
                    } else if (actionText == getString(R.string.waiting) || actionText == getString(R.string.downloading)) {
                        DownloadFileService.toggleDownload(
                            this@ImagePreviewActivity,
                            currentDownloadFile()!!
                        )
                    }
                }
            }
            DownloadStatus(status = currentDownloadFile()?.status ?: 3,
                downloaded = currentDownloadFile()?.downloadSize ?: 0L,
                total = currentDownloadFile()?.size ?: 0L,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
