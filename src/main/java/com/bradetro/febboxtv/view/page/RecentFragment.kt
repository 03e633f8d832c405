/*
 * Shows the user's recently updated folders as a five-column grid, each folder followed by its
 * sub-files, with time-label headers drawn above groups. RecentFragment attaches a single
 * RecentFileFragment as a child and forwards a double-tap on the Recent home tab to it as a
 * refresh. RecentFileFragment reads a cached copy of the "user_recent_file_v4" response before the
 * network one, and flattens each folder into a parent item followed by its sub-files. The header
 * decoration and the click handler then both work from the adapter's flattened list by position.
 * The cache key is built from the same parameters the network request sends, so the two must
 * change together.
 */
package com.bradetro.febboxtv.view.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseListFragment
import com.bradetro.febboxtv.base.BaseSimpleFragment
import com.bradetro.febboxtv.compose.ui.screens.music.MusicPlayDialogFragment
import com.bradetro.febboxtv.http.API
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.livedata.BackPressedLivaData
import com.bradetro.febboxtv.livedata.DoubleClickTabLiveData
import com.bradetro.febboxtv.livedata.RefreshRecentLiveData
import com.bradetro.febboxtv.livedata.SwitchAccountLiveData
import com.bradetro.febboxtv.livedata.VideoFileItemsPreviewLiveData
import com.bradetro.febboxtv.livedata.VideoProgressLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.HomeTabType
import com.bradetro.febboxtv.model.RecentFileResponse
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.FragmentUtils
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.colorInt
import com.bradetro.febboxtv.utils.dp2Px
import com.bradetro.febboxtv.utils.format2
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.textColor
import com.bradetro.febboxtv.utils.toJson
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.activity.MoreDirectoryFileActivity
import com.bradetro.febboxtv.view.detail.ImagePreviewActivity
import com.bradetro.febboxtv.view.detail.UnSupportPreviewActivity
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gavin.com.library.PowerfulStickyDecoration
import com.gavin.com.library.listener.DrawListener
import com.gavin.com.library.listener.PowerGroupListener
import com.owen.tvrecyclerview.widget.V7GridLayoutManager
import com.xiaolei.OkhttpCacheInterceptor.Catch.CacheManager
import com.xiaolei.OkhttpCacheInterceptor.Log.Log
import io.reactivex.Observable
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Host screen whose only job in the shown code is to place and refresh the recent-files list
 * inside R.id.frameLayout.
 */
class RecentFragment : BaseSimpleFragment(R.layout.frag_recent) {

    companion object {}

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun initData() {
        // The fragment manager restores child fragments on recreation, so the tag lookup reuses an
        // existing instance instead of stacking a second list.
        val fragment: RecentFileFragment =
            (childFragmentManager.findFragmentByTag(RecentFileFragment::class.java.simpleName) as? RecentFileFragment)
                ?: RecentFileFragment()
        // The tag is the class simple name, the same key used in the lookup above, so the next
        // initData finds this instance.
        if (!fragment.isAdded) FragmentUtils.add(
            childFragmentManager,
            fragment,
            R.id.frameLayout,
            RecentFileFragment::class.java.simpleName
        )

        // 主页tab选中
        DoubleClickTabLiveData.get().observeInFragment(this) { tabType ->
            if (tabType == HomeTabType.RECENT) {
                // The observer holds the instance resolved above, so a double-tap on
                // HomeTabType.RECENT refreshes the list that is actually shown; other tab types
                // are ignored.
                fragment.startRefresh()
            }
        }
    }

    val refreshing = ObservableBoolean(false)

    val loadingMore = ObservableBoolean(false)

    /**
     * Paged list of FileItem parsed from RecentFileResponse pages, shown with two item types: 1
     * for folders and non-video files, 2 for video files.
     */
    class RecentFileFragment : BaseListFragment<FileItem, RecentFileResponse>() {

        // Built in initRecyclerView and null before that; needDraw reads it back through this
        // field, so it returns false until the decoration exists.
        private var decoration: PowerfulStickyDecoration? = null

        // Sets a page size of 30 and the item and page classes used for parsing, then subscribes
        // to app-wide events; refresh-recent, video-progress and account-switch events all call
        // startRefresh.
        override fun getBundle(arguments: Bundle?) {
            mPageSize = 30
            mClass = FileItem::class.java
            mPageClass = RecentFileResponse::class.java

            RefreshRecentLiveData.get().observeInFragment(this) {
                startRefresh()
            }

            // Only back-press events with type 1 scroll the list smoothly to the top; other types
            // do nothing here.
            BackPressedLivaData.get().observeInFragment(this) {
                if (it.type == 1) {
                    mRecyclerView.smoothScrollToPosition(0)
                }
            }

            VideoProgressLiveData.get().observeInFragment(this) {
                startRefresh()
            }

            SwitchAccountLiveData.get().observeInFragment(this) {
                startRefresh()
            }
        }

        override fun initItemLayout(): Int {
            return R.layout.item_recent_file
        }

        // update_time is in seconds and the formatter gets milliseconds, e.g. 90 becomes 90000;
        // the resulting addTimeFormat is the text the group headers show and compare.
        override fun doSomethingWithData(list: List<FileItem>) {
            list.forEach {
                it.addTimeFormat = TimeUtils.formatRecentFileTime(
                    requireContext(),
                    it.update_time * 1000
                )
            }
        }

        // 每个最近文件夹先放一个父项，再放它的子文件
        override fun getData(model: RecentFileResponse): MutableList<FileItem> {
            // Flattens each folder into its parent item followed by its sub-files, e.g. folder A
            // with 3 sub-files and folder B with none give [A, a1, a2, a3, B]; a folder whose
            // sub_files is null still adds its parent item.
            val data = ArrayList<FileItem>()
            model.file_list?.forEach { item ->
                item.sub_files?.forEach { it ->
                    it.parentFid = CommonUtils.getUsefulId(item.fid_org, item.fid)
                    it.share_fid = item.share_fid
                    it.from_uid = item.from_uid
                    it.parentFromUid = item.from_uid
                    // Children take the folder's update_time, so they format to the same time
                    // label as their folder.
                    it.update_time = item.update_time
                    it.parentFileName = item.file_name ?: getString(R.string.app_name)
                    // Type 2 selects the item_recent_pic layout and the video overlays in
                    // initHolder; every other file stays type 1.
                    if (CommonUtils.isVideoFile(it.file_name)) {
                        it.viewType = 2
                    } else {
                        it.viewType = 1
                    }
                }

                // The synthetic parent carries the folder's ids, share and owner fields so a click
                // on it can open the folder like any directory.
                val parentItem = FileItem()
                parentItem.parentFid = CommonUtils.getUsefulId(item.fid_org, item.fid)
                parentItem.fid = item.fid
                parentItem.update_time = item.update_time
                parentItem.fid_org = item.fid_org
                parentItem.file_name = item.file_name ?: getString(R.string.app_name)
                parentItem.is_dir = item.is_dir
                parentItem.from_uid = item.from_uid
                parentItem.path = item.path
                parentItem.viewType = 1
                parentItem.parent_id = item.parent_id
                parentItem.share_fid = item.share_fid
                // The parent goes in before its children, so the first position of each group is
                // the folder itself.
                data.add(parentItem)

                val subFiles = item.sub_files ?: ArrayList()
                data.addAll(subFiles)
            }
            return data
        }

        // Builds a non-sticky group decoration keyed on parentFid, whose header text is the time
        // label, and installs it with a five-span grid layout manager.
        override fun initRecyclerView(recyclerView: RecyclerView) {
            decoration = PowerfulStickyDecoration.Builder
                .init(object : PowerGroupListener {
                    // Items in one folder share parentFid and so share a group; positions outside
                    // the adapter fall back to the empty name.
                    override fun getGroupName(position: Int): String? {
                        val fileItem: FileItem?
                        fileItem = mAdapter.getItemOrNull(position)
                        if (fileItem != null) {
                            return fileItem.parentFid
                        }
                        return ""
                    }

                    // Inflates item_recent_head and casts its root to TextView, then fills it with
                    // the time label of the item at position.
                    override fun getGroupView(position: Int): View {
                        val myView: View =
                            LayoutInflater.from(context).inflate(R.layout.item_recent_head, null, false)
                        val viewById = myView as TextView
                        val fileItem: FileItem?
                        fileItem = mAdapter.getItemOrNull(position)
                        if (fileItem != null) {
                            viewById.text = fileItem.addTimeFormat
                            viewById.textColor(requireContext(), R.color.text_color_selector)
                        }
                        return viewById
                    }
                }, object : DrawListener {
                    // A header is drawn only for positions on the first line of their group (span
                    // count 5), and only when the group's first item has a different time label
                    // from the item just before it. For example, if folders A at 0 and B at 4 are
                    // both "Today", A gets a header because there is no item at -1, and B gets
                    // none because a3 is also "Today".
                    override fun needDraw(position: Int): Boolean {
                        decoration?.let {
                            //根据position选出每个Group中第一个View
                            if (it.isFirstLineInGroup(position, 5)) {
                                // Position of the first item in the group that contains position;
                                // the cache enabled in the builder keeps these lookups.
                                val firstInGroupWithCash = it.getFirstInGroupWithCash(position)
                                val mItem =
                                    mAdapter.getItemOrNull(
                                        firstInGroupWithCash
                                    )
                                val time = mItem?.addTimeFormat
                                val lastItem =
                                    mAdapter.getItemOrNull(
                                        firstInGroupWithCash
                                            - 1
                                    )
                                val lastTime = lastItem?.addTimeFormat
                                Log.d(
                                    "needDraw",
                                    "position:" + position + " firstInGroupWithCash:" + firstInGroupWithCash + " time:" + time + " lastTime:" + lastTime
                                )
                                val item =
                                    mAdapter.getItemOrNull(
                                        firstInGroupWithCash
                                    )
                                val curTime =
                                    item?.addTimeFormat
                                val lItem =
                                    mAdapter.getItemOrNull(
                                        firstInGroupWithCash
                                            - 1
                                    )
                                val lastTiem =
                                    lItem?.addTimeFormat
                                // getItemOrNull returns null for index -1, so the very first group
                                // draws a header whenever its label is non-null.
                                return curTime != lastTiem
                            }
                        }
                        // Reached when the decoration is not built yet or the position is not on a
                        // group's first line.
                        return false
                    }
                })
                .setGroupBackground(colorInt(R.color.white))
                .setDivideHeight(0)
                .setCacheEnable(true)
                .setSticky(false)
                .build()
            // The span count 5 here must match gridLayoutSpan, the isFirstLineInGroup check and
            // the width division in initHolder; resetSpan gets the layout manager before it is
            // attached.
            val layoutManager = V7GridLayoutManager(context, 5)
            decoration?.resetSpan(mRecyclerView, layoutManager)
            recyclerView.layoutManager = layoutManager
            recyclerView.addItemDecoration(decoration!!)
        }

        // Five columns, kept in step with the layout manager built in initRecyclerView.
        override fun gridLayoutSpan(): Int {
            return 5
        }

        override fun isNeedListenerFocusUp(): Boolean {
            return true
        }

        // Enables the loadLocalData path, which fills the list from the HTTP cache.
        override fun needLoadLocal(): Boolean {
            return true
        }


        // Runs on the IO dispatcher and rebuilds the cache key from the base URL and the
        // URL-decoded JSON of the same three parameters getServiceData sends, then looks it up by
        // MD5. Every path, whether empty, failed or successful, ends with afterLoadLocalData on
        // the main thread.
        override fun loadLocalData() {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val baseUrl = API.BASE_URL
                    val params = HttpRequest.post("user_recent_file_v4")
                        .param("page", mCurrentPage)
                        .param("pagelimit", mPageSize)
                        .param("need_cache", true).getParams()
                    val json = URLDecoder.decode(params.toJson(), "UTF-8")
                    val urlKey = baseUrl + json
                    val cacheContent: String? =
                        CacheManager.getInstance(context).getCache(CacheManager.encryptMD5(urlKey))
                    // With no cached body there is nothing to show, so it only reports that the
                    // local load has finished.
                    if (cacheContent.isNullOrBlank()) {
                        withContext(Dispatchers.Main) {
                            afterLoadLocalData()
                        }
                        return@launch
                    }
                    // A parameterized BaseResponse<RecentFileResponse> type lets fastjson parse
                    // the nested data object into RecentFileResponse.
                    val type = RxUtils.buildType(BaseResponse::class.java, RecentFileResponse::class.java)
                    val baseResponse: BaseResponse<RecentFileResponse> =
                        JSON.parseObject(
                            cacheContent,
                            type
                        )
                    // Only code 1 fills the adapter; any other code leaves the current list
                    // untouched.
                    if (baseResponse.code == 1) {
                        val data = ArrayList<FileItem>()
                        val pageResponse = baseResponse.data
                        // Same parent-then-children flattening as getData, except that sub-files
                        // keep their own update_time and the parent's file_name is copied without
                        // a fallback name.
                        pageResponse?.file_list?.forEach { item ->
                            item.sub_files?.forEach { it ->
                                it.parentFid = CommonUtils.getUsefulId(item.fid_org, item.fid)
                                it.share_fid = item.share_fid
                                it.from_uid = item.from_uid
                                it.parentFromUid = item.from_uid
                                it.parentFileName = item.file_name ?: getString(R.string.app_name)
                                if (CommonUtils.isVideoFile(it.file_name)) {
                                    it.viewType = 2
                                } else {
                                    it.viewType = 1
                                }
                            }

                            val parentItem = FileItem()
                            parentItem.parentFid = CommonUtils.getUsefulId(item.fid_org, item.fid)
                            parentItem.fid = item.fid
                            parentItem.fid_org = item.fid_org
                            parentItem.file_name = item.file_name
                            parentItem.is_dir = item.is_dir
                            parentItem.from_uid = item.from_uid
                            parentItem.path = item.path
                            parentItem.viewType = 1
                            parentItem.parent_id = item.parent_id
                            parentItem.share_fid = item.share_fid
                            parentItem.update_time = item.update_time
                            data.add(parentItem)

                            val subFiles = item.sub_files ?: ArrayList()
                            data.addAll(subFiles)

                            // Labels every item gathered so far on each folder pass, so when the
                            // loop ends each item has addTimeFormat for the headers, just as
                            // doSomethingWithData gives network pages.
                            data.forEach {
                                it.addTimeFormat = TimeUtils.formatRecentFileTime(
                                    requireContext(),
                                    it.update_time * 1000
                                )
                            }
                        }
                        // setList replaces the whole adapter list; this and afterLoadLocalData run
                        // on the main thread because they touch views.
                        withContext(Dispatchers.Main) {
                            mAdapter.setList(data)
                            afterLoadLocalData()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            afterLoadLocalData()
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        afterLoadLocalData()
                    }
                }


            }
        }

        // The endpoint and parameters must stay identical to those in loadLocalData, or the cache
        // key no longer matches the stored response.
        override fun getServiceData(): Observable<String> {
            return HttpRequest.post("user_recent_file_v4")
                .param("page", mCurrentPage)
                .param("pagelimit", mPageSize)
                .param("need_cache", true)
                .asRequest()
        }

        // Routes a click by item kind: "more" entries and directories open
        // MoreDirectoryFileActivity, pictures and videos open ImagePreviewActivity, music opens
        // the play dialog, and anything else opens the unsupported-preview screen.
        override fun onItemClick(): OnItemClickListener {
            return OnItemClickListener { _, view, position ->
                val item: FileItem = mAdapter.getItem(position)
                if (item.isMore) {
                    MoreDirectoryFileActivity.start(
                        context,
                        item.file_name,
                        item.parentFid,
                        CommonUtils.getUsefulId(item.fid_org, item.fid),
                        item.share_fid,
                        item.from_uid
                    )
                } else {
                    // is_dir equal to 1 marks a folder, including the synthetic parent items,
                    // which copy is_dir from the response.
                    if (item.is_dir == 1) {
                        MoreDirectoryFileActivity.start(
                            context,
                            item.file_name,
                            item.parentFid,
                            CommonUtils.getUsefulId(item.fid_org, item.fid),
                            item.share_fid,
                            item.from_uid
                        )
                    } else {
                        // Images open the preview directly, with no sibling list published.
                        if (CommonUtils.isPicFile(item.file_name)) {
                            context?.let {
                                ImagePreviewActivity.start(
                                    it,
                                    item,
                                    item.fid,
                                    item.share_fid,
                                    item.from_uid
                                )
                            }
                        } else if (CommonUtils.isVideoFile(item.file_name)) {
                            // Gathers every video in the adapter with the clicked item's
                            // parent_id, the clicked one included. For example, with three videos
                            // under parent_id 7 and one under 9, clicking a 7 video publishes
                            // three items.
                            lifecycleScope.launch(Dispatchers.IO) {
                                val data = mAdapter.data
                                val list: MutableList<FileItem> = ArrayList()
                                for (mItem in data) {
                                    if (CommonUtils.isVideoFile(mItem.file_name) && item.parent_id == mItem.parent_id) {
                                        list.add(mItem)
                                    }
                                }
                                // The list is published before the activity starts, so the preview
                                // can read the siblings when it opens.
                                withContext(Dispatchers.Main) {
                                    VideoFileItemsPreviewLiveData.get().value = list
                                    context?.let {
                                        ImagePreviewActivity.start(
                                            it,
                                            item,
                                            item.fid,
                                            item.share_fid,
                                            item.from_uid
                                        )
                                    }
                                }
                            }
                        } else if (CommonUtils.isMusicFile(item.file_name)) {
                            // Builds the play list from music files in the adapter that share the
                            // clicked item's parent_id, off the main thread.
                            lifecycleScope.launch(Dispatchers.IO) {
                                // 获取当前文件夹下的所有音乐文件
                                val mAdapterData: MutableList<FileItem> = mAdapter.data
                                val musicFileList: MutableList<FileItem> = arrayListOf()
                                for (mItem in mAdapterData) {
                                    if (CommonUtils.isMusicFile(mItem.file_name) && item.parent_id == mItem.parent_id) {
                                        musicFileList.add(mItem)
                                    }
                                }

                                // 包装音乐传递数据类
                                val musicWithFiles =
                                    MusicFiles.MusicWithFiles(item, files = musicFileList)

                                // 打开音乐播放列表弹窗
                                withContext(Dispatchers.Main) {
                                    // Shown through childFragmentManager, so the dialog belongs to
                                    // this list fragment.
                                    MusicPlayDialogFragment.show(
                                        childFragmentManager,
                                        musicWithFiles
                                    )
                                }
                            }
                        } else {
                            // Files that are neither pictures, videos nor music fall through to
                            // this screen.
                            context?.let {
                                UnSupportPreviewActivity.start(
                                    it,
                                    item,
                                    item.share_fid,
                                    item.from_uid
                                )
                            }
                        }
                    }
                }
            }
        }

        // Binds one cell. Its width is a fifth of the list width minus dp2Px(25); for example, a
        // 1920 px list gives 384 px minus 25 dp.
        override fun initHolder(helper: BaseViewHolder, item: FileItem) {
            val layoutParams =
                helper.getView<ConstraintLayout>(R.id.view_root).layoutParams as GridLayoutManager.LayoutParams
            layoutParams.width = mRecyclerView.width / 5 - dp2Px(25)
            helper.getView<ConstraintLayout>(R.id.view_root).layoutParams = layoutParams
            val imgIcon: ImageView = helper.getView<ImageView>(R.id.imgIcon)
            // Badge priority: a shared item shows the shared icon; otherwise a non-blank fid_org
            // other than "0" shows the read-only or org-shared icon; otherwise the badge is
            // hidden. Each branch sets visibility because recycled holders keep old state.
            if (item.is_shared == 1) {
                imgIcon.visible()
                imgIcon.setImageResource(R.drawable.ic_shared)
            } else if (item.fid_org != "0" && !item.fid_org.isNullOrBlank()) {
                imgIcon.visible()
                if (item.read_only == 1) {
                    imgIcon.setImageResource(R.drawable.ic_read_only)
                } else {
                    imgIcon.setImageResource(R.drawable.ic_shared_org)
                }
            } else {
                imgIcon.gone()
            }
            // A null file_name falls back to the app name, the same default getData gives parent
            // items.
            helper.setText(R.id.tvName, item.file_name ?: getString(R.string.app_name))
            // viewType picks which icon helper loads the thumbnail; only type 2 cells bind the
            // video overlays below.
            when (item.viewType) {
                1 -> {
                    GlideUtils.loadWithCorner(
                        context,
                        CommonUtils.getFileRecIcon(item),
                        helper.getView<ImageView>(
                            R.id.ivIcon
                        ),
                        8,
                        CommonUtils.getFilePlaceHolder(item)
                    )
                }

                2 -> {
                    GlideUtils.loadWithCorner(
                        context,
                        CommonUtils.getFileIcon(item),
                        helper.getView<ImageView>(
                            R.id.ivIcon
                        ),
                        8,
                        CommonUtils.getFilePlaceHolder(item)
                    )

                    val tvTvRound: TextView =
                        helper.getView<TextView>(R.id.tvTvRound)
                    val flVideoInfo: FrameLayout =
                        helper.getView<FrameLayout>(R.id.flVideoInfo)
                    val tvVideoTime: TextView =
                        helper.getView<TextView>(R.id.tvVideoTime)
                    val tvVideoQuality: TextView =
                        helper.getView<TextView>(R.id.tvVideoQuality)
                    val imdbInfo = item.bind_imdb_info
                    // Type 1 is a film and hides the season/episode tag; any other type shows "S"
                    // + format2(season) + " E" + format2(episode).
                    if (imdbInfo != null) {
                        if (imdbInfo.type == 1) {
                            //电影
                            tvTvRound.gone()
                        } else {
                            //电视剧
                            tvTvRound.visible()
                            tvTvRound.text =
                                "S" + format2(imdbInfo.season) + " E" + format2(imdbInfo.episode)
                        }
                    } else {
                        tvTvRound.gone()
                    }


                    val tvVideoRate: TextView =
                        helper.getView<TextView>(R.id.tvVideoRate)
                    val llRate: LinearLayout =
                        helper.getView<LinearLayout>(R.id.llRate)
                    // The rating row appears only with bind_imdb_info, and a rating of exactly 0
                    // shows "-.-" instead of a number.
                    if (imdbInfo == null) {
                        llRate.gone()
                    } else {
                        llRate.visible()
                        if (imdbInfo.rating == 0f) {
                            // 0 评分时显示默认值
                            tvVideoRate.text = "-.-"
                        } else {
                            tvVideoRate.text = imdbInfo.rating.toString()
                        }
                    }

                    // runtime is in seconds and converted to milliseconds for stringForTime, e.g.
                    // 5400 becomes 5400000; with runtime 0 the whole duration/quality frame is
                    // hidden.
                    if (item.runtime != 0L) {
                        flVideoInfo.visible()
                        tvVideoTime.text = TimeUtils.stringForTime(item.runtime * 1000L)
                        if (item.quality.isNullOrBlank()) {
                            tvVideoQuality.gone()
                        } else {
                            tvVideoQuality.text = item.quality
                            tvVideoQuality.visible()
                        }
                    } else {
                        flVideoInfo.gone()
                    }
                    // 视频进度
                    val flPlayProgress: LinearLayout =
                        helper.getView<LinearLayout>(R.id.flPlayProgress)
                    val imgPercent: ImageView =
                        helper.getView<ImageView>(R.id.imgPercent)
                    val tvPercent: TextView =
                        helper.getView<TextView>(R.id.tvPercent)
                    // The progress badge is hidden when there is no progress, when its runtime is
                    // 0 (calPercent is then never called), or when the percentage comes back as
                    // "0".
                    val videoProgress = item.video_progress
                    if (videoProgress == null) {
                        flPlayProgress.gone()
                    } else {
                        if (videoProgress.runtime == 0) {
                            flPlayProgress.gone()
                        } else {
                            val percent = TimeUtils.calPercent(
                                videoProgress.seconds,
                                videoProgress.runtime
                            )
                            if (percent != "0") {
                                flPlayProgress.visible()
                                tvPercent.text = "$percent%"
                                imgPercent.setImageResource(R.drawable.ic_percent_icon_5_light)
                            } else {
                                flPlayProgress.gone()
                            }
                        }
                    }


                }
            }
        }

        // Returns the viewType set during flattening; registerItemType maps it to a layout and
        // enableMultiAdapter turns this mapping on.
        override fun initItemType(model: FileItem): Int {
            return model.viewType
        }

        override fun enableMultiAdapter(): Boolean {
            return true
        }

        // Type 1 uses item_recent and type 2 uses item_recent_pic; a viewType without an entry
        // here has no layout.
        override fun registerItemType(multiTypeDelegate: BaseMultiTypeDelegate<FileItem>) {
            multiTypeDelegate.addItemType(1, R.layout.item_recent)
            multiTypeDelegate.addItemType(2, R.layout.item_recent_pic)
        }

    }
}
