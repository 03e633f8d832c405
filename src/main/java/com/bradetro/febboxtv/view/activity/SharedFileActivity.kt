/*
 * Shows one of two paged file lists, either files the user shared or files shared with the user,
 * picked by a boolean extra when the activity starts. initData adds SharedListFragment when the
 * extra is true and ReceiveSharedListFragment otherwise, placing it in R.id.contentFragment. Both
 * fragments extend BaseListFragment. getServiceData requests the current page, and loadLocalData
 * reads a cached copy of that same request on the IO dispatcher and switches to Main to report the
 * outcome. Each FileItem gets viewType 1 or 2, and that value selects the row layout in
 * registerItemType and the branch taken in initHolder; onItemClick sends a tapped item to a
 * directory, image, video, audio or fallback screen.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseListFragment
import com.bradetro.febboxtv.base.BaseSimpleActivity
import com.bradetro.febboxtv.http.API
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.ReceiveFileResponse
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.FragmentUtils
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.format2
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.param
import com.bradetro.febboxtv.utils.request
import com.bradetro.febboxtv.utils.toJson
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.detail.ImagePreviewActivity
import com.bradetro.febboxtv.view.detail.UnSupportPreviewActivity
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xiaolei.OkhttpCacheInterceptor.Catch.CacheManager
import io.reactivex.Observable
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity draws no content of its own; everything visible comes from the fragment that
 * initData adds.
 */
class SharedFileActivity : BaseSimpleActivity() {
    companion object {
        /**
         * A null context does nothing, because apply only runs its block on a non-null receiver;
         * the flag travels as the "isShared" extra that initData reads.
         */
        fun start(context: Context?, isShared: Boolean) {
            context?.apply {
                val starter = Intent(this, SharedFileActivity::class.java)
                    .putExtras(bundleOf("isShared" to isShared))
                startActivity(starter)
            }
        }
    }

    /**
     * The layout must contain R.id.contentFragment, which initData uses as the container for the
     * list fragment.
     */
    override fun getLayoutResId(): Int = R.layout.fragment_content

    override fun initView() {
    }

    override fun initData() {
        // A missing extra reads as false, so an intent built without start() shows the received
        // list.
        if (intent.getBooleanExtra("isShared", false))
            FragmentUtils.add(supportFragmentManager, SharedListFragment(), R.id.contentFragment)
        else
            FragmentUtils.add(supportFragmentManager, ReceiveSharedListFragment(), R.id.contentFragment)
    }

    override fun initListener() {

    }

    /**
     * Lists the user's own shares through Api.getSharedFile, 30 items a page, with video files
     * using the video row and all other items using the music-style row.
     */
    class SharedListFragment : BaseListFragment<FileItem, ReceiveFileResponse>() {
        override fun needLoadLocal(): Boolean {
            return true
        }

        /**
         * The arguments bundle is ignored. This only sets the item and page classes and the page
         * size, and mPageSize also feeds the cache key in loadLocalData, so changing it changes
         * which cached entry is looked up.
         */
        override fun getBundle(arguments: Bundle?) {
            mClass = FileItem::class.java
            mPageClass = ReceiveFileResponse::class.java
            mPageSize = 30
        }

        override fun getServiceData(): Observable<String> {
            // mCurrentPage and mPageSize are read each time this is called, so the request always
            // matches the page the base list is currently on.
            return request(Api.getSharedFile(mCurrentPage, mPageSize))
        }

        // 读取缓存
        override fun loadLocalData() {
            // Runs on the IO dispatcher because it reads the cache and parses JSON. Every outcome
            // switches to Main before calling back: a parsed code-1 response goes to
            // setLocalShareList, another code to finishLocalLoad, a missing or blank entry to
            // finishLocalLoadSecond, and any exception to finishLocalLoadThird.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // The key string is rebuilt from the same Api.getSharedFile call the network
                    // request uses: the base URL followed by the URL-decoded JSON of its
                    // parameters. A lookup only hits when this string is identical to the one the
                    // entry was stored under, so the page number and page size must match.
                    val url = API.BASE_URL + URLDecoder.decode(Api.getSharedFile(mCurrentPage, mPageSize).param().toJson(), "UTF-8")
                    // encryptMD5 turns that string into the cache key, and getCache may return
                    // null or blank; both count as a miss below.
                    val cacheObject = CacheManager.getInstance(context).getCache(CacheManager.encryptMD5(url))
                    if (!cacheObject.isNullOrBlank()) {
                        // The generic type is built at runtime from BaseResponse and
                        // ReceiveFileResponse because a plain class literal cannot carry the type
                        // argument.
                        val response = JSON.parseObject<BaseResponse<ReceiveFileResponse>>(cacheObject, RxUtils.buildType(BaseResponse::class.java, ReceiveFileResponse::class.java))
                        // Only code 1 counts as usable data; any other code ends the local load
                        // through finishLocalLoad without showing items.
                        if (response.code == 1) {
                            withContext(Dispatchers.Main) {
                                setLocalShareList(response, this@SharedListFragment)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                finishLocalLoad(this@SharedListFragment)
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            finishLocalLoadSecond(this@SharedListFragment)
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        finishLocalLoadThird(this@SharedListFragment)
                    }
                }
            }

        }

        override fun initItemLayout(): Int {
            return R.layout.fragment_rv_item
        }

        /**
         * The adapter uses this value to pick each row's layout, so viewType must already be 1 or
         * 2 for a layout registered in registerItemType to apply.
         */
        override fun initItemType(model: FileItem): Int {
            return model.viewType
        }

        override fun enableMultiAdapter(): Boolean {
            return true
        }

        override fun registerItemType(multiTypeDelegate: BaseMultiTypeDelegate<FileItem>) {
            // Type 1 covers every item whose name is not a video file, directories included. Type
            // 2 is the video row, whose score, rating, runtime and progress views initHolder
            // fills.
            multiTypeDelegate.addItemType(1, R.layout.item_recycler_music_view)
            multiTypeDelegate.addItemType(2, R.layout.fragment_rv_item_video)
        }

        override fun getData(model: ReceiveFileResponse): List<FileItem> {
            // A null share_list becomes an empty list, so a page without items is treated as empty
            // rather than failing.
            return model.share_list ?: ArrayList()
        }

        override fun initHolder(helper: BaseViewHolder, item: FileItem) {
            val ivBind = helper.getView<ImageView>(R.id.ivBind)
            // Badge precedence: is_shared == 1 shows the receive icon whatever fid_org holds.
            // Otherwise a fid_org of "0" or blank hides the badge, and any other value shows
            // read-only or read-write depending on read_only == 1. For example, is_shared 0,
            // fid_org "123" and read_only 0 gives ic_readwrite.
            when {
                item.is_shared == 1 -> {
                    ivBind.visible()
                    ivBind.setImageResource(R.drawable.ic_recv)
                }
                item.fid_org == "0" -> ivBind.gone()
                item.fid_org.isNullOrBlank() -> ivBind.gone()
                else -> {
                    ivBind.visible()
                    if (item.read_only == 1) {
                        ivBind.setImageResource(R.drawable.ic_readonly)
                    } else {
                        ivBind.setImageResource(R.drawable.ic_readwrite)
                    }
                }
            }
            helper.setText(R.id.tvDirAlbumTitle, item.file_name)
            // Only types 1 and 2 have a branch; an item with any other viewType gets just its
            // badge and title bound.
            when (item.viewType) {
                1 -> {
                    GlideUtils.loadWithCorner(context, CommonUtils.getFileRecIcon(item), helper.getView(R.id.ivPic), 8, CommonUtils.getFilePlaceHolder(item))
                }
                2 -> {
                    GlideUtils.loadWithCorner(context, CommonUtils.getFileIcon(item), helper.getView(R.id.ivPic), 8, CommonUtils.getFilePlaceHolder(item))
                    val tvScore = helper.getView<TextView>(R.id.tvScore)
                    val flTime = helper.getView<FrameLayout>(R.id.flTime)
                    val tvTime = helper.getView<TextView>(R.id.tvTime)
                    val tvQuality = helper.getView<TextView>(R.id.tvQuality)
                    // The season/episode label shows only when bind_imdb_info is present and its
                    // type is not 1.
                    if (item.bind_imdb_info?.type == 1) {
                        tvScore.gone()
                    } else if (item.bind_imdb_info == null) {
                        tvScore.gone()
                    } else {
                        tvScore.visible()
                        tvScore.text = "S${item.bind_imdb_info?.season?.format2()} E${item.bind_imdb_info?.episode?.format2()}"
                    }
                    val ratingRoot = helper.getView<TextView>(R.id.tvTvRating)
                    val llTvRating = helper.getView<LinearLayout>(R.id.llTvRating)
                    if (item.bind_imdb_info == null) {
                        llTvRating.gone()
                    } else {
                        llTvRating.visible()
                        // This reads as (rating ?: 0F) == 0F, since the elvis operator binds
                        // tighter than ==. A missing or zero rating shows "-.-", and a rating of
                        // 7.5 prints "7.5".
                        if (item.bind_imdb_info?.rating ?: 0F == 0F) {
                            ratingRoot.text = "-.-"
                        } else {
                            ratingRoot.text = "${item.bind_imdb_info?.rating ?: null}"
                        }
                    }
                    // A runtime of 0 hides the time box, and the quality label is only updated
                    // when runtime is non-zero. Otherwise runtime is treated as seconds and
                    // multiplied by 1000 before formatting, so 5400 is passed as 5400000.
                    if (item.runtime == 0L) {
                        flTime.gone()
                    } else {
                        flTime.visible()
                        tvTime.text = TimeUtils.stringForTime(item.runtime * 1000)
                        if (!item.quality.isNullOrBlank()) {
                            tvQuality.text = item.quality
                            tvQuality.visible()
                        } else tvQuality.gone()
                    }
                    val flProgress = helper.getView<LinearLayout>(R.id.flProgress)
                    val ivProgress = helper.getView<ImageView>(R.id.ivProgress)
                    val tvProgress = helper.getView<TextView>(R.id.tvProgressTime)
                    val videoProgress = item.video_progress
                    if (videoProgress == null) {
                        flProgress.gone()
                    } else {
                        // A zero runtime is filtered out first, so calPercent never receives a
                        // zero total. A result of "0" also hides the bar, so only videos with some
                        // recorded progress show a percentage.
                        if (videoProgress.runtime == 0) {
                            flProgress.gone()
                        } else {
                            val percent = TimeUtils.calPercent(videoProgress.seconds, videoProgress.runtime)
                            if (percent != "0") {
                                flProgress.visible()
                                tvProgress.text = "${percent}%"
                                ivProgress.setImageResource(R.drawable.ic_finished)
                            } else {
                                flProgress.gone()
                            }
                        }
                    }
                }
            }
        }

        override fun onItemClick(): OnItemClickListener {
            // Directories (is_dir 1) open MoreDirectoryFileActivity with getUsefulId(fid_org, fid)
            // as the folder id. Other files are matched by name in the order picture, video,
            // music, and the first check that matches wins. Anything unmatched goes to
            // UnSupportPreviewActivity.
            return OnItemClickListener { _, view, position ->
                val bean = mAdapter.getItem(position)
                when (bean.is_dir) {
                    1 -> {
                      MoreDirectoryFileActivity.start(context, bean.file_name, bean.parent_id,
                                    CommonUtils.getUsefulId(bean.fid_org, bean.fid),
                                    bean.fid_org, bean.from_uid)
                    }
                    else -> {
                        when {
                            CommonUtils.isPicFile(bean.file_name) -> {
                                context?.apply {
                                    ImagePreviewActivity.start(this, bean, bean.fid, bean.fid_org, bean.from_uid)
                                }
                            }
                            CommonUtils.isVideoFile(bean.file_name) -> {
                                // Video and audio previews start in a coroutine on the IO
                                // dispatcher. It belongs to this fragment's lifecycleScope, so it
                                // is cancelled if the fragment is destroyed first.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    openVideoPreview(this@SharedListFragment, bean)
                                }
                            }
                            CommonUtils.isMusicFile(bean.file_name) -> {
                                lifecycleScope.launch(Dispatchers.IO) {
                                    openAudioPreview(this@SharedListFragment, bean)
                                }
                            }
                            else -> {
                                context?.apply {
                                    UnSupportPreviewActivity.start(this, bean,
                                            CommonUtils.getUsefulId(bean.share_fid, bean.fid_org),
                                            CommonUtils.getUsefulId(bean.from_uid, bean.from_uid))
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Assigns the viewType that initItemType and registerItemType depend on: 2 for video file
         * names and 1 for everything else. A null list is skipped.
         */
        override fun doSomethingWithData(list: MutableList<FileItem>?) {
            list?.forEach {
                if (CommonUtils.isVideoFile(it.file_name))
                    it.viewType = 2
                else
                    it.viewType = 1
            }
        }
    }

    /**
     * Uses the same rows, layouts and badge rules as SharedListFragment, but its data comes from
     * Api.getReceiveFile, and it has its own cache callbacks and preview calls.
     */
    class ReceiveSharedListFragment : BaseListFragment<FileItem, ReceiveFileResponse>() {
        override fun needLoadLocal(): Boolean {
            return true
        }

        /**
         * Uses the same classes and page size as the shared list, and here too the page size is
         * part of the cache key built in loadLocalData.
         */
        override fun getBundle(arguments: Bundle?) {
            mClass = FileItem::class.java
            mPageClass = ReceiveFileResponse::class.java
            mPageSize = 30
        }

        override fun getServiceData(): Observable<String> {
            return request(Api.getReceiveFile(mCurrentPage, mPageSize))
        }

        override fun loadLocalData() {
            // Builds the key the same way from Api.getReceiveFile. A cached code-1 response goes
            // to setShareList, another code to afterLoadLocalDataFirst, a miss to
            // afterLoadLocalDataSecond and any exception to afterLoadLocalDataThird, each on Main.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val url = API.BASE_URL + URLDecoder.decode(Api.getReceiveFile(mCurrentPage, mPageSize).param().toJson(), "UTF-8")
                    val cacheObject = CacheManager.getInstance(context).getCache(CacheManager.encryptMD5(url))
                    if (!cacheObject.isNullOrBlank()) {
                        val result = JSON.parseObject<BaseResponse<ReceiveFileResponse>>(cacheObject, RxUtils.buildType(BaseResponse::class.java, ReceiveFileResponse::class.java))
                        if (result.code == 1) {
                            // viewType is set here, on the IO thread and before setShareList,
                            // using the same video-or-not rule as doSomethingWithData, so cached
                            // rows also get a registered layout. A null share_list skips this
                            // step.
                            result.data.share_list?.forEach {
                                if (CommonUtils.isVideoFile(it.file_name)) {
                                    it.viewType = 2
                                } else {
                                    it.viewType = 1
                                }
                            }
                            withContext(Dispatchers.Main) {
                                setShareList(result)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                afterLoadLocalDataFirst()
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            afterLoadLocalDataSecond()
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        afterLoadLocalDataThird()
                    }
                }
            }
        }

        override fun initItemLayout(): Int {
            return R.layout.fragment_rv_item
        }

        override fun initItemType(model: FileItem): Int {
            return model.viewType
        }

        override fun enableMultiAdapter(): Boolean {
            return true
        }

        override fun registerItemType(multiTypeDelegate: BaseMultiTypeDelegate<FileItem>) {
            multiTypeDelegate.addItemType(1, R.layout.item_recycler_music_view)
            multiTypeDelegate.addItemType(2, R.layout.fragment_rv_item_video)
        }

        override fun getData(model: ReceiveFileResponse): MutableList<FileItem> {
            return model.share_list ?: ArrayList()
        }

        /**
         * Binding follows the same order as SharedListFragment.initHolder: badge first, then
         * title, then the views for the item's type.
         */
        override fun initHolder(helper: BaseViewHolder, item: FileItem) {
            val ivBind = helper.getView<ImageView>(R.id.ivBind)
            when {
                item.is_shared == 1 -> {
                    ivBind.visible()
                    ivBind.setImageResource(R.drawable.ic_recv)
                }
                item.fid_org == "0" -> ivBind.gone()
                item.fid_org.isNullOrBlank() -> ivBind.gone()
                else -> {
                    ivBind.visible()
                    if (item.read_only == 1) {
                        ivBind.setImageResource(R.drawable.ic_readonly)
                    } else {
                        ivBind.setImageResource(R.drawable.ic_readwrite)
                    }
                }
            }
            helper.setText(R.id.tvDirAlbumTitle, item.file_name)
            when (item.viewType) {
                1 -> {
                    GlideUtils.loadWithCorner(context, CommonUtils.getFileRecIcon(item), helper.getView(R.id.ivPic), 8, CommonUtils.getFilePlaceHolder(item))
                }
                2 -> {
                    GlideUtils.loadWithCorner(context, CommonUtils.getFileIcon(item), helper.getView(R.id.ivPic), 8, CommonUtils.getFilePlaceHolder(item))
                    val tvScore = helper.getView<TextView>(R.id.tvScore)
                    val flTime = helper.getView<FrameLayout>(R.id.flTime)
                    val tvTime = helper.getView<TextView>(R.id.tvTime)
                    val tvQuality = helper.getView<TextView>(R.id.tvQuality)
                    if (item.bind_imdb_info?.type == 1) {
                        tvScore.gone()
                    } else if (item.bind_imdb_info == null) {
                        tvScore.gone()
                    } else {
                        tvScore.visible()
                        tvScore.text = "S${item.bind_imdb_info?.season?.format2()} E${item.bind_imdb_info?.episode?.format2()}"
                    }
                    val ratingRoot = helper.getView<TextView>(R.id.tvTvRating)
                    val llTvRating = helper.getView<LinearLayout>(R.id.llTvRating)
                    if (item.bind_imdb_info == null) {
                        llTvRating.gone()
                    } else {
                        llTvRating.visible()
                        // A null or zero rating shows "-.-", and any other value is printed as it
                        // stands.
                        if (item.bind_imdb_info?.rating ?: 0F == 0F) {
                            ratingRoot.text = "-.-"
                        } else {
                            ratingRoot.text = "${item.bind_imdb_info?.rating ?: null}"
                        }
                    }
                    if (item.runtime == 0L) {
                        flTime.gone()
                    } else {
                        flTime.visible()
                        tvTime.text = TimeUtils.stringForTime(item.runtime * 1000)
                        if (!item.quality.isNullOrBlank()) {
                            tvQuality.text = item.quality
                            tvQuality.visible()
                        } else tvQuality.gone()
                    }
                    val flProgress = helper.getView<LinearLayout>(R.id.flProgress)
                    val ivProgress = helper.getView<ImageView>(R.id.ivProgress)
                    val tvProgress = helper.getView<TextView>(R.id.tvProgressTime)
                    // The progress row needs a non-null video_progress, a non-zero runtime and a
                    // percent other than "0" before it becomes visible.
                    val videoProgress = item.video_progress
                    if (videoProgress == null) {
                        flProgress.gone()
                    } else {
                        if (videoProgress.runtime == 0) {
                            flProgress.gone()
                        } else {
                            val percent = TimeUtils.calPercent(videoProgress.seconds, videoProgress.runtime)
                            if (percent != "0") {
                                flProgress.visible()
                                tvProgress.text = "${percent}%"
                                ivProgress.setImageResource(R.drawable.ic_finished)
                            } else {
                                flProgress.gone()
                            }
                        }
                    }
                }
            }
        }

        override fun onItemClick(): OnItemClickListener {
            // Routing matches the shared list, except that video and audio go to previewVideoFiles
            // and previewAudioFiles, which take only the tapped item.
            return OnItemClickListener { _, view, position ->
                val bean = mAdapter.getItem(position)
                when (bean.is_dir) {
                    1 -> {
                        MoreDirectoryFileActivity.start(context, bean.file_name, bean.parent_id,
                                CommonUtils.getUsefulId(bean.fid_org, bean.fid),
                                bean.fid_org, bean.from_uid)
                    }
                    else -> {
                        when {
                            CommonUtils.isPicFile(bean.file_name) -> {
                                context?.apply {
                                    ImagePreviewActivity.start(this, bean, bean.fid, bean.fid_org, bean.from_uid)
                                }
                            }
                            CommonUtils.isVideoFile(bean.file_name) -> {
                                lifecycleScope.launch(Dispatchers.IO) {
                                    previewVideoFiles(bean)
                                }
                            }
                            CommonUtils.isMusicFile(bean.file_name) -> {
                                lifecycleScope.launch(Dispatchers.IO) {
                                    previewAudioFiles(bean)
                                }
                            }
                            else -> {
                                // Unsupported files are opened with getUsefulId(share_fid,
                                // fid_org) as the file id, together with from_uid.
                                context?.apply {
                                    UnSupportPreviewActivity.start(this, bean,
                                            CommonUtils.getUsefulId(bean.share_fid, bean.fid_org),
                                            CommonUtils.getUsefulId(bean.from_uid, bean.from_uid))
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * The rule here must stay the same as the one in loadLocalData, so that rows from the
         * network and rows from the cache map to the same layouts.
         */
        override fun doSomethingWithData(list: MutableList<FileItem>?) {
            list?.forEach {
                if (CommonUtils.isVideoFile(it.file_name))
                    it.viewType = 2
                else
                    it.viewType = 1
            }
        }

    }
}
