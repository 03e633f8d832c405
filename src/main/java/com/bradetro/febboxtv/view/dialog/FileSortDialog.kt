/*
 * Shows a centered dialog where the user picks a sort order and a preview mode for a folder, and
 * collects or uncollects one file. newInstance packs every input into the arguments bundle, and
 * onViewCreated and the click handlers read them back by key. onViewCreated builds two lists,
 * marks the current choice in each and wires their click handlers. A sort click saves the choice
 * and publishes it through FileSortLiveData, while a preview click saves the mode and publishes a
 * FileModeSelect. The star button calls the collect or cancel API, then updates its own icon and
 * text, the listener and RefreshCollectLiveData.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseAdapter
import com.bradetro.febboxtv.base.BaseTransparentDialogFragment
import com.bradetro.febboxtv.databinding.DialogFileSortBinding
import com.bradetro.febboxtv.livedata.FilePreviewModeLiveData
import com.bradetro.febboxtv.livedata.FileSortLiveData
import com.bradetro.febboxtv.livedata.RefreshCollectLiveData
import com.bradetro.febboxtv.model.FileFilter
import com.bradetro.febboxtv.model.FileMode
import com.bradetro.febboxtv.model.FileModeSelect
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.utils.dp2Px
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.invisible
import com.bradetro.febboxtv.utils.request
import com.bradetro.febboxtv.utils.setup
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.transformMsg
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.utils.helper.FilePreviewModeHelper
import com.bradetro.febboxtv.utils.helper.FileSortHelper
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.owen.focus.FocusBorder

class FileSortDialog : BaseTransparentDialogFragment() {

    private lateinit var binding: DialogFileSortBinding

    private var listener: FileSortListener? = null

    private var focusBorder: FocusBorder? = null

    companion object {
        /**
         * Each value is stored under a fixed key, and later reads must use exactly the same keys.
         * The nullable parentId, fid and fileName are stored as null when absent.
         */
        fun newInstance(
            parentId: String?,
            fid: String?,
            previewMode: String,
            shareFid: String,
            fromUid: String,
            fileName: String?,
            isCollect: Boolean
        ): FileSortDialog = FileSortDialog().apply {
            arguments = bundleOf(
                "parentId" to parentId,
                "previewMode" to previewMode,
                "shareFid" to shareFid,
                "fromUid" to fromUid,
                "fileName" to fileName,
                "isCollect" to isCollect,
                "fid" to fid
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<DialogFileSortBinding>(inflater, R.layout.dialog_file_sort, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * Runs in onStart because the dialog window exists by then. The width is fixed at 352 dp
     * converted to pixels, the height wraps the content, and the background behind the dialog is
     * dimmed to 0.3.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val layoutParams = it.attributes
            resources.displayMetrics
            layoutParams.width = 352.dp2Px()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            layoutParams.dimAmount = 0.3f
            it.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both item binders dereference focusBorder with !!, so it must be assigned here before
        // either list binds.
        focusBorder = CommonUtils.getFocusBorder(this)
        binding.llStar.focusScale(focusBorder!!)

        // There are eight entries, an ascending and a descending one for each of four fields. Each
        // pair shares a title, and bindSortItem shows the direction through its triangle icon.
        val sorts = ArrayList<FileFilter>()
        sorts.add(FileFilter("Modified", "update_asc"))
        sorts.add(FileFilter("Modified", "update_desc"))
        sorts.add(FileFilter("Name", "name_asc"))
        sorts.add(FileFilter("Name", "name_desc"))
        sorts.add(FileFilter("Size", "size_asc"))
        sorts.add(FileFilter("Size", "size_desc"))
        sorts.add(FileFilter("Type", "ext_asc"))
        sorts.add(FileFilter("Type", "ext_desc"))
        val parentId = arguments?.getString("parentId")
        // In "Independent" mode the order is read per folder from FileSortHelper, using "" when
        // parentId is null. Otherwise it comes from the shared "file_order" preference. For
        // example, with nothing saved the shared read returns "name_asc", and index 2 gets marked.
        val currentSort = if (SettingManager.getSortMode() == "Independent") {
            FileSortHelper.instance.getFileSort(parentId ?: "")
        } else {
            SPStaticUtils.getString("file_order", "name_asc")
        }
        // A stored value that matches none of the eight codes gives -1, so no entry is marked and
        // no scroll is posted.
        val indexOf = sorts.indexOfFirst { it.sort == currentSort }
        if (indexOf != -1) {
            sorts[indexOf].select = true
            // 滚动到指定位置
            binding.recyclerView.postDelayed(Runnable { scrollToSelectedSort(this, indexOf) }, 250)
        }
        binding.recyclerView.setup(R.layout.item_file_sort, sorts) {
            onBind { holder: BaseViewHolder, item: FileFilter -> bindSortItem(holder, item) }
            onItemClick { position, itemView -> onSortItemClick(this, this@FileSortDialog, position, itemView) }
        }
        // This sets 12 dp spacing on the sort list, while the mode list below uses 0 and 12 dp.
        binding.recyclerView.setSpacingWithMargins(12.dp2Px(), 12.dp2Px())

        val previewModeList = ArrayList<FileMode>()
        previewModeList.add(FileMode(R.drawable.icon_file_preview_mode_thumb, "file_preview_mode_thumb"))
        previewModeList.add(
            FileMode(
                R.drawable.icon_file_preview_mode_staggered_filename, "file_preview_mode_staggered_filename"
            )
        )
        previewModeList.add(
            FileMode(
                R.drawable.icon_file_preview_mode_thumb_no_filename, "file_preview_mode_thumb_no_filename"
            )
        )
        previewModeList.add(FileMode(R.drawable.icon_file_preview_mode_list, "file_preview_mode_list"))
        val currentPreviewMode = arguments?.getString("previewMode")
        // The match is against the "previewMode" argument the caller passed in, not against any
        // saved value. An unknown mode leaves every icon unmarked.
        val previewModeIndexOf = previewModeList.indexOfFirst { it.mode == currentPreviewMode }
        if (previewModeIndexOf != -1) {
            previewModeList[previewModeIndexOf].select = true
        }
        binding.rvMode.setup(R.layout.item_file_preview_mode, previewModeList) {
            onBind { holder: BaseViewHolder, item: FileMode -> bindPreviewModeItem(holder, item) }
            onItemClick { position, itemView -> onPreviewModeItemClick(this@FileSortDialog, this, position, itemView) }
        }
        val shareFid = arguments?.getString("shareFid")
        val fromUid = arguments?.getString("fromUid")
        binding.rvMode.setSpacingWithMargins(0, 12.dp2Px())

        val fileName = arguments?.getString("fileName")
        // isCollect is captured and reassigned by the click listener below. Because of that, each
        // successful click flips which API the next click calls.
        var isCollect = arguments?.getBoolean("isCollect", false) ?: false
        binding.tvFileName.text = fileName
        if (isCollect) {
            binding.ivStar.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.mipmap.icon_collect_on) })
            binding.tvStar.text = getString(R.string.cancel_collect)
        } else {
            binding.ivStar.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.mipmap.icon_collect_off) })
            binding.tvStar.text = getString(R.string.collect)
        }
        binding.llStar.setOnClickListener {
            // fid is read from arguments at click time. A cancel request sends a one-element list,
            // holding "" when fid is null.
            val fid = arguments?.getString("fid")
            val operator = if (isCollect) {
                Api.cancelCollectFile(arrayListOf(fid ?: ""))
            } else {
                Api.collectFile(fid, shareFid, fromUid)
            }
            // The loading view appears on subscribe and is hidden on both error and success. On
            // error a toast shows the failed text plus the error message, and isCollect stays
            // unchanged, so the same action can be retried.
            operator.request()
                .transformMsg(this)
                .subscribeTo(onSubscribe = { disposable ->
                    showLoadingView()
                }, onError = { error ->
                    ToastUtils.showShort("${getString(R.string.failed)}:${error.message}")
                    hideLoadingView()
                }, onSuccess = {
                    hideLoadingView()
                    isCollect = !isCollect
                    if (isCollect) {
                        binding.ivStar.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.mipmap.icon_collect_on) })
                        binding.tvStar.text = getString(R.string.cancel_collect)
                    } else {
                        binding.ivStar.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.mipmap.icon_collect_off) })
                        binding.tvStar.text = getString(R.string.collect)
                    }
                    listener?.onCollect(isCollect)
                    RefreshCollectLiveData.get().postValue(true)
                })
        }
    }

    /**
     * Called from the runnable posted in onViewCreated, 250 ms later, with the index of the marked
     * sort entry.
     */
    private fun scrollToSelectedSort(it: FileSortDialog, indexOf: Int) {
        it.binding.recyclerView.setSelection(indexOf)
    }

    /**
     * Every click writes "file_sort" and sets FileSortLiveData synchronously with value, before
     * the mode-dependent save. For example, clicking position 5 publishes and stores "size_desc",
     * and then the dialog is dismissed.
     */
    private fun onSortItemClick(
        adapter: BaseAdapter<FileFilter>, item: FileSortDialog, position: Int, view: View
    ) {
        val data = adapter.getItem(position) as FileFilter
        SPStaticUtils.put("file_sort", data.sort ?: "")
        FileSortLiveData.get().value = data.sort ?: ""
        val fid = item.arguments?.getString("parentId")
        // The write mirrors the read in onViewCreated: "Independent" stores the choice under the
        // folder's "parentId" through FileSortHelper, otherwise it goes to the shared "file_order"
        // preference.
        if (SettingManager.getSortMode() == "Independent") {
            FileSortHelper.instance.saveFileSort(fid, data.sort ?: "")
        } else {
            SPStaticUtils.put("file_order", data.sort)
        }
        item.dismiss()
    }

    /**
     * The check mark uses invisible rather than gone, so it keeps its space. Only codes containing
     * "asc" get icon_triangle, and every "_desc" entry gets icon_triangle_invalid.
     */
    private fun bindSortItem(helper: BaseViewHolder, item: FileFilter) {
        helper.itemView.focusScale(focusBorder!!)
        val ivSort = helper.getView<ImageView>(R.id.ivSelected)
        if (item.select) {
            ivSort.visible()
        } else {
            ivSort.invisible()
        }
        helper.setText(R.id.tvTitle, item.title)
        val triangle = helper.getView<ImageView>(R.id.ivIcon)
        if (item.sort?.contains("asc") == true) {
            triangle.setImageResource(R.mipmap.icon_triangle)
        } else {
            triangle.setImageResource(R.mipmap.icon_triangle_invalid)
        }
    }

    /**
     * This replaces any earlier listener. It is only invoked after a successful collect toggle.
     */
    fun setListener(listener: FileSortListener) {
        this.listener = listener
    }

    interface FileSortListener {
        fun onCollect(collect: Boolean)
    }

    /**
     * Unlike the sort list, an unselected mode hides its check mark with gone.
     */
    private fun bindPreviewModeItem(helper: BaseViewHolder, item: FileMode) {
        helper.itemView.focusScale(focusBorder!!)
        val ivIcon = helper.getView<ImageView>(R.id.ivIcon)
        ivIcon.setImageResource(item.resId)

        val selected = helper.getView<ImageView>(R.id.ivSelected)
        if (item.select) {
            selected.visible()
        } else {
            selected.gone()
        }
    }

    /**
     * dismiss is called first, but the arguments are still read afterwards from the same fragment.
     * The mode is always saved under parentId through FilePreviewModeHelper, whatever the
     * sort-mode setting. The FileModeSelect carries the share ids so observers know which listing
     * changed.
     */
    private fun onPreviewModeItemClick(
        it: FileSortDialog, adapter: BaseAdapter<FileMode>, position: Int, view: View
    ) {
        it.dismiss()
        val fileMode = adapter.getItem(position) as FileMode
        val shareFid = it.arguments?.getString("shareFid")
        val fromUid = it.arguments?.getString("fromUid")
        val parentId = it.arguments?.getString("parentId")
        FilePreviewModeHelper.instance.saveFilePreviewMode(parentId, fileMode.mode, true)
        FilePreviewModeLiveData.get().value = FileModeSelect(fileMode.mode, shareFid, fromUid, parentId)
    }
}
