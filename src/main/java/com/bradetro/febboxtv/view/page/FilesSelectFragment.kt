/*
 * Lets the user pick a file by browsing folders: a horizontal breadcrumb sits above a stack of
 * child list fragments, one for each opened folder. folderStack holds the breadcrumb folders, and
 * childFragmentManager's back stack holds one matching entry per folder, so every navigation step
 * pushes or pops both together. Opening a folder in a list fragment calls
 * FilesListener.onItemClick, which pushes the folder and adds a new FilesSelectListFragment.
 * Clicking a file goes first through FileFilterListener and then, if accepted, to
 * OnFileSelectListener. When the screen starts inside a nested folder, the ancestor chain is
 * fetched and the back stack is padded with placeholder fragments so that back navigation and
 * breadcrumb clicks reach each ancestor.
 */
package com.bradetro.febboxtv.view.page

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseAdapter
import com.bradetro.febboxtv.base.BaseSimpleFragment
import com.bradetro.febboxtv.databinding.FragmentFilesBinding
import com.bradetro.febboxtv.listener.FilesListener
import com.bradetro.febboxtv.livedata.FileSortLiveData
import com.bradetro.febboxtv.model.FileFolder
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.FileParentResponse
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.colorInt
import com.bradetro.febboxtv.utils.databinding.FragmentBindingDelegate
import com.bradetro.febboxtv.utils.dp2Px
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.format2
import com.bradetro.febboxtv.utils.getUsefulFid
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.helper.FilePreviewModeHelper
import com.bradetro.febboxtv.utils.helper.FileSortHelper
import com.bradetro.febboxtv.utils.idEmpty
import com.bradetro.febboxtv.utils.invisible
import com.bradetro.febboxtv.utils.linear
import com.bradetro.febboxtv.utils.request
import com.bradetro.febboxtv.utils.setup
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.transform
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.file.BaseFilePreviewFragment
import com.bradetro.febboxtv.view.file.FakeFileListFragment
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager
import io.reactivex.Observable
import java.util.Stack
import java.util.concurrent.TimeUnit

/**
 * Host fragment for the breadcrumb and the child list fragments. It reads the start folder from
 * the arguments keys fid, fileName, parentId, shareFid and fromUid; a missing fid or one of "0"
 * starts at the root.
 */
class FilesSelectFragment :
    BaseSimpleFragment(R.layout.fragment_files) {
    private val binding by FragmentBindingDelegate(FragmentFilesBinding::class.java, this)

    companion object {
        fun newInstance(bundle: Bundle?) = FilesSelectFragment().also {
            it.arguments = bundle
        }
    }

    /**
     * Breadcrumb model, with the current folder on top. Its size is meant to equal the number of
     * child back-stack entries, so code that pops one also pops the other, and setFolderName must
     * be called after every change to redraw the breadcrumb.
     */
    var folderStack = Stack<FileFolder>()
    /**
     * Starts true and is cleared once the user opens a folder or moves focus within the
     * breadcrumb.
     */
    var firstLoad = true

    /**
     * List of one folder's contents used for picking. Folders are reported to the host's listener
     * for navigation, while files are offered to the filter and, if accepted, to the select
     * listener. Items use two row layouts: a plain file row, and a video row with extra badges.
     */
    class FilesSelectListFragment : BaseFilePreviewFragment() {
        /**
         * When this is null, onSelect is never called, so clicks on files do nothing; clicks on
         * folders still work.
         */
        private var filterListener: FileFilterListener? = null
        private var fileSelectListener: OnFileSelectListener? = null

        companion object {
            /**
             * Null arguments become empty strings. The order therefore falls back to "name_asc"
             * only when the argument is omitted, not when null is passed.
             */
            fun newInstance(
                parentId: String? = "",
                shareFid: String? = "",
                fromUid: String? = "",
                order: String? = "name_asc",
                dealListUp: Boolean = false
            ): FilesSelectListFragment {
                val fragment = FilesSelectListFragment()
                fragment.shareFid = shareFid ?: ""
                fragment.parentId = parentId ?: ""
                fragment.fromUid = fromUid ?: ""
                fragment.order = order ?: ""
                fragment.dealListUp = dealListUp
                return fragment
            }
        }

        /**
         * Both listeners are set together. The host calls this only when its own filter listener
         * is non-null, so a select listener is never attached without a filter.
         */
        fun setFilterListener(
            filterListener: FileFilterListener?,
            fileSelectListener: OnFileSelectListener?
        ) {
            this.filterListener = filterListener
            this.fileSelectListener = fileSelectListener
        }

        /**
         * Binds one row. Every branch below sets visibility explicitly in both directions, because
         * holders are recycled and a badge left visible for one item would otherwise show on the
         * next.
         */
        override fun initHolder(helper: BaseViewHolder, item: FileItem) {
            val clVideoDetail = helper.getView<ConstraintLayout>(R.id.cl_video_detail)
            val ivShare = helper.getView<ImageView>(R.id.iv_share)
            // Share icon rules: shared by the user gives the "on" icon. Otherwise a non-blank
            // fid_org other than "0" marks a received share, shown with the no-save icon when
            // read_only is 1 and the "off" icon when it is not. Anything else hides the icon.
            if (item.is_shared == 1) {
                ivShare.visible()
                ivShare.setImageResource(R.mipmap.icon_share_on)
            } else if (item.fid_org != "0" && item.fid_org?.isNotBlank() == true) {
                ivShare.visible()
                if (item.read_only == 1)
                    ivShare.setImageResource(R.mipmap.icon_share_no_save_off)
                else
                    ivShare.setImageResource(R.mipmap.icon_share_off)
            } else {
                ivShare.gone()
            }

            // The viewType values were assigned by doGroupViewType: 1 for folders and non-video
            // files, 2 for video files.
            when (item.viewType) {
                1 -> {
                    GlideUtils.loadWithCorner(
                        context,
                        CommonUtils.getFileIcon(item),
                        helper.getView<ImageView>(R.id.iv_preview),
                        8,
                        CommonUtils.getFilePlaceHolder(item)
                    )
                    helper.setText(R.id.tv_name, item.file_name)

                    // Folders show only the update time; files prefix it with the size, e.g. a
                    // size string, then " · ", then the formatted time.
                    if (item.is_dir == 1) {
                        helper.setText(
                            R.id.tv_info,
                            TimeUtils.formatTime2(item.update_time * 1000)
                        )
                    } else {
                        helper.setText(
                            R.id.tv_info,
                            FileUtils.byte2FitMemorySize(item.file_size) + " · " + TimeUtils.formatTime2(
                                item.update_time * 1000
                            )
                        )
                    }
                }
                // Video row: name, size and time, plus optional episode tag, rating, runtime with
                // quality, and watch progress.
                2 -> {
                    helper.setText(R.id.tv_name, item.file_name)
                    val fileSize = FileUtils.byte2FitMemorySize(item.file_size)
                    val fileTime = TimeUtils.formatTime2(item.update_time * 1000L)
                    helper.setText(R.id.tv_info, "$fileSize · $fileTime")
                    GlideUtils.loadWithCorner(
                        context,
                        CommonUtils.getFileIcon(item),
                        helper.getView<ImageView>(R.id.iv_preview),
                        8,
                        CommonUtils.getFilePlaceHolder(item)
                    )

                    val ivScanResult = helper.getView<TextView>(R.id.iv_bind_result)
                    val clRuntime = helper.getView<FrameLayout>(R.id.cl_runtime)
                    val tvRunTime = helper.getView<TextView>(R.id.tv_runtime)
                    val tvResolution = helper.getView<TextView>(R.id.tv_resolution)

                    // A binding of type 1 hides the tag. Any other type shows season and episode,
                    // e.g. season 2 and episode 5 become "S" and "E" followed by the format2
                    // output for each number.
                    if (item.bind_imdb_info != null) {
                        if (item.bind_imdb_info?.type == 1) {
                            ivScanResult.gone()
                        } else {
                            ivScanResult.visible()
                            val season = item.bind_imdb_info?.season?.format2()
                            val episode = item.bind_imdb_info?.episode?.format2()
                            ivScanResult.text = "S${season} E${episode}"
                        }
                    } else {
                        ivScanResult.gone()
                    }

                    val tvRate = helper.getView<TextView>(R.id.tv_rate)
                    val rateRoot = helper.getView<LinearLayout>(R.id.ll_rate_root)
                    // The rating block appears whenever a binding exists. A null or zero rating
                    // shows "-.-" instead of "0.0".
                    if (item.bind_imdb_info == null) {
                        rateRoot.gone()
                    } else {
                        rateRoot.visible()
                        if ((item.bind_imdb_info?.rating ?: 0f) == 0f) {
                            tvRate.text = "-.-"
                        } else {
                            tvRate.text = "${item.bind_imdb_info?.rating}"
                        }
                    }

                    // A runtime of 0 hides both runtime and quality. Quality is shown only inside
                    // a non-zero runtime block and only if not blank.
                    if (item.runtime != 0L) {
                        clRuntime.visible()
                        tvRunTime.text = item.runtime.times(1000L)
                            .let { TimeUtils.stringForTime(it) }
                        if (item.quality.isNullOrBlank()) {
                            tvResolution.gone()
                        } else {
                            tvResolution.text = item.quality
                            tvResolution.visible()
                        }
                    } else {
                        clRuntime.gone()
                    }

                    val watchRoot = helper.getView<LinearLayout>(R.id.ll_watch_root)
                    val ivWatchIcon = helper.getView<ImageView>(R.id.iv_watch_icon)
                    val tvWatchProgress = helper.getView<TextView>(R.id.tv_watch_progress)
                    // Progress is hidden when absent, when its runtime is 0 (so calPercent is
                    // never called with a zero runtime), or when the computed percent text is
                    // exactly "0".
                    val videoProgress = item.video_progress
                    if (videoProgress == null) {
                        watchRoot.gone()
                    } else {
                        if (videoProgress.runtime == 0) {
                            watchRoot.gone()
                        } else {
                            val progress =
                                TimeUtils.calPercent(videoProgress.seconds, videoProgress.runtime)
                            if (progress != "0") {
                                watchRoot.visible()
                                tvWatchProgress.text = "$progress%"
                                ivWatchIcon.setImageResource(R.mipmap.ic_listplay)
                            } else {
                                watchRoot.gone()
                            }
                        }
                    }
                }
            }
        }

        /**
         * Maps the two viewType values to their layouts. initItemType returns the value stored on
         * the item, so both numbers must stay in step with doGroupViewType.
         */
        override fun registerItemType(multiTypeDelegate: BaseMultiTypeDelegate<FileItem>) {
            multiTypeDelegate.addItemType(1, R.layout.item_file)
            multiTypeDelegate.addItemType(2, R.layout.item_file_video_grid)
        }

        override fun initItemType(model: FileItem): Int {
            return model.viewType
        }

        override fun enableMultiAdapter(): Boolean {
            return true
        }

        override fun gridLayoutSpan() = 2

        override fun initScaleValue() = 1.1f

        /**
         * A folder whose name looks like a video still gets type 1, because the is_dir check comes
         * first.
         */
        override fun doGroupViewType(list: List<FileItem>) {
            for (item in list) {
                if (item.is_dir != 1 && CommonUtils.isVideoFile(item.file_name)) {
                    item.viewType = 2
                } else {
                    item.viewType = 1
                }
            }
        }

        /**
         * Assigns view types to each loaded batch before the adapter uses it.
         */
        override fun doSomethingWithData(list: MutableList<FileItem>) {
            doGroupViewType(list)
        }

        /**
         * Share context is inherited. An item's own fid_org or from_uid is used when present and
         * not "0"; otherwise the values this list was opened with are passed on. This lets a
         * folder inside a received share keep the share's ids.
         */
        override fun onItemClick() = OnItemClickListener { _, _, i ->
            val item = mAdapter.getItem(i)

            // Folders go to the host listener, which pushes a breadcrumb entry and opens a new
            // list fragment.
            if (item.is_dir == 1) {
                listener?.onItemClick(
                    item, parentId, if (item.fid_org?.equals("0") == true || item.fid_org.isNullOrBlank()) {
                        shareFid
                    } else {
                        item.fid_org
                    }, if (item.from_uid?.equals("0") == true || item.from_uid.isNullOrBlank()) {
                        fromUid
                    } else {
                        item.from_uid
                    }
                )
            } else {
                // A null filter yields null, which is not true, so the file is neither selected
                // nor reported.
                val select = filterListener?.onSelect(item)
                if(select == true) {
                    fileSelectListener?.onFileSelect(
                        item,
                        parentId,
                        (if (item.fid_org?.equals("0") == true || item.fid_org.isNullOrBlank()) {
                            shareFid
                        } else {
                            item.fid_org
                        })!!,
                        (if (item.from_uid?.equals("0") == true || item.from_uid.isNullOrBlank()) {
                            fromUid
                        } else {
                            item.from_uid
                        })!!
                    )
                }
            }
        }
    }

    /**
     * Every folder opens in list mode, whatever mode is passed. With replace set, the top child
     * fragment is swapped instead of stacked.
     */
    private fun getFileFragment(
        fid: String?,
        shareFid: String,
        fromUid: String,
        mode: String = "",
        replace: Boolean = false
    ) {
        initFragment("file_preview_mode_list", fid, shareFid, fromUid, replace)
    }

    /**
     * Assigned inside the rvFolder setup block in initData; setFolderName relies on it, so it is
     * called only after that setup.
     */
    private lateinit var adapter: BaseAdapter<FileFolder>
    /**
     * Created at the start of initData. initFragment requires it non-null, so no list fragment can
     * be created before initData runs.
     */
    private var listener: FilesListener? = null
    private var filterListener: FileFilterListener? = null
    private var fileSelectListener: OnFileSelectListener? = null

    /**
     * Builds the breadcrumb for a nested start folder from its ancestor list. When there are no
     * ancestors, or the request fails, it falls back to a single entry built from the arguments,
     * as at the root.
     */
    private fun getFileParentList() {
        request(
            Api.getParentFiles(
                arguments?.getString("fid") ?: "0"
            )
        )
            .compose(RxUtils.rxTranslate2Bean(FileParentResponse::class.java))
            .transform(this)
            .subscribeTo(
                success = { response ->
                    if (response.list.isNullOrEmpty()) {
                        val fileName = arguments?.getString("fileName") ?: getString(R.string.tips_root)
                        val parentId = arguments?.getString("parentId") ?: "0"
                        val shareFid = arguments?.getString("shareFid") ?: ""
                        val fromUid = arguments?.getString("fromUid") ?: ""
                        val folderId = arguments?.getString("fid") ?: "0"

                        folderStack.push(FileFolder(folderId, shareFid, parentId, fromUid, fileName))
                        getFileFragment(folderId, shareFid, fromUid)
                        setFolderName()
                    } else {
                        // Reversed so the chain runs from the top-most ancestor down to the start
                        // folder before being pushed under the root entry.
                        response.list?.reverse()

                        // Fixed root entry at the bottom of the stack, with fid "0" and no share
                        // ids.
                        folderStack.push(FileFolder("0", "", "0", "", "FebBox"))

                        // These carry over between iterations. Once an ancestor with a fid_org or
                        // a share flag is found, every later ancestor is pushed with that item's
                        // fid_org and from_uid until another such ancestor replaces them.
                        var parentId: String? = ""
                        var fromUid: String? = ""
                        response.list?.forEachIndexed { index, item ->
                            if (!item.fid_org.idEmpty() || item.is_shared == 1) {
                                parentId = item.fid_org
                                fromUid = item.from_uid
                                item.is_shared
                                item.read_only
                            }
                            // The folder id slot and the parent slot both come from getUsefulId,
                            // with fid_org and fid passed in opposite orders.
                            folderStack.push(
                                FileFolder(
                                    CommonUtils.getUsefulId(item.fid_org, item.fid),
                                    parentId,
                                    CommonUtils.getUsefulId(item.fid, item.fid_org),
                                    fromUid,
                                    item.file_name
                                )
                            )
                        }
                        // placeholder fragments keep the back stack in step with the breadcrumb
                        folderStack.forEachIndexed { index, it ->
                            if (index != folderStack.size - 1) {
                                // Added for every stack entry except the top. For example, two
                                // ancestors plus the root make a stack of 3, giving 2 placeholders
                                // and 1 real list fragment, so there are 3 back-stack entries for
                                // 3 breadcrumb folders.
                                val fragment = FakeFileListFragment()
                                childFragmentManager.beginTransaction()
                                    .apply {
                                        add(R.id.fl_content, fragment)
                                        addToBackStack(fragment.hashCode().toString())
                                        commitAllowingStateLoss()
                                    }
                            }
                        }

                        // Only the top folder gets a real list at once; placeholders are swapped
                        // for real lists later, when navigation exposes them.
                        folderStack.let {
                            folderStack.getOrNull(it.size - 1)?.let {
                                getFileFragment(it.fid, it.shareFid ?: "", it.fromUid ?: "")
                            }
                        }

                        setFolderName()
                    }
                },
                error = {
                    val fileName = arguments?.getString("fileName") ?: getString(R.string.tips_root)
                    val parentId = arguments?.getString("parentId") ?: "0"
                    val shareFid = arguments?.getString("shareFid") ?: ""
                    val fromUid = arguments?.getString("fromUid") ?: ""
                    val folderId = arguments?.getString("fid") ?: "0"

                    folderStack.push(FileFolder(folderId, shareFid, parentId, fromUid, fileName))
                    getFileFragment(folderId, shareFid, fromUid)
                    setFolderName()
                }
            )
    }

    private fun getServerPreviewMode(
        fid: String,
        shareFid: String,
        fromUid: String,
        replace: Boolean
    ) {
        Observable.just(fid)
            .flatMap {
                val fileSort = FileSortHelper.getInstance().getFileSort(fid)
                if (shareFid.isNotBlank() && shareFid != "0") {
                    request(Api.getShareFileListPreviewMode(shareFid, fileSort, fid, fromUid))
                        .compose(RxUtils.rxTranslate2Bean(HashMap::class.java))
                        .map { map -> map["list_type"].toString() }
                } else {
                    request(Api.getFileListPreviewMode(fid, fileSort))
                        .compose(RxUtils.rxTranslate2Bean(HashMap::class.java))
                        .map { map -> map["list_type"].toString() }
                }
            }
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(this))
            .subscribeTo(
                success = {
                    binding.progressBar.gone()
                    var defaultMode = "file_preview_mode_thumb"
                    when (it) {
                        "dir" -> {

                        }
                        "file" -> {
                            defaultMode = "file_preview_mode_list"
                        }
                        "img_video" -> {
                            defaultMode = "file_preview_mode_thumb_no_filename"
                        }
                        "imdb_bind" -> {
                            defaultMode = "file_preview_mode_staggered_filename"
                        }
                    }

                    FilePreviewModeHelper.getInstance().saveFilePreviewMode(fid, defaultMode, false)
                    initFragment(defaultMode, fid, shareFid, fromUid, replace)
                },
                loading = {
                    binding.progressBar.visible()
                },
                error = {
                    binding.progressBar.gone()

                    initFragment("file_preview_mode_thumb", fid, shareFid, fromUid, replace)
                }
            )
    }


    /**
     * Creates the list fragment for one folder, always ordered by "name_asc". The defaultMode
     * argument does not affect which fragment is built.
     */
    private fun initFragment(
        defaultMode: String,
        fid: String?,
        shareFid: String,
        fromUid: String,
        replace: Boolean
    ) {
        val fragment = FilesSelectListFragment.newInstance(fid, shareFid, fromUid, "name_asc", false)
        // Listeners are copied in at creation, so setListener called after a list fragment exists
        // does not reach that fragment.
        filterListener?.let {
            fragment.setFilterListener(it, fileSelectListener)
        }

        fragment.listener = listener!!
        // Replace mode keeps the back-stack count unchanged: the top entry is swapped for the new
        // fragment. Otherwise a new entry is added, named by the fragment's hash code.
        if (replace) {
            val lastFragment = childFragmentManager.fragments.lastOrNull()
            if (lastFragment != null) {
                resetFragment(lastFragment, fragment)
            }
        } else {
            childFragmentManager.beginTransaction()
                .add(R.id.fl_content, fragment).addToBackStack(fragment.hashCode().toString())
                .commitAllowingStateLoss()
        }
    }


    /**
     * Sort changes go only to the top child fragment, and only if it is a BaseFilePreviewFragment.
     * Lower lists keep their old order until refreshed.
     */
    private fun observerData() {
        FileSortLiveData.get()
            .observeInFragment(this) {
                val filePreviewFragment = childFragmentManager.fragments.lastOrNull()
                if (filePreviewFragment != null && filePreviewFragment is BaseFilePreviewFragment) {
                    filePreviewFragment.refreshSort(it!!)
                }
            }
    }

    /**
     * Swaps the top child for a new fragment while keeping one back-stack entry per breadcrumb
     * folder.
     */
    private fun resetFragment(
        lastFragment: Fragment,
        fragment: Fragment
    ) {
        // Popping first removes the old back-stack entry; the explicit remove without back stack
        // then makes sure the old fragment is gone from the fragments list.
        childFragmentManager.popBackStackImmediate()
        childFragmentManager.beginTransaction().apply {
            remove(lastFragment)
            disallowAddToBackStack()
            commitAllowingStateLoss()
        }

        childFragmentManager.beginTransaction()
            .apply {
                add(R.id.fl_content, fragment)
                addToBackStack(fragment.hashCode().toString())
                commitAllowingStateLoss()
            }
        // Runs the queued transactions now, so code that reads childFragmentManager.fragments
        // right after sees the new fragment on top.
        childFragmentManager.executePendingTransactions()
    }

    /**
     * Rebuilds the breadcrumb rows from the stack, bottom to top. For example, a stack [root, A,
     * B] becomes [root, separator, A, separator, B], which is 5 rows.
     */
    fun setFolderName() {
        if (folderStack.isNotEmpty()) {
            binding.rvFolder.visible()
            val list = ArrayList<FileFolder>()
            folderStack.toList().forEachIndexed { index, it ->
                if (index != folderStack.toList().size - 1) {
                    list.add(it)
                    // empty entry is shown as the ">" separator
                    list.add(FileFolder())
                } else {
                    list.add(it)
                }
            }
            adapter.setList(list)
        } else {
            // Invisible rather than gone, so the breadcrumb keeps its space when empty.
            binding.rvFolder.invisible()
        }
    }

    /**
     * Order matters here: the listener and the breadcrumb adapter are set up before the first
     * folder is opened, because initFragment and setFolderName depend on them.
     */
    override fun initData() {
        // Shared by every child list fragment; it moves focus up to the breadcrumb, opens folders,
        // and restores focus after a refresh.
        listener = object : FilesListener {
            override fun focusUp() {
                binding.rvFolder.requestDefaultFocus()
            }

            // Pushes the clicked folder with the inherited share ids and opens it on top of the
            // stack. The breadcrumb and the back stack each grow by one.
            override fun onItemClick(
                item: FileItem,
                parentId: String?,
                parentShareFid: String?,
                parentShareUid: String?
            ) {
                firstLoad = false
                folderStack.push(
                    FileFolder(
                        item.getUsefulFid(),
                        parentShareFid,
                        parentId,
                        parentShareUid,
                        item.file_name
                    )
                )

                getFileFragment(
                    item.getUsefulFid(),
                    parentShareFid ?: "",
                    parentShareUid ?: "",
                    replace = false
                )

                setFolderName()
            }

            override fun onRefreshComplete() {
                if (!firstLoad) {
                    firstLoad = false
                }

                // Waits 100 ms on the main thread and is tied to this fragment's lifecycle. It
                // then focuses the content and the top child list. The cast assumes the top child
                // is a list fragment, not a placeholder.
                activity?.runOnUiThread {
                    Observable.timer(100, TimeUnit.MILLISECONDS)
                        .compose(RxUtils.rxSchedulerHelper())
                        .`as`(RxUtils.bindLifecycleOwner(this@FilesSelectFragment))
                        .subscribeTo(
                            success = {
                                binding.content.requestFocus()
                                (childFragmentManager.fragments.last() as BaseFilePreviewFragment).focus()
                            }
                        )
                }
            }
        }

        // The rows are rebuilt by setFolderName. Separator rows are unfocusable, so D-pad movement
        // skips from one folder to the next.
        binding.rvFolder.linear().setup<FileFolder>(R.layout.item_folder) {
            adapter = this

            onBind { holder, item ->
                val tvFolderName = holder.getView<TextView>(R.id.tv_folder_name)
                // entries without a parentId are separators
                if (item.parentId == null) {
                    tvFolderName.isFocusable = false
                    tvFolderName.setBackgroundColor(R.color.folder_separator_bg.colorInt())
                    tvFolderName.text = ">"
                } else {
                    tvFolderName.isFocusable = true
                    tvFolderName.setBackgroundResource(R.drawable.bg_folder_item)
                    holder.setText(R.id.tv_folder_name, item.fileName.toString())
                }
            }

            // For example, in [root, separator, A, separator, B], clicking root at position 0
            // counts A and B, so there are 2 pops. Clicking B counts nothing and changes nothing.
            onItemClick { position, view ->
                // one back step for every real folder after the clicked one
                val size = data.size
                var count = 0
                for (index in position + 1 until size) {
                    if (getItem(index).parentId != null) {
                        count++
                    }
                }
                // Each step pops one back-stack entry and one folder together, keeping their
                // counts equal. An empty stack is not popped.
                for (step in 1..count) {
                    childFragmentManager.popBackStackImmediate()
                    if (folderStack.isNotEmpty()) {
                        folderStack.pop()
                    }
                    setFolderName()
                }

                // If the newly exposed top is a placeholder from the nested start, it is replaced
                // in place by a real list for the current top folder.
                if (childFragmentManager.fragments.lastOrNull() is FakeFileListFragment) {
                    folderStack.getOrNull(folderStack.size - 1)?.let {
                        getFileFragment(it.fid, it.shareFid ?: "", it.fromUid ?: "", replace = true)
                    }
                }
            }
        }

        // Focused breadcrumb items are scaled with this border; the spacing and horizontal layout
        // manager are set on the same view.
        val focusBorder = CommonUtils.getFocusBorder(this)
        binding.rvFolder.setSpacingWithMargins(0, 5.dp2Px())
        binding.rvFolder.layoutManager = V7LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Moving focus within the breadcrumb before it settles clears firstLoad. Clicks are
        // handled by the adapter's onItemClick, not here.
        binding.rvFolder.setOnItemListener(object : TvRecyclerView.OnItemListener {
            override fun onItemPreSelected(parent: TvRecyclerView?, itemView: View?, position: Int) {
                firstLoad = false
            }

            override fun onItemSelected(parent: TvRecyclerView?, itemView: View?, position: Int) {
                if (itemView != null) {
                    itemView.focusScale(focusBorder)
                }
            }

            override fun onItemClick(parent: TvRecyclerView?, itemView: View?, position: Int) {
            }
        })
        // Pressing down at the breadcrumb's edge moves focus into the top child list and consumes
        // the key; other directions are left to the default handling.
        binding.rvFolder.setOnInBorderKeyEventListener { direction, _ ->
            if (direction == View.FOCUS_DOWN) {
                (childFragmentManager.fragments.last() as BaseFilePreviewFragment).focus()
                true
            } else {
                false
            }
        }

        // The same argument defaults are used by getFileParentList's fallback, so both start paths
        // build the same entry.
        val arguments = arguments
        val fileName = arguments?.getString("fileName") ?: getString(R.string.tips_root)
        val parentId = arguments?.getString("parentId") ?: "0"
        val shareFid = arguments?.getString("shareFid") ?: ""
        val fromUid = arguments?.getString("fromUid") ?: ""
        val folderId = arguments?.getString("fid") ?: "0"

        // At the root, the breadcrumb entry always stores fid "0", while the fragment receives
        // folderId as given. Both blank and "0" count as the root.
        if (folderId == "0" || folderId.isBlank()) {
            folderStack.push(FileFolder("0", shareFid, parentId, fromUid, fileName))
            setFolderName()
            getFileFragment(folderId, shareFid, fromUid)
        } else {
            // Asynchronous: the breadcrumb and the first list appear only when the ancestor
            // request finishes or fails.
            getFileParentList()
        }

        // Starts forwarding sort changes; it runs on both start paths.
        observerData()
    }

    /**
     * Back handling for the host. It returns false when only one child remains, leaving back to
     * the caller. Otherwise it pops one folder and returns true.
     */
    fun needCheckBackPressed(): Boolean {
        // Counts fragments, not back-stack entries. At the root only one child exists, so back
        // leaves this screen.
        if (childFragmentManager.fragments.size == 1) {
            return false
        } else {
            // Pops one back-stack entry and one breadcrumb folder, matching one breadcrumb step.
            childFragmentManager.popBackStackImmediate()
            if (folderStack.isNotEmpty()) {
                folderStack.pop()
            }
            setFolderName()
            // Same placeholder swap as a breadcrumb click, so going back from a nested start opens
            // a real list for the parent.
            if (childFragmentManager.fragments.lastOrNull() is FakeFileListFragment) {
                folderStack.getOrNull(folderStack.size - 1)?.let {
                    getFileFragment(it.fid, it.shareFid ?: "", it.fromUid ?: "", replace = true)
                }
            }
            // Returns true even when the revealed fragment needed swapping, because the back press
            // was used for navigation.
            return true
        }
    }

    override fun initListener() {
    }

    override fun initView() {
    }

    /**
     * Must be called before initData creates the first list fragment, because listeners are copied
     * into each fragment when it is built.
     */
    fun setListener(filterListener: FileFilterListener?, fileSelectListener: OnFileSelectListener?) {
        this.filterListener = filterListener
        this.fileSelectListener = fileSelectListener
    }

    /**
     * Decides per file whether a click counts as a selection. Only a true result reaches
     * OnFileSelectListener.
     */
    interface FileFilterListener {
        fun onSelect(filePreviewModel: FileItem): Boolean
    }

    /**
     * Receives the chosen file with the list's parentId and the resolved share fid and uid. Both
     * ids are inherited from the list when the item has none of its own.
     */
    interface OnFileSelectListener {
        fun onFileSelect(item: FileItem, parent: String, parentShareFid: String, parentShareUid: String)
    }
}
