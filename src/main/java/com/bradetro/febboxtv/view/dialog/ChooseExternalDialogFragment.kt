/*
 * Shows a dialog for browsing the user's own or shared file tree one folder at a time so the user
 * can pick an audio file. The dialog puts a root FilesListFragment in its container. Each
 * directory click pushes the folder name onto folderStack, refreshes the breadcrumb label and adds
 * a child list for that folder, while the back key pops a name and a child back-stack entry
 * together. Each list page is fetched from the shared-file API or the own-file API, depending on
 * its share fid. Tapping a non-directory item sends it to SelectExternalAudioListener if it is an
 * audio file, or shows a toast if it is not.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseBottomFullScreenDialogFragment
import com.bradetro.febboxtv.base.BaseListFragment
import com.bradetro.febboxtv.databinding.FragmentChooseExternalAudioBinding
import com.bradetro.febboxtv.listener.FilesListener
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.FileListResponse
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.FragmentUtils
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.argOrDefault
import com.bradetro.febboxtv.utils.getUsefulFid
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.request
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.utils.visible
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.reactivex.Observable
import java.util.Stack

class ChooseExternalDialogFragment : BaseBottomFullScreenDialogFragment() {
    private lateinit var binding: FragmentChooseExternalAudioBinding
    private var audioSelectlistener: SelectExternalAudioListener? = null

    /**
     * Names of the folders opened below the root, oldest first. The back handler pops one name for
     * each child back-stack entry it pops, which keeps the breadcrumb in step with the visible
     * list.
     */
    private val folderStack = Stack<String>()

    /**
     * Builds the breadcrumb from the stack, for example [Movies, audio] gives the chosen_external
     * text followed by "Movies > audio". An empty stack hides the label instead.
     */
    private fun setFolderName() {
        val string = StringBuilder()
        if (folderStack.isEmpty()) {
            gone(binding.tvName)
        } else {
            string.append(getString(R.string.chosen_external))
            visible(binding.tvName)
            folderStack.forEachIndexed { index, s ->
                if (index != folderStack.size - 1) {
                    string.append(s + " > ")
                } else {
                    string.append(s)
                }
            }
            binding.tvName.text = string.toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_external_audio, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flContainer = binding.flContainer
        // Handles only the back key-down, and only while child entries exist. In that case it
        // returns true so the dialog stays open, and otherwise returns false so the dialog handles
        // back itself. The isEmpty check keeps pop() from throwing when a name was never pushed.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && childFragmentManager.backStackEntryCount != 0) {
                if (!folderStack.isEmpty()) {
                    folderStack.pop()
                }
                setFolderName()
                childFragmentManager.popBackStack()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        arguments?.let {
            val parentId = arguments?.getString(ChooseExternalDialogFragment.Companion.KEY_PARENT_ID)
            // Missing share fid and source uid become "". A null parentId is passed on, and the
            // list's newInstance turns it into "".
            val shareFid = arguments?.getString(ChooseExternalDialogFragment.Companion.KEY_SHARE_FID) ?: ""
            val fromId = arguments?.getString(ChooseExternalDialogFragment.Companion.KEY_SHARE_FROM) ?: ""
            val newInstance = FilesListFragment.newInstance(parentId, shareFid, fromId)
            // The same listener object also handles every nested list, because onItemClick passes
            // `this` to each new child, so clicks at any depth push onto the one folderStack.
            newInstance.setListener(object : FilesListener {
                override fun onItemClick(
                    item: FileItem,
                    parentId: String?,
                    parentShareFid: String?,
                    parentShareUid: String?
                ) {
                    // The name is pushed before the child is added, so the label already shows the
                    // folder being opened.
                    folderStack.push(item.file_name)
                    setFolderName()
                    // The folder's fid becomes the child's parent id, and the share fid and uid
                    // are the values the clicked list resolved from the item or inherited.
                    val newInstance = FilesListFragment.newInstance(
                        item.getUsefulFid(),
                        parentShareFid, parentShareUid)
                    newInstance.setListener(this, audioSelectlistener)
                    FragmentUtils.add(
                        childFragmentManager,
                        newInstance,
                        R.id.flContainer,
                        false,
                        true
                    )
                }

                override fun onRefreshComplete() {
                }

                override fun focusUp() {
                }
            }, audioSelectlistener)
            FragmentUtils.add(
                childFragmentManager,
                newInstance,
                R.id.flContainer
            )
        }
    }

    /**
     * onViewCreated hands the current value to the root list, so this should be called before the
     * view is created. Nested lists read the field when a folder is opened.
     */
    fun setListener(audioSelectlistener: SelectExternalAudioListener) {
        this.audioSelectlistener = audioSelectlistener
    }

    class FilesListFragment : BaseListFragment<FileItem, FileListResponse>() {
        /**
         * These four fields keep their defaults only when not set. newInstance always writes them
         * and turns null into "", so even a null order becomes "" rather than DEFAULT_ORDER.
         */
        private var shareFid: String by argOrDefault("")
        private var fromUid: String by argOrDefault("")
        private var order: String by argOrDefault(DEFAULT_ORDER)
        private var parentId: String by argOrDefault("0")
        private var listener: FilesListener? = null
        private var audioSelectListener: SelectExternalAudioListener? = null

        /**
         * Makes the automatic "audio" folder check run on the first completed load only, so later
         * loads and pages do not reopen it.
         */
        private var firstLoad = true

        companion object {
            const val DEFAULT_ORDER = "update_desc"

            fun newInstance(parentId: String? = "", shareFid: String? = "", fromUid: String? = "", order: String? = DEFAULT_ORDER): FilesListFragment {

                return FilesListFragment().apply {
                    this.shareFid = shareFid ?: ""
                    this.parentId = parentId ?: ""
                    this.fromUid = fromUid ?: ""
                    this.order = order ?: ""
                }
            }
        }

        override fun getBundle(arguments: Bundle?) {
            // 30 items per page. The two classes tell the base list how to parse the response and
            // its items.
            mPageSize = 30
            mClass = FileItem::class.java
            mPageClass = FileListResponse::class.java
        }

        override fun getServiceData(): Observable<String> {
            // A share fid that is non-blank and not "0" lists that share's folder and passes
            // fromUid. Otherwise, for example with "" or "0", the user's own files are listed
            // under parentId.
            return if (shareFid.isNotBlank() && shareFid != "0") {
                Api.sharedFileList(shareFid, order, parentId, mCurrentPage, mPageSize, fromUid = fromUid)
                    .request()
            } else {
                Api.fileList("", order, parentId, mCurrentPage, mPageSize).request()
            }
        }

        override fun onItemClick(): OnItemClickListener {
            // Resolves the share context before dispatching. A non-blank fid_org other than "0"
            // takes priority over this list's shareFid, and likewise from_uid over fromUid. For
            // example, an item with fid_org "0" in a list with shareFid "abc" uses "abc". item!!
            // assumes the position maps to a loaded item.
            return OnItemClickListener { adapter, view, position ->
                val item = mAdapter.getItem(position)
                if (item!!.is_dir == 1) {
                    if (listener != null) {
                        val shareFidOrg = if (item.fid_org != "0" && !item.fid_org.isNullOrBlank())
                            item.fid_org
                        else
                            shareFid
                        val fromUidOrg =
                            if (item.from_uid != "0" && !item.from_uid.isNullOrBlank())
                                item.from_uid
                            else
                                fromUid

                        listener!!.onItemClick(item, parentId, shareFidOrg, fromUidOrg)
                    }
                } else {
                    val shareFidOrg = if (item.fid_org != "0" && !item.fid_org.isNullOrBlank())
                        item.fid_org
                    else
                        shareFid
                    val fromUidOrg =
                        if (item.from_uid != "0" && !item.from_uid.isNullOrBlank())
                            item.from_uid
                        else
                            fromUid
                    if (CommonUtils.isAudioFile(item.file_name)) audioSelectListener?.audioFileSelect(item, shareFidOrg, fromUidOrg) else ToastUtils.showShort("Please select audio file")
                }
            }
        }

        override fun onLoadComplete() {
            // On the first page load, open the "audio" folder automatically if present
            if (firstLoad) {
                firstLoad = false
                // The folder match is exact and case-sensitive. A folder named "audio" at index 3
                // leads to itemClick(3), which opens it just like a tap and pushes "audio" onto
                // the breadcrumb.
                if (mCurrentPage == 1) {
                    val position = mAdapter.data.indexOfFirst {
                        it.file_name == "audio"
                    }
                    if (position != -1) itemClick(position)
                }
            }
        }

        fun setListener(listener: FilesListener, audioSelectListener: SelectExternalAudioListener?) {
            this.listener = listener
            this.audioSelectListener = audioSelectListener
        }

        /**
         * Same dispatch rules as the tap listener. This is called from code when a list item is
         * opened without a tap.
         */
        private fun itemClick(position: Int) {
            val item = mAdapter.getItem(position)
            if (item!!.is_dir == 1) {
                if (listener != null) {
                    val shareFidOrg = if (item.fid_org != "0" && !item.fid_org.isNullOrBlank())
                        item.fid_org
                    else
                        shareFid
                    val fromUidOrg =
                        if (item.from_uid != "0" && !item.from_uid.isNullOrBlank()) item.from_uid else fromUid
                    listener!!.onItemClick(item, parentId, shareFidOrg, fromUidOrg)
                }
            } else {
                val shareFidOrg = if (item.fid_org != "0" && !item.fid_org.isNullOrBlank())
                    item.fid_org
                else
                    shareFid
                val fromUidOrg = if (item.from_uid != "0" && !item.from_uid.isNullOrBlank()) item.from_uid else fromUid
                if (CommonUtils.isAudioFile(item.file_name)) audioSelectListener?.audioFileSelect(item, shareFidOrg, fromUidOrg) else ToastUtils.showShort("Please select audio file")
            }
        }

        override fun getData(model: FileListResponse): List<FileItem> {
            // On page 1 the folder listener is told that the refresh has finished. The dialog's
            // own listener does nothing with it.
            if (mCurrentPage == 1) {
                listener?.onRefreshComplete()
            }
            // A response without file_list yields an empty page instead of null.
            return model.file_list ?: ArrayList()
        }

        override fun initHolder(helper: BaseViewHolder, item: FileItem) {
            GlideUtils.load(
                context,
                CommonUtils.getFileIcon(item),
                helper.getView(R.id.ivImage),
                CommonUtils.getFilePlaceHolder(item)
            )
            helper.setText(R.id.tvTitle, item.file_name)
            val imageView = helper.getView<ImageView>(R.id.ivShare)
            // Each branch sets the badge's visibility itself because holders are reused across
            // items. is_shared gives the share icon. Otherwise, an item from someone else's share
            // (fid_org set and not "0") shows the read-only or read-write icon, chosen by
            // read_only.
            if (item.is_shared == 1) {
                visible(imageView)
                imageView.setImageResource(R.drawable.ic_share)
            } else if (item.fid_org != "0" && !item.fid_org.isNullOrBlank()) {
                visible(imageView)
                if (item.read_only == 1) {
                    imageView.setImageResource(R.drawable.ic_shared_ro)
                } else {
                    imageView.setImageResource(R.drawable.ic_shared_rw)
                }
            } else {
                gone(imageView)
            }
        }

        override fun initItemLayout(): Int {
            return R.layout.item_file
        }

        override fun gridLayoutSpan(): Int {
            // Five columns per row in the grid.
            return 5
        }

        override fun isNeedListenerFocusUp(): Boolean = true
    }

    /**
     * Receives the chosen audio file along with the share fid and uid it was resolved under, which
     * are null only if the list's own values were.
     */
    interface SelectExternalAudioListener {
        fun audioFileSelect(item: FileItem, parentSharedFid: String?, parentShareUid: String?)
    }

    companion object {
        private const val KEY_PARENT_ID = "parentId"
        private const val KEY_SHARE_FID = "shareFid"
        private const val KEY_SHARE_FROM = "fromUid"

        fun newInstance(
            parentId: String?,
            shareFid: String?,
            fromUid: String?
        ): ChooseExternalDialogFragment {
            // Null arguments are stored as null in the bundle. onViewCreated then maps the share
            // fid and uid to "".
            return ChooseExternalDialogFragment().apply {
                arguments = bundleOf(
                    KEY_PARENT_ID to parentId,
                    KEY_SHARE_FID to shareFid,
                    KEY_SHARE_FROM to fromUid
                )
            }
        }
    }

}
