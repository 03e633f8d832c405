package com.bradetro.febboxtv.view.file

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.http.API
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.listener.FilesListener
import com.bradetro.febboxtv.livedata.BackPressedLivaData
import com.bradetro.febboxtv.livedata.DoubleClickTabLiveData
import com.bradetro.febboxtv.livedata.RefreshFilesLiveData
import com.bradetro.febboxtv.livedata.VideoFileItemsPreviewLiveData
import com.bradetro.febboxtv.livedata.VideoProgressLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.FileListResponse
import com.bradetro.febboxtv.model.HomeTabType
import com.bradetro.febboxtv.model.OnBackPressedEvent
import com.bradetro.febboxtv.model.SaveVideoProgress
import com.bradetro.febboxtv.model.VideoProgress
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.utils.argOrDefault
import com.bradetro.febboxtv.utils.helper.FileSortHelper
import com.bradetro.febboxtv.utils.param
import com.bradetro.febboxtv.utils.request
import com.bradetro.febboxtv.utils.toJson
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import com.bradetro.febboxtv.view.detail.ImagePreviewActivity
import com.bradetro.febboxtv.view.detail.UnSupportPreviewActivity
import com.bradetro.febboxtv.view.dialog.FileSortDialog
import com.bradetro.febboxtv.compose.ui.screens.music.MusicPlayDialogFragment
import com.bradetro.febboxtv.service.model.MusicFiles
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xiaolei.OkhttpCacheInterceptor.Catch.CacheManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import java.lang.reflect.Type
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows one folder's files as a paged grid and routes taps by file type. A page is fetched from
 * the shared-file endpoint when shareFid is set, or from the user's own file list otherwise. On
 * start it first fills the list from the cached response for the same request. The fragment
 * refreshes itself on tab double-taps and on refresh events posted through app-wide live data, and
 * it patches video progress into loaded rows.
 */
@AndroidEntryPoint
open class BaseFilePreviewFragment() : Hilt_BaseFilePreviewFragment<FileItem, FileListResponse>() {


    /**
     * Receives folder opens, focus-up and refresh-complete callbacks; while it is null those calls
     * are skipped.
     */
    var listener: FilesListener? = null
    /**
     * Stores the new sort key and restarts paging, so the next request is built with it in
     * getServiceData and loadLocalData.
     */
    open fun refreshSort(sort: String) {
        this.order = sort;
        startRefresh()
    }

    companion object {
        /**
         * Sort key used when no saved preference exists.
         */
        const val DEFAULT_ORDER = "name_asc"


        /**
         * Null arguments become empty strings. A null order therefore becomes "" rather than
         * DEFAULT_ORDER, and a null parentId becomes "" rather than the property default "0".
         * getBundle assigns order from the sort settings, so the order passed here is replaced
         * whenever getBundle runs afterwards.
         */
        fun newInstance(

            parentId: String? = "",
            shareFid: String? = "",
            fromUid: String? = "",
            order: String? = DEFAULT_ORDER,
            dealListUp: Boolean = false
        ): BaseFilePreviewFragment {
            val fragment = BaseFilePreviewFragment()

            fragment.shareFid = shareFid ?: ""
            fragment.parentId = parentId ?: ""
            fragment.fromUid = fromUid ?: ""
            fragment.order = order ?: ""
            fragment.dealListUp = dealListUp

            return fragment
        }
    }

    /**
     * Unset values fall back to their defaults: "" for the share and uid, DEFAULT_ORDER, "0" for
     * parentId, and false for dealListUp. A shareFid that is blank or "0" selects the personal
     * file list everywhere below.
     */
    var shareFid: String by argOrDefault("")
    var fromUid: String by argOrDefault("")
    var order: String by argOrDefault(DEFAULT_ORDER)
    var parentId: String by argOrDefault("0")
    var dealListUp by argOrDefault(false)


    override fun isNeedListenerFocusUp(): Boolean {
        return true
    }

    /**
     * The listener is told about focus leaving upward every time; the returned flag alone says
     * whether this fragment claims the event.
     */
    override fun dealListUp(): Boolean {
        listener?.focusUp()
        return dealListUp
    }

    /**
     * Moves focus into the list, for hosts that need to hand focus to this fragment.
     */
    fun focus() {

        mRecyclerView.requestDefaultFocus()
    }

    /**
     * Enables the cache-first path in loadLocalData before the network page arrives.
     */
    override fun needLoadLocal() = true
    override fun gridLayoutSpan(): Int {
        return 5
    }

    /**
     * Sets page size 30 and the row and response classes used for parsing. It subscribes to four
     * live-data streams for this fragment's lifetime and then picks the sort order. parentId is
     * read here, so it must already be set.
     */
    override fun getBundle(arguments: Bundle?) {
        mPageSize = 30
        mClass = FileItem::class.java
        mPageClass = FileListResponse::class.java
        DoubleClickTabLiveData.get().observeInFragment(
            this,
            this::onDoubleClickTabEvent
        )

        // In "Independent" mode each folder keeps its own order, looked up by parentId. In every
        // other mode all folders share the "file_order" preference, falling back to name_asc.
        if (SettingManager.getSortMode() == "Independent") {
            order = FileSortHelper.getInstance().getFileSort(this.parentId)
        } else {
            order = SPStaticUtils.getString("file_order", DEFAULT_ORDER)
        }

        BackPressedLivaData.get().observeInFragment(
            this,
            this::onBackPressedEvent
        )
        RefreshFilesLiveData.get().observeInFragment(
            this,
            this::onRefreshFilesEvent
        )
        VideoProgressLiveData.get()
            .observeInFragment(this, this::saveVideoProgress)
    }

    override fun isNeedLazyLoad(): Boolean {
        return true
    }

    /**
     * For example, shareFid "abc" calls sharedFileList with fromUid for page mCurrentPage of 30
     * items. A shareFid of "" or "0" calls fileList with an empty first argument.
     */
    override fun getServiceData(): Observable<String> {
        return if (shareFid.isNotBlank() && shareFid != "0") {
            Api.sharedFileList(
                shareFid,
                order,
                parentId,
                mCurrentPage,
                mPageSize,
                fromUid = fromUid
            ).request()
        } else {
            Api.fileList(
                "", order, parentId, mCurrentPage, mPageSize
            ).request()
        }
    }

    override fun initItemLayout(): Int {
        return R.layout.item_file
    }

    /**
     * Binds nothing; item_file rows stay as inflated unless an override fills them in.
     */
    override fun initHolder(helper: BaseViewHolder, item: FileItem) {
    }

    /**
     * A long press opens FileSortDialog for the pressed item, passing the current folder, share
     * and uid plus a layout mode key.
     */
    override fun onLongClick(): OnItemLongClickListener {
        return object : OnItemLongClickListener {
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ): Boolean {
                val item = mAdapter.getItem(position)
                // The mode key is chosen by the concrete fragment type, checked in the order
                // listed; any other type, this class included, gets the thumb key.
                val mode = when (this@BaseFilePreviewFragment) {
                    is FileDefaultFragment -> "file_preview_mode_thumb"
                    is FileListFragment -> "file_preview_mode_list"
                    is FileStaggeredFragment -> "file_preview_mode_staggered_filename"
                    is FileThumbFragment -> "file_preview_mode_thumb_no_filename"
                    else -> "file_preview_mode_thumb"
                }
                val dialog = FileSortDialog.newInstance(
                    this@BaseFilePreviewFragment.parentId, item.fid,
                    (mode),
                    this@BaseFilePreviewFragment.shareFid,
                    this@BaseFilePreviewFragment.fromUid, item.file_name,
                    item.is_collect == 1
                )
                // Writes the dialog's collect result back into the item in place, so a later long
                // press opens with the updated is_collect.
                dialog.setListener(object : FileSortDialog.FileSortListener {
                    override fun onCollect(isCollected: Boolean) {
                        item.is_collect = if (isCollected) 1 else 0
                    }
                })
                dialog.show(childFragmentManager, "FileSortDialog")
                // Returning true marks the long press as handled.
                return true
            }
        }
    }

    /**
     * Directories go to the listener together with this folder's parentId. The item's own fid_org
     * and from_uid are used unless they are blank or "0"; in that case the fragment's share and
     * uid are passed. For example, fid_org "0" with shareFid "abc" passes "abc".
     */
    override fun onItemClick(): OnItemClickListener {
        return object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                itemView: View,
                position: Int
            ) {
                val item = mAdapter.getItem(position)

                if (item.is_dir == 1) {
                    listener?.onItemClick(
                        item,
                        this@BaseFilePreviewFragment.parentId,
                        (if (item.fid_org == "0" || item.fid_org.isNullOrBlank()) this@BaseFilePreviewFragment.shareFid else item.fid_org),
                        (if (item.from_uid == "0" || item.from_uid.isNullOrBlank()) this@BaseFilePreviewFragment.fromUid else item.from_uid),
                    )
                } else {
                    // The loaded list, copied here on the main thread, where it changes as pages
                    // load, is what the work on the IO thread below reads.
                    val loaded = mAdapter.data.toList()
                    // Pictures and videos share one preview screen. The filtered list of both
                    // kinds is published before the activity starts, so the preview has the
                    // sibling files as well as the tapped one.
                    if (CommonUtils.isPicFile(item.file_name) || CommonUtils.isVideoFile(item.file_name)) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            val audios = loaded.filter { CommonUtils.isVideoFile(it.file_name) || CommonUtils.isPicFile(it.file_name) }
                            // The live-data update and the activity start run on Main; only the
                            // filtering runs on IO.
                            withContext(Dispatchers.Main) {
                                VideoFileItemsPreviewLiveData.get().setValue(audios)
                                ImagePreviewActivity.start(
                                    requireContext(), item, item.fid,
                                    shareFid, fromUid
                                )
                            }
                        }
                    } else if (CommonUtils.isMusicFile(item.file_name)) {
                        // Music opens a player dialog with every loaded music file in list order,
                        // together with the tapped item.
                        lifecycleScope.launch(Dispatchers.Main) {
                            loaded.filter { CommonUtils.isMusicFile(it.file_name) }
                                .let {
                                    MusicPlayDialogFragment.show(
                                        childFragmentManager,
                                        MusicFiles.MusicWithFiles(
                                            item,
                                            0,
                                            0,
                                            false,
                                            it
                                        )
                                    )
                                }
                        }
                    } else {
                        // Any other type opens the unsupported-preview screen with ids resolved by
                        // getUsefulId; nothing happens if the fragment has no context.
                        context?.let {
                            UnSupportPreviewActivity.start(
                                it,
                                item,
                                CommonUtils.getUsefulId(
                                    this@BaseFilePreviewFragment.shareFid,
                                    item.fid_org
                                ),
                                CommonUtils.getUsefulId(
                                    this@BaseFilePreviewFragment.fromUid,
                                    item.from_uid
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Double-tapping the Files tab refreshes only the fragment the user can see, not every file
     * fragment that observes the event.
     */
    private fun onDoubleClickTabEvent(type: HomeTabType) {
        if (type == HomeTabType.FILES && isVisibleToUser) {
            startRefresh()
        }
    }

    /**
     * Only event type 2 scrolls back to the top; all other types are ignored here.
     */
    private fun onBackPressedEvent(event: OnBackPressedEvent) {
        if (event.type == 2) {
            mRecyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * The payload is ignored, so true, false and null all trigger a refresh.
     */
    private fun onRefreshFilesEvent(b: Boolean?) {
        startRefresh()
    }

    /**
     * Page 1 marks the end of a refresh for the listener. A missing file_list yields an empty page
     * instead of null.
     */
    override fun getData(model: FileListResponse): List<FileItem> {
        if (mCurrentPage == 1) {
            listener?.onRefreshComplete()
        }
        return model.file_list ?: ArrayList()
    }

    /**
     * Looks up the cached response for the current page. The key is an MD5 of BASE_URL plus the
     * URL-decoded JSON of the request params. The params are built the same way as in
     * getServiceData, so the key matches only when order, parentId, page and share settings are
     * the same.
     */
    override fun loadLocalData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // 读取当前页请求对应的本地缓存
            try {
                val BASE_URL = API.BASE_URL
                val params = if (shareFid.isNotBlank() && shareFid != "0") {
                    Api.sharedFileList(
                        shareFid,
                        order,
                        parentId,
                        mCurrentPage,
                        mPageSize,
                        fromUid = fromUid
                    ).param()
                } else {
                    Api.fileList("", order, parentId, mCurrentPage, mPageSize)
                        .param()
                }
                var cache: String? =
                    CacheManager.getInstance(context).getCache(
                        CacheManager.encryptMD5(
                            BASE_URL
                                    + URLDecoder.decode(params.toJson(), "UTF-8")
                        )
                    )
                // Blank cache, a code other than 1, or any exception skips the list update. Every
                // path still ends with afterLoadLocalData on Main.
                if (!cache.isNullOrBlank()) {
                    val typeReference: Type = RxUtils.buildType(
                        BaseResponse::class.java,
                        FileListResponse::class.java
                    )
                    val modelBaseResponse =
                        JSON.parseObject(cache, typeReference) as BaseResponse<FileListResponse>
                    // Cached rows are marked viewType 1 and passed to doGroupViewType on the IO
                    // thread before setList shows them on Main.
                    if (modelBaseResponse.code == 1) {
                        modelBaseResponse.data.file_list?.forEach {
                            it.viewType = 1
                        }
                        doGroupViewType(modelBaseResponse.data.file_list.orEmpty())
                        withContext(Dispatchers.Main) {
                            mAdapter.setList(modelBaseResponse.data.file_list ?: ArrayList())
                            afterLoadLocalData()
                        }

                    } else {
                        withContext(Dispatchers.Main) {
                            afterLoadLocalData()
                        }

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


    /**
     * Hook for grouping or retyping cached rows; here it does nothing.
     */
    open fun doGroupViewType(list: List<FileItem>) {
    }

    /**
     * Applies a progress report to the first loaded row whose fid matches, creating its
     * VideoProgress when absent. over is 1 when the reported duration is under 500 and 0
     * otherwise. For example, duration 300 gives over 1 and duration 1200 gives over 0.
     */
    private fun saveVideoProgress(progress: SaveVideoProgress) {
        lifecycleScope.launch(Dispatchers.IO) {
            if (mAdapter != null) {
                // withIndex keeps the row position for notifyItemChanged; with no matching fid
                // nothing changes.
                val data = mAdapter.data.withIndex().firstOrNull { it.value.fid == progress.fid }
                if (data != null) {
                    val fileItem = data.value
                    if (fileItem.video_progress != null) {
                        fileItem.video_progress!!.runtime = progress.duration
                        fileItem.video_progress!!.seconds = progress.progress
                        fileItem.video_progress!!.last_time = progress.time

                        if (fileItem.video_progress!!.runtime < 500) {
                            fileItem.video_progress!!.over = 1
                        } else {
                            fileItem.video_progress!!.over = 0
                        }
                    } else {
                        val video = VideoProgress().apply {
                            runtime = progress.duration
                            seconds = progress.progress
                            last_time = progress.time

                            if (runtime < 500) {
                                over = 1
                            } else {
                                over = 0
                            }

                            fileItem.video_progress = this
                        }
                    }
                    // The row is changed on IO and only redrawn here on Main, at the index found
                    // above.
                    withContext(Dispatchers.Main) {
                        mAdapter.notifyItemChanged(data.index)
                    }

                }
            }
        }
    }
}
