/*
 * Shows a folder browser: a horizontal breadcrumb bar (rvFolder) above a stack of child preview
 * fragments in frame_layout, one per opened folder level. folderStack and the child fragment back
 * stack move together: opening a folder pushes an entry onto each, and breadcrumb clicks or back
 * presses pop both. On start, fid "0" opens directly; any other fid first fetches its parent chain
 * and fills the lower levels with FakeFileListFragment placeholders. getFileFragment picks a
 * preview mode from a saved manual choice or the server's list_type, and initFragment adds the
 * matching fragment or swaps the current one. LiveData observers forward sort changes to the
 * visible list and rebuild it when the preview mode changes.
 */
package com.bradetro.febboxtv.view.page

import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseAdapter
import com.bradetro.febboxtv.base.BaseSimpleFragment
import com.bradetro.febboxtv.databinding.FragmentFilesBinding
import com.bradetro.febboxtv.listener.FilesListener
import com.bradetro.febboxtv.livedata.FilePreviewModeLiveData
import com.bradetro.febboxtv.livedata.FileSortLiveData
import com.bradetro.febboxtv.model.FileFolder
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.FileParentResponse
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.colorInt
import com.bradetro.febboxtv.utils.databinding.FragmentBindingDelegate
import com.bradetro.febboxtv.utils.dp2Px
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
import com.bradetro.febboxtv.view.file.FileDefaultFragment
import com.bradetro.febboxtv.view.file.FileListFragment
import com.bradetro.febboxtv.view.file.FileStaggeredFragment
import com.bradetro.febboxtv.view.file.FileThumbFragment
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager

import io.reactivex.Observable

import java.util.Stack

import java.util.concurrent.TimeUnit

/**
 * Hosts the breadcrumb bar and the child preview fragments; the host reads back presses through
 * needCheckBackPressed and supplies focus gating through setFileCheckListener.
 */
class FilesFragment :
    BaseSimpleFragment(R.layout.fragment_files) {
    /**
     * View binding for fragment_files, giving rvFolder (breadcrumb), content, progressBar and the
     * frame_layout container.
     */
    private val binding by FragmentBindingDelegate(FragmentFilesBinding::class.java, this)
    /**
     * Breadcrumb path: the bottom entry is the first folder shown and the top entry is the folder
     * whose list is on screen. Each push or pop here is paired with one back stack change in
     * childFragmentManager, so code that changes one must change the other.
     */
    private val folderStack = Stack<FileFolder>()
    /**
     * Given to every preview fragment that initFragment creates, through `listener!!`, so it must
     * be set in initData before the first initFragment call.
     */
    private var listener: FilesListener? = null
    /**
     * Optional; while null, the `== true` check in onRefreshComplete is false and focus is never
     * moved into the list.
     */
    private var fileCheckListener: FilesCheckListener? = null
    private var firstLoad = true
    /**
     * Assigned inside the rvFolder setup block in initData; setFolderName would fail on an
     * uninitialised lateinit if it ran before that block.
     */
    private lateinit var adapter: BaseAdapter<FileFolder>
    private var rootDir = true

    companion object {
        const val TITLE = "Files"
        const val DEFAULT_ORDER = "name_asc"

        /**
         * Any argument may be null; initData and getFileParentList fall back to the "Files"
         * string, parentId "0", shareFid "", fromUid "" and fid "0".
         */
        fun newInstance(
            fileName: String?,
            parentId: String?,
            fid: String?,
            shareFid: String?,
            fromUid: String?
        ): FilesFragment =
            FilesFragment().apply {
                // Null values are kept in the bundle, so getString returns null and the elvis
                // defaults in initData apply.
                arguments = bundleOf(
                    "fileName" to fileName,
                    "parentId" to parentId,
                    "shareFid" to shareFid,
                    "fromUid" to fromUid,
                    "fid" to fid
                )
            }
    }

    override fun initView() {

    }

    /**
     * Order matters: the child listener is built first, the breadcrumb adapter is set up before
     * setFolderName runs, and only then is the first folder loaded and the LiveData observers
     * attached.
     */
    override fun initData() {
        listener = object : FilesListener {
            // Called by a child list to send focus up, which lands it on the breadcrumb bar.
            override fun focusUp() {
                binding.rvFolder.requestDefaultFocus()
            }

            // A folder opened from a child list: a new breadcrumb level is pushed and a child
            // fragment for that folder is added on top.
            override fun onItemClick(
                item: FileItem,
                parentId: String?,
                parentShareFid: String?,
                parentShareUid: String?
            ) {
                // Any user navigation marks the first load as over.
                firstLoad = false
                // The push happens before getFileFragment, so the breadcrumb can be redrawn at
                // once while the server-mode request, if one is needed, finishes later.
                folderStack.push(
                    FileFolder(
                        CommonUtils.getUsefulId(item.fid_org, item.fid),
                        shareFid = parentShareFid,
                        parentId = parentId,
                        fromUid = parentShareUid,
                        fileName = item.file_name
                    )
                )
                // A non-"0", non-blank fid_org takes priority over fid when choosing which folder to open.
                if (!item.fid_org.idEmpty())
                    getFileFragment(
                        item.fid_org,
                        parentShareFid ?: "",
                        parentShareUid ?: ""
                    )
                else getFileFragment(item.fid, parentShareFid ?: "", parentShareUid ?: "")
                // Redraws the breadcrumb right away; the child fragment may appear only after
                // getServerPreviewMode returns.
                setFolderName()
            }

            // Called by a child list when its data has loaded. The work is posted with
            // runOnUiThread so fragment and focus calls run on the main thread.
            override fun onRefreshComplete() {
                if (!firstLoad) firstLoad = false
                activity?.runOnUiThread {
                    // Focus only moves into the list when the host listener returns true; a null
                    // listener compares as false.
                    if (fileCheckListener?.onCheckTabSelect() == true) {
                        // give the child list time to lay out before moving focus into it
                        Observable.timer(500L, TimeUnit.MILLISECONDS)
                            .compose(RxUtils.rxSchedulerHelper())
                            .`as`(RxUtils.bindLifecycleOwner(this@FilesFragment))
                            .subscribeTo(
                                onNext = {
                                    binding.content.requestFocus()
                                    (childFragmentManager.fragments.last() as BaseFilePreviewFragment).focus()
                                }
                            )
                    }
                }
            }

        }
        // Breadcrumb adapter: items come only from setFolderName, which puts a separator entry
        // between each pair of real folder entries.
        binding.rvFolder.linear().setup<FileFolder>(R.layout.item_file_folder_name) {
            adapter = this
            onBind { holder, item ->
                val view = holder.getView<TextView>(R.id.tv_folder_name)
                // Separators are the only entries with a null parentId here; making them
                // unfocusable lets D-pad movement skip over them to the next folder name.
                if (item.parentId == null) {
                    // separator entry between two folder names
                    view.isFocusable = false
                    view.setBackgroundColor(2131100004.colorInt())
                    view.text = ">"
                } else {
                    view.isFocusable = true
                    view.setBackgroundResource(2131230815)
                    holder.setText(R.id.tv_folder_name, item.fileName.toString())
                }
            }
            // Clicking a breadcrumb returns to that level. Each real entry after the clicked
            // position is one level to pop. Example: data [Files, >, A, >, B], clicking position 0
            // finds real entries at 2 and 4, so delCount = 2. Two back stack entries and two
            // folders are popped, which leaves [Files].
            onItemClick { position, _ ->
                var delCount = 0
                for (index in position + 1 until data.size) {
                    if (getItem(index).parentId != null) delCount++
                }

                // Runs zero times when the last entry is clicked. popBackStackImmediate is
                // synchronous, so the fragment list is already updated when setFolderName and
                // showTopList read it.
                for (index in 1..delCount) {
                    childFragmentManager.popBackStackImmediate()
                    if (folderStack.isNotEmpty()) {
                        folderStack.pop()
                    }
                    setFolderName()
                }
                // If the level reached is a placeholder from a deep-link open, the real list for
                // that folder is built now.
                showTopList()
            }
        }
        CommonUtils.getFocusBorder(this)
        binding.rvFolder.setSpacingWithMargins(0, 5.dp2Px())
        // Lays the breadcrumb out left to right in one row.
        binding.rvFolder.layoutManager = V7LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Only pre-selection is handled: moving focus onto a breadcrumb also clears firstLoad.
        binding.rvFolder.setOnItemListener(object : TvRecyclerView.OnItemListener {
            override fun onItemPreSelected(parent: TvRecyclerView, itemView: View, position: Int) {
                firstLoad = false
            }

            override fun onItemClick(parent: TvRecyclerView, itemView: View, position: Int) {

            }

            override fun onItemSelected(parent: TvRecyclerView, itemView: View, position: Int) {

            }

        })
        // A D-pad down press at the edge of the breadcrumb sends focus to the top child when it is
        // a preview fragment.
        binding.rvFolder.setOnInBorderKeyEventListener { direction, view ->
            if (direction == View.FOCUS_DOWN) {
                childFragmentManager.fragments.apply {
                    if (lastOrNull() is BaseFilePreviewFragment) {
                        (last() as BaseFilePreviewFragment).focus()
                    }
                }
                // The key is consumed even when the top child is a placeholder, so focus stays in
                // the bar rather than moving by default search.
                return@setOnInBorderKeyEventListener true
            } else {
                // Other directions go to TvRecyclerView's default handling.
                return@setOnInBorderKeyEventListener false
            }
        }

        // The same defaults as newInstance's null handling; fid "0" means the root folder.
        val fileName = arguments?.getString("fileName") ?: getString(R.string.files)
        val parentId = arguments?.getString("parentId") ?: "0"
        val shareFid = arguments?.getString("shareFid") ?: ""
        val fromUid = arguments?.getString("fromUid") ?: ""
        val fid = arguments?.getString("fid") ?: "0"
        // "0" is the root folder, deeper folders need their parent chain first
        if (fid == "0") {
            folderStack.push(
                FileFolder(
                    "0",
                    shareFid,
                    parentId,
                    fromUid,
                    fileName
                )
            )
            setFolderName()
            // The root entry above has parentId from the arguments (default "0"), not null, so it
            // is drawn as a folder name and not as a separator.
            getFileFragment(fid, shareFid, fromUid)
        } else
            getFileParentList()
        // Attached once, after the first load has started.
        observerData()
    }

    /**
     * Rebuilds the full breadcrumb for a non-root fid so that back navigation can climb to the
     * root. There are three outcomes. On a request error, or when the list is empty or null, only
     * the requested folder is pushed and opened, as a single-level path. Otherwise the whole chain
     * is pushed, placeholders fill the lower levels, and only the top folder gets a real list.
     */
    private fun getFileParentList() {
        val fid = arguments?.getString("fid") ?: "0"
        // The error handler repeats the argument defaults from initData, but it keeps the given
        // fid instead of forcing "0".
        Api.getParentFiles(fid)
            .request()
            .compose(RxUtils.rxTranslate2Bean(FileParentResponse::class.java))
            .transform(this)
            .subscribeTo(
                onError = {
                    val fileName = arguments?.getString("fileName") ?: getString(R.string.files)
                    val parentId = arguments?.getString("parentId") ?: "0"
                    val shareFid = arguments?.getString("shareFid") ?: ""
                    val fromUid = arguments?.getString("fromUid") ?: ""
                    val fid = arguments?.getString("fid") ?: "0"
                    folderStack.push(
                        FileFolder(
                            fid,
                            shareFid,
                            parentId,
                            fromUid,
                            fileName
                        )
                    )
                    setFolderName()
                    getFileFragment(fid, shareFid, fromUid)
                },
                onNext = {
                    if (it.list.isNullOrEmpty()) {
                        // The same single-level fallback as the error path. Here getFileFragment
                        // runs before setFolderName, which only changes the order in which the UI
                        // updates.
                        val fileName =
                            arguments?.getString("fileName") ?: getString(R.string.files)
                        val parentId = arguments?.getString("parentId") ?: "0"
                        val shareFid = arguments?.getString("shareFid") ?: ""
                        val fromUid = arguments?.getString("fromUid") ?: ""
                        val fid = arguments?.getString("fid") ?: "0"
                        folderStack.push(
                            FileFolder(
                                fid,
                                parentId = parentId,
                                shareFid = shareFid,
                                fromUid = fromUid,
                                fileName = fileName
                            )
                        )
                        getFileFragment(fid, shareFid, fromUid)
                        setFolderName()
                    } else {
                        // Reversed in place, so the first entry of the response is pushed last and
                        // becomes the top of the stack, which is the folder opened below.
                        it.list.reverse()
                        // A synthetic root with id "0" always sits at the bottom of a rebuilt
                        // path, whatever fileName argument was passed.
                        folderStack.push(
                            FileFolder(
                                "0",
                                "",
                                "0",
                                "",
                                getString(R.string.files)
                            )
                        )
                        // Share context carried down the path. Once an entry has a non-empty
                        // fid_org or is_shared == 1, its fid_org and from_uid become the
                        // shareFid/fromUid of that entry and of every later entry until another
                        // such entry replaces them. Example: [A plain, B shared with fid_org "x"
                        // and from_uid "u", C plain] gives A ""/"", B "x"/"u", C "x"/"u".
                        var parentId = ""
                        var parentShareUid = ""
                        it.list.forEach {
                            // idEmpty treats "0" and blank ids as empty, as the note in
                            // onItemClick says.
                            if (!it.fid_org.idEmpty() || it.is_shared == 1) {
                                parentId = it.fid_org
                                parentShareUid = it.from_uid
                            }

                            // getUsefulId is called with its arguments in opposite orders for the
                            // entry id and for parentId.
                            folderStack.push(
                                FileFolder(
                                    CommonUtils.getUsefulId(it.fid_org, it.fid),
                                    shareFid = parentId,
                                    parentId = CommonUtils.getUsefulId(it.fid, it.fid_org),
                                    fromUid = parentShareUid,
                                    fileName = it.file_name
                                )
                            )
                        }
                        // placeholders keep the back stack in step with the folder path
                        folderStack.forEachIndexed { index, fileFolder ->
                            if (index != folderStack.size - 1) {
                                // One placeholder is added for every stack entry except the top.
                                // Example: root plus three folders gives four entries, so three
                                // FakeFileListFragments are added, and then getFileFragment adds
                                // the real fourth. Each one gets its own back stack entry, so a
                                // back press pops exactly one level.
                                childFragmentManager.beginTransaction().apply {
                                    val fragment = FakeFileListFragment()
                                    add(R.id.frame_layout, fragment)
                                    addToBackStack(fragment.hashCode().toString())
                                    // commitAllowingStateLoss because this runs in an async
                                    // callback that may arrive after the fragment state is saved.
                                    commitAllowingStateLoss()
                                }
                            }
                        }

                        // getOrNull guards the size - 1 lookup, although the root push above means
                        // the stack is not empty here.
                        folderStack.getOrNull(folderStack.size - 1)?.run {
                            getFileFragment(fid, shareFid ?: "", fromUid ?: "")
                        }
                        setFolderName()
                    }
                }
            )
    }

    /**
     * Chooses the preview mode for a folder. A non-blank fileMode, as sent by the mode LiveData,
     * is used directly. Otherwise a saved manual mode is used, and anything else (no saved model,
     * the "file_preview_mode_null" marker, or a non-manual save) asks the server. replace = true
     * swaps the current top child and does not stack a new one.
     */
    private fun getFileFragment(
        fid: String,
        shareFid: String,
        fromUid: String,
        fileMode: String = "",
        replace: Boolean = false
    ) {

        if (fileMode.isBlank()) {

            // The elvis branch runs only when no model is saved: every branch inside run ends in a
            // call that returns Unit, so run never yields null once a model exists.
            FilePreviewModeHelper.instance.getFilePreviewModeModel(fid)?.run {
                if (mode == "file_preview_mode_null") {
                    getServerPreviewMode(fid, shareFid, fromUid, replace)
                } else if (isManual) {
                    val manualFileMode = mode
                    // A null manual mode becomes "", which initFragment's else branch shows as
                    // FileDefaultFragment.
                    initFragment(manualFileMode ?: "", fid, shareFid, fromUid, replace)
                } else {
                    getServerPreviewMode(fid, shareFid, fromUid, replace)
                }
            } ?: getServerPreviewMode(fid, shareFid, fromUid, replace)
        } else {
            initFragment(fileMode, fid, shareFid, fromUid, replace)
        }

    }

    /**
     * Asks the server how a folder should be shown, reading the folder's current sort first. A
     * shareId that is not blank and not "0" selects the shared-folder endpoint with fromUid.
     * Otherwise the user's own list endpoint is used. list_type maps to a preview mode, with
     * unknown values falling back to thumb. A missing key gives the string "null", which also
     * falls back to thumb. Errors also show thumb, so the folder always opens.
     */
    private fun getServerPreviewMode(
        fid: String,
        shareId: String,
        fromUid: String,
        replace: Boolean
    ) {
        // Wrapping the work in just(fid).flatMap means the sort lookup and the request are made
        // only when the chain is subscribed.
        Observable.just(fid)
            .flatMap {
                val fileSort = FileSortHelper.instance.getFileSort(fid)
                // The check matches the "0" and blank convention used for ids elsewhere in this
                // class.
                if (shareId.isNotBlank() && shareId != "0") {
                    Api.getShareFileListPreviewMode(shareId, fileSort, fid, fromUid)
                        .request()
                        .compose(RxUtils.rxTranslate2Bean(HashMap::class.java))
                        .map { it["list_type"].toString() }
                } else {
                    Api.getFileListPreviewMode(fid, fileSort)
                        .request()
                        .compose(RxUtils.rxTranslate2Bean(HashMap::class.java))
                        .map { it["list_type"].toString() }
                }
            }
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(this))
            .subscribeTo(
                onError = {
                    binding.progressBar.gone()
                    initFragment("file_preview_mode_thumb", fid, shareId, fromUid, replace)
                },
                onSubscribe = {
                    binding.progressBar.visible()
                },
                onNext = {
                    binding.progressBar.gone()
                    val pageMode = when (it) {
                        "img_video" -> "file_preview_mode_thumb_no_filename"
                        "dir" -> "file_preview_mode_thumb"
                        "file" -> "file_preview_mode_list"
                        "imdb_bind" -> "file_preview_mode_staggered_filename"
                        else -> "file_preview_mode_thumb"
                    }
                    FilePreviewModeHelper.instance.saveFilePreviewMode(fid, pageMode, false)
                    initFragment(pageMode, fid, shareId, fromUid, replace)
                }
            )
    }

    /**
     * Turns a preview mode into a child fragment. Each mode has its own fragment class and the tag
     * "<ClassName><fid>". Looking up that tag reuses an instance already created for the same fid
     * and mode. An unknown mode falls back to FileDefaultFragment, the same as thumb. With replace
     * the current top child is swapped through resetFragment. Without it, a new fragment is added
     * over a hidden top with a back stack entry, and one that is already added is only shown
     * again.
     */
    private fun initFragment(
        filePreviewMode: String,
        fid: String,
        shareFid: String,
        fromUid: String,
        replace: Boolean
    ) {

        when (filePreviewMode) {
            "file_preview_mode_thumb" -> {
                // Thumb mode with file names: the tag prefix must equal the class simple name,
                // because resetFragment builds tags from javaClass.simpleName.
                val previewFragment =
                    (childFragmentManager.findFragmentByTag("FileDefaultFragment$fid") as? FileDefaultFragment)
                        ?: FileDefaultFragment.newInstance(
                            fid,
                            shareFid,
                            fromUid
                        )
                // Reassigned on reused instances too, so every child reports back to this
                // fragment's current listener.
                previewFragment.listener = listener!!
                // Replace path: does nothing when there is no child yet, because lastOrNull() is
                // null.
                if (replace) {
                    childFragmentManager.fragments.lastOrNull()?.also {
                        resetFragment(it, previewFragment, fid)
                    }
                } else {
                    childFragmentManager.beginTransaction().apply {
                        // Hiding the old top keeps its state and scroll position for a back press,
                        // and the new back stack entry lets popBackStack undo exactly this add.
                        if (!previewFragment.isAdded) {
                            childFragmentManager.fragments.lastOrNull()?.let { hide(it) }
                            add(
                                R.id.frame_layout,
                                previewFragment,
                                "FileDefaultFragment$fid"
                            )
                            // Named with the hash code, so each entry has a distinct name.
                            addToBackStack(previewFragment.hashCode().toString())
                        } else show(previewFragment)

                        commitAllowingStateLoss()
                    }
                }
            }
            "file_preview_mode_thumb_no_filename" -> {
                // Thumb mode without file names, the mode used for list_type "img_video"; the add,
                // show and replace handling is the same as the thumb branch.
                val previewFragment =
                    (childFragmentManager.findFragmentByTag("FileThumbFragment$fid") as? FileThumbFragment)
                        ?: FileThumbFragment.newInstance(
                            fid,
                            shareFid,
                            fromUid
                        )
                previewFragment.listener = listener!!
                if (replace) {
                    childFragmentManager.fragments.lastOrNull()?.also {
                        resetFragment(it, previewFragment, fid)
                    }
                } else {
                    childFragmentManager.beginTransaction().apply {
                        if (!previewFragment.isAdded) {
                            childFragmentManager.fragments.lastOrNull()?.let { hide(it) }
                            add(
                                R.id.frame_layout,
                                previewFragment,
                                "FileThumbFragment$fid"
                            )
                            addToBackStack(previewFragment.hashCode().toString())
                        } else show(previewFragment)

                        commitAllowingStateLoss()
                    }
                }
            }
            "file_preview_mode_list" -> {
                // Plain list mode, used for list_type "file"; the reuse and back stack handling is
                // the same as the branches above.
                val previewFragment =
                    (childFragmentManager.findFragmentByTag("FileListFragment$fid") as? FileListFragment)
                        ?: FileListFragment.newInstance(
                            fid,
                            shareFid,
                            fromUid
                        )
                previewFragment.listener = listener!!
                if (replace) {
                    childFragmentManager.fragments.lastOrNull()?.also {
                        resetFragment(it, previewFragment, fid)
                    }
                } else {
                    childFragmentManager.beginTransaction().apply {
                        if (!previewFragment.isAdded) {
                            childFragmentManager.fragments.lastOrNull()?.let { hide(it) }
                            add(
                                R.id.frame_layout,
                                previewFragment,
                                "FileListFragment$fid"
                            )
                            addToBackStack(previewFragment.hashCode().toString())
                        } else show(previewFragment)

                        commitAllowingStateLoss()
                    }
                }
            }
            "file_preview_mode_staggered_filename" -> {
                // Staggered mode with file names, used for list_type "imdb_bind"; the rest matches
                // the other branches.
                val previewFragment =
                    (childFragmentManager.findFragmentByTag("FileStaggeredFragment$fid") as? FileStaggeredFragment)
                        ?: FileStaggeredFragment.newInstance(
                            fid,
                            shareFid,
                            fromUid
                        )
                previewFragment.listener = listener!!
                if (replace) {
                    childFragmentManager.fragments.lastOrNull()?.also {
                        resetFragment(it, previewFragment, fid)
                    }
                } else {
                    childFragmentManager.beginTransaction().apply {
                        if (!previewFragment.isAdded) {
                            childFragmentManager.fragments.lastOrNull()?.let { hide(it) }
                            add(
                                R.id.frame_layout,
                                previewFragment,
                                "FileStaggeredFragment$fid"
                            )
                            addToBackStack(previewFragment.hashCode().toString())
                        } else show(previewFragment)

                        commitAllowingStateLoss()
                    }
                }
            }
            else -> {
                // Any other mode string, including "" from a null manual mode, falls back to the
                // thumb layout under the FileDefaultFragment tag.
                val previewFragment =
                    (childFragmentManager.findFragmentByTag("FileDefaultFragment$fid") as? FileDefaultFragment)
                        ?: FileDefaultFragment.newInstance(
                            fid,
                            shareFid,
                            fromUid
                        )
                previewFragment.listener = listener!!
                if (replace) {
                    childFragmentManager.fragments.lastOrNull()?.also {
                        resetFragment(it, previewFragment, fid)
                    }
                } else {
                    childFragmentManager.beginTransaction().apply {
                        if (!previewFragment.isAdded) {
                            childFragmentManager.fragments.lastOrNull()?.let { hide(it) }
                            add(
                                R.id.frame_layout,
                                previewFragment,
                                "FileDefaultFragment$fid"
                            )
                            addToBackStack(previewFragment.hashCode().toString())
                        } else show(previewFragment)

                        commitAllowingStateLoss()
                    }
                }

            }
        }
    }

    /**
     * Swaps the top child for target and leaves the back stack depth unchanged. The top entry is
     * popped, lastFragment is removed without a back stack record, and target is added with a new
     * entry. Example: children [Fake, Fake] after a back press; the top Fake is replaced by a real
     * list, and two entries remain.
     */
    private fun resetFragment(
        lastFragment: Fragment,
        target: Fragment,
        fid: String
    ) {
        childFragmentManager.popBackStackImmediate()
        childFragmentManager.beginTransaction().apply {
            remove(lastFragment)
            // The removal must not create its own back stack entry, or one back press would be
            // spent undoing it.
            disallowAddToBackStack()
            commitAllowingStateLoss()
        }
        childFragmentManager.beginTransaction().apply {
            childFragmentManager.fragments.lastOrNull()?.let { hide(it) }
            add(
                R.id.frame_layout,
                target,
                target.javaClass.simpleName + fid
            )
            addToBackStack(target.hashCode().toString())
            commitAllowingStateLoss()
        }
        // Runs both queued commits now, so callers that read childFragmentManager.fragments right
        // after see the new top.
        childFragmentManager.executePendingTransactions()
    }

    /**
     * The sort change is sent only to the visible child, and only if it is a preview fragment;
     * placeholders ignore it. A null sort value would throw at `sort!!`.
     */
    private fun observerData() {
        FileSortLiveData.get().observeInFragment(this) { sort ->
            val currentFragment = childFragmentManager.fragments.lastOrNull()
            if (currentFragment is BaseFilePreviewFragment)
                currentFragment.refreshSort(sort!!)
        }

        // A preview mode chosen by the user rebuilds the current folder in that mode with replace
        // = true. A null mode becomes "", so getFileFragment then decides the mode as it does for
        // a new folder.
        FilePreviewModeLiveData.get().observeInFragment(this) { select ->
            getFileFragment(
                select.fid ?: "",
                select.shareFid ?: "",
                select.fromUid ?: "",
                select.mode ?: "",
                true
            )
        }
    }

    /**
     * Rebuilds the breadcrumb data from folderStack, bottom to top, with a separator after every
     * entry but the last. n folders give 2n - 1 items. Example: [Files, A, B] becomes [Files, >,
     * A, >, B].
     */
    private fun setFolderName() {
        if (folderStack.isNotEmpty()) {
            binding.rvFolder.visible()
            val newData = folderStack.toList().run {
                val dataList = mutableListOf<FileFolder>()
                this.forEachIndexed { index, fileFolder ->
                    if (index != size - 1) {
                        dataList.add(fileFolder)
                        // empty entry rendered as a ">" separator
                        dataList.add(FileFolder())
                    } else dataList.add(fileFolder)
                }
                dataList
            }
            adapter.setList(newData)
        } else {
            // invisible rather than gone, so the bar keeps its layout space.
            binding.rvFolder.invisible()
        }
    }

    /**
     * Acts only when the top child is a placeholder. It builds the real list for the top folder
     * with replace = true, which swaps the placeholder and keeps the back stack depth.
     */
    private fun showTopList() {
        if (childFragmentManager.fragments.lastOrNull() is FakeFileListFragment) {
            folderStack.getOrNull(folderStack.size - 1)?.run {
                getFileFragment(
                    fid ?: "",
                    shareFid ?: "",
                    fromUid ?: "",
                    replace = true
                )
            }
        }
    }

    /**
     * With a single child fragment the root list is showing, so back is left to the caller;
     * otherwise one level is popped from both stacks, as a breadcrumb click pops it.
     */
    fun needCheckBackPressed(): Boolean {
        return if (childFragmentManager.fragments.size == 1) false
        else {
            childFragmentManager.popBackStackImmediate()
            if (folderStack.isNotEmpty()) {
                folderStack.pop()
            }
            setFolderName()
            // After a back press lands on a placeholder, its real list is built now. Example:
            // [Fake, Fake, Real]; back pops Real, and the Fake that is now on top is replaced by
            // that folder's list.
            showTopList()
            true
        }
    }

    /**
     * Set by the host; until it is set, onRefreshComplete never moves focus into the list.
     */
    fun setFileCheckListener(fileCheckListener: FilesCheckListener) {
        this.fileCheckListener = fileCheckListener
    }

    override fun initListener() {

    }

    /**
     * Supplied by the host; when onCheckTabSelect returns true, onRefreshComplete waits 500 ms and
     * then focuses the top child list.
     */
    interface FilesCheckListener {
        fun onCheckTabSelect(): Boolean
    }
}
