/*
 * Shows a centered dialog listing the stream qualities passed in its arguments, with one row per
 * entry and the current entry checked. initData copies the list, marks the selection, builds the
 * rows and wires clicks, keys and the "remember preference" button. Rows whose quality is "org"
 * stay collapsed until showOrg becomes true, either from the arguments, from a local first item,
 * or from a left/right key press, which then rebinds every row. A valid pick goes to
 * QualitySelectListener, is optionally saved through SettingManager, and then closes the dialog;
 * VIP-only or empty entries open prompts instead.
 */
package com.bradetro.febboxtv.view.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseAdapter
import com.bradetro.febboxtv.base.BaseTransparentDialogFragment
import com.bradetro.febboxtv.databinding.FragmentVideoQualityBinding
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.utils.SpanUtils
import com.bradetro.febboxtv.utils.VipPurchasePrompt
import com.bradetro.febboxtv.utils.addText
import com.bradetro.febboxtv.utils.colorInt
import com.bradetro.febboxtv.utils.disableRefreshAnimation
import com.bradetro.febboxtv.utils.dp2Px
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.matchableQuality
import com.bradetro.febboxtv.utils.setup
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.widget.ConfirmMsgPopupView
import com.gavin.com.library.StickyDecoration
import com.gavin.com.library.listener.GroupListener
import com.lxj.xpopup.XPopup
import com.owen.focus.FocusBorder
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager
import com.player.badges.binding.bindVideoQualityBadges

class VideoQualityDialogFragment : BaseTransparentDialogFragment() {
    private lateinit var binding: FragmentVideoQualityBinding
    private lateinit var adapter: BaseAdapter<DownloadUrl>
    private lateinit var focusBorder: FocusBorder
    /**
     * Set by the host through setListener; it is not part of the arguments, and every call through
     * it is null-safe.
     */
    private var listener: QualitySelectListener? = null
    /**
     * Controls whether "org" rows are expanded and whether getLastVisiblePosition counts them;
     * once set to true it is never set back to false.
     */
    private var showOrg = false
    /**
     * After initData this is the same list instance the adapter binds, so indexes here match
     * adapter positions.
     */
    private var qualityList: ArrayList<DownloadUrl> = arrayListOf()

    /**
     * Returns true when the click has been handled here and must not go further, that is when the
     * item is VIP-only and has no blank-free download_url. It returns true even if no popup could
     * be shown because the context is null.
     */
    private fun checkVip(item: DownloadUrl): Boolean {
        if (item.vip_only == 1 && item.download_url.isNullOrBlank()) {
            val activity = context
            // Amazon-channel builds skip the confirmation popup and open the purchase prompt
            // directly.
            if (VipPurchasePrompt.isAmazonChannel()) {
                VipPurchasePrompt.show(childFragmentManager)
                return true
            }
            if (activity != null) {
                XPopup.Builder(activity)
                    .hasBlurBg(true)
                    .isRequestFocus(true)
                    .asCustom(
                        ConfirmMsgPopupView(
                            activity,
                            getString(R.string.premium_text),
                            getString(R.string.continue_watching_with_premium),
                            positiveListener = {
                                VipPurchasePrompt.show(childFragmentManager)
                            }
                        )
                    ).show()
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Argument keys must match the ones read in initData; the list and currUrl are stored as
         * parcelables and read back with getParcelableArrayList and getParcelable.
         */
        fun newInstance(
            list: ArrayList<DownloadUrl>,
            currUrl: DownloadUrl,
            filename: String?,
            showOrgQuality: Boolean
        ): VideoQualityDialogFragment {
            val fragment = VideoQualityDialogFragment()
            val args = bundleOf(
                "data" to list,
                "currUrl" to currUrl,
                "filename" to filename,
                "showOrgQuality" to showOrgQuality
            )
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scans from the end and returns the first index that is not a hidden "org" row, or -1 for an
     * empty or all-hidden list. For example, [1080p, 720p, org] with showOrg false gives 1, and
     * with showOrg true gives 2.
     */
    private fun getLastVisiblePosition(): Int {
        for (index in qualityList.indices.reversed()) {
            val item = qualityList[index]
            if (item.quality.lowercase() == "org" && !showOrg) {
                // skip when "Org" but not show yet
            } else {
                return index
            }
        }
        // all hidden
        return -1
    }

    /**
     * focusBorder must already be set before this runs, because initRememberPreference uses it.
     */
    private fun initData() {
        val list = arrayListOf<DownloadUrl>()
        list.addAll(arguments?.getParcelableArrayList<DownloadUrl>("data") ?: arrayListOf())
        qualityList = list
        var currUrl: DownloadUrl? = arguments?.getParcelable("currUrl")

        // Flags are cleared before the match below, so at most one row ends up selected even if
        // the incoming list had several flags set.
        list.forEach {
            it.isSelect = false
        }
        // Replaces the parceled copy with the element from this list that compares equal to it;
        // indexOf then finds that same first match, so the flag is set on the instance the adapter
        // binds.
        currUrl = list.firstOrNull { it == currUrl }
        if (currUrl != null) {
            list[list.indexOf(currUrl)].isSelect = true
        }
        showOrg = arguments?.getBoolean("showOrgQuality", false) ?: false
        // A local first item always reveals the original-file row, whatever the argument says.
        if (qualityList.firstOrNull()?.isLocalFile == true) {
            showOrg = true
        }
        binding.tvFileName.text = arguments?.getString("filename")
        binding.recyclerView.setup<DownloadUrl>(
            R.layout.item_video_quality,
            list
        ) {
            // Captures the adapter built by setup. It is needed later by the key listener, the
            // sticky header and the recyclerView.adapter assignment.
            adapter = this
            onBind { holder, item ->
                val tvResolution: ConstraintLayout = holder.getView(R.id.tvResolution)
                val svQuality: ComposeView = holder.getView(R.id.svQuality)
                val sv4K: ComposeView = holder.getView(R.id.sv4K)
                val sv265: ComposeView = holder.getView(R.id.sv265)
                val sv60fps: ComposeView = holder.getView(R.id.sv60fps)
                val svHdr: ComposeView = holder.getView(R.id.svHdr)
                val tvDataSize: TextView = holder.getView(R.id.tvDataSize)
                val svSelect: ImageView = holder.getView(R.id.svSelect)

                // "org" rows are collapsed to zero size rather than removed, so adapter positions
                // still match qualityList indexes.
                if (item.quality.lowercase() == "org") {
                    if (showOrg) {
                        setViewVisibility(tvResolution, true)
                    } else {
                        setViewVisibility(tvResolution, false)
                    }
                } else {
                    setViewVisibility(tvResolution, true)
                }

                // Both values are taken at bind time. notifyDataSetChanged after revealing "org"
                // rebinds every row, so they are computed again.
                val position = holder.bindingAdapterPosition
                val lastVisiblePosition = getLastVisiblePosition()
                if (position == lastVisiblePosition) {
                    tvResolution.nextFocusDownId = R.id.btnRememberPreference
                } else {
                    tvResolution.nextFocusDownId = View.NO_ID
                }

                tvResolution.setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
                    if (event.action != KeyEvent.ACTION_DOWN) {
                        return@OnKeyListener false
                    }
                    when (keyCode) {
                        // The first left or right press reveals hidden "org" rows and tells the
                        // listener. Returning false lets normal focus movement still happen.
                        KeyEvent.KEYCODE_DPAD_LEFT,
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            if (!showOrg) {
                                showOrg = true
                                listener?.onShowOrg()
                                adapter.notifyDataSetChanged()
                            }
                            return@OnKeyListener false
                        }

                        // On the last visible row, down moves focus straight to the remember
                        // button and consumes the key; other rows leave it to the list.
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            if (position == lastVisiblePosition) {
                                binding.btnRememberPreference.requestFocus()
                                return@OnKeyListener true
                            }
                            return@OnKeyListener false
                        }
                    }
                    false
                })
                bindVideoQualityBadges(
                    svQuality,
                    sv4K,
                    sv265,
                    sv60fps,
                    svHdr,
                    item.quality,
                    item.is_265,
                    item.frameFps,
                    item.is_hdr,
                    item.quality?.lowercase() != "auto",
                    item.bitrate
                )
                // A size of zero hides the size label instead of showing a zero value.
                if (item.file_size == 0L) {
                    tvDataSize.gone()
                } else {
                    tvDataSize.visible()
                    tvDataSize.text = FileUtils.byte2FitMemorySize(item.file_size)
                }
                if (item.isSelect) {
                    svSelect.visible()
                } else {
                    svSelect.gone()
                }
                val tv = holder.getView<TextView>(R.id.tvQuality)
                // Only the listed quality strings set a label here; any other value leaves the
                // text view unchanged.
                when (item.quality.lowercase()) {
                    "org" -> {
                        SpanUtils.with(tv)
                            .addText("ORG ", 14, R.color.color_white)
                            .addText("Original Video File", 10, R.color.color_999999)
                            .create()
                    }

                    "auto" -> {
                        SpanUtils.with(tv)
                            .addText("AUTO ", 14, R.color.color_white)
                            .create()
                    }

                    "360p" -> {
                        SpanUtils.with(tv)
                            .addText("SD ", 14, R.color.color_white)
                            .create()
                    }

                    "720p" -> {
                        SpanUtils.with(tv)
                            .addText("HD ", 14, R.color.color_white)
                            .create()
                    }

                    "1080p" -> {
                        SpanUtils.with(tv)
                            .addText("Full HD ", 14, R.color.color_white)
                            .create()
                    }

                    "4k" -> {
                        SpanUtils.with(tv)
                            .addText("Ultra HD ", 14, R.color.color_white)
                            .create()
                    }

                    "8k" -> {
                        SpanUtils.with(tv)
                            .addText("Ultra HD ", 14, R.color.color_white)
                            .create()
                    }
                }
            }
            // Order of checks: VIP gate first, then an empty URL, and only then an actual
            // selection.
            onItemClick { position, view ->
                val item = getItem(position)
                if (checkVip(item)) return@onItemClick

                if (item.download_url.isEmpty()) {
                    // The reason text is compared exactly; any other reason for an empty URL only
                    // shows a toast.
                    if (item.reason == "Traffic exceeds") {
                        val dialog = NoHighDataDialog()
                        dialog.show(childFragmentManager, "NoHighDataDialog")
                    } else {
                        ToastUtils.showShort("Url is empty")
                    }
                } else {
                    listener?.onSelect(item)
                    // Saving happens only while remembering is on and the item gives a non-null
                    // match key; the dialog is dismissed after the listener is called.
                    if (SettingManager.isRememberVideoQuality()) {
                        val matchKey = item.matchableQuality()
                        matchKey?.let { SettingManager.saveLastVideoQuality(it) }
                    }
                    dismiss()
                }
            }
        }
        // Group headers are added only when the first item is a local file. Each row is labelled
        // local or online by its own flag, and a null item falls to the online label.
        qualityList.firstOrNull()?.let {
            if (it.isLocalFile) {
                val decoration =
                    StickyDecoration.Builder
                        .init(
                            object : GroupListener {
                                override fun getGroupName(position: Int): String? {
                                    val item: DownloadUrl? = adapter.getItemOrNull(position)
                                    return if (item?.isLocalFile == true) {
                                        getString(R.string.text_local_video)
                                    } else {
                                        getString(R.string.text_online_video)
                                    }
                                }
                            }).setGroupBackground(Color.parseColor("#1E1E1E"))
                        .setDivideHeight(0)
                        .setGroupTextSize(dp2Px(14))
                        .setTextSideMargin(dp2Px(16))
                        .setGroupTextColor(colorInt(R.color.color_dcdcdc))
                        .setGroupHeight(dp2Px(40)).setSticky(false)
                        .build()
                binding.recyclerView.addItemDecoration(decoration)
            }
        }
        // These run after setup and must come before initRememberPreference so the list is
        // attached when the up key calls setSelection.
        binding.recyclerView.layoutManager = V7LinearLayoutManager(context)
        binding.recyclerView.disableRefreshAnimation()
        binding.recyclerView.setSelectedItemAtCentered(true)
        binding.recyclerView.adapter = adapter
        initRememberPreference()
    }

    /**
     * The label reflects the stored setting. Each click reads the stored value again and flips it,
     * instead of relying on the button text.
     */
    private fun initRememberPreference() {
        updateRememberButtonState(SettingManager.isRememberVideoQuality())
        binding.btnRememberPreference.focusScale(focusBorder)
        binding.btnRememberPreference.setOnClickListener {
            val enabled = !SettingManager.isRememberVideoQuality()
            SettingManager.saveRememberVideoQuality(enabled)
            updateRememberButtonState(enabled)
        }
        binding.btnRememberPreference.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
            when (keyCode) {
                // Up from the button goes to the last visible row rather than a collapsed "org"
                // row; if every row is hidden, the key falls through to default handling.
                KeyEvent.KEYCODE_DPAD_UP -> {
                    val lastVisible = getLastVisiblePosition()
                    if (lastVisible != -1) {
                        binding.recyclerView.setSelection(lastVisible)
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
    }

    /**
     * Expects view to be the row's root, since its layout params are cast to
     * RecyclerView.LayoutParams. Hiding sets both size and visibility so the collapsed row takes
     * no space in the list.
     */
    private fun setViewVisibility(view: View, visible: Boolean) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        if (visible) {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
            view.visible()

        } else {
            view.gone()
            layoutParams.height = 0
            layoutParams.width = 0
        }
        view.layoutParams = layoutParams
    }

    private fun updateRememberButtonState(isEnabled: Boolean) {
        val labelRes =
            if (isEnabled) R.string.button_remember_preferncess_on else R.string.button_remember_preferncess_off
        binding.btnRememberPreference.text = getString(labelRes)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_video_quality,
            container,
            false
        )
        return binding.root
    }

    /**
     * Sizes the window each time the dialog starts: half the screen width, height wrapping its
     * content, centered, with the background dimmed by half. For example, a 1920-pixel-wide
     * display gives a width of 960.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.apply {
                val metrics = resources.displayMetrics
                val widthRatio = 0.5
                val widthPx = (metrics.widthPixels * widthRatio).toInt()
                val lp = attributes
                lp.width = widthPx
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.CENTER

                val dimAmount = 0.5f
                lp.dimAmount = dimAmount
                setAttributes(lp)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initData, which uses focusBorder through initRememberPreference.
        focusBorder = CommonUtils.getFocusBorder(this)
        initData()
        initListener()
    }

    fun setListener(listener: QualitySelectListener) {
        this.listener = listener
    }

    private fun initListener() {

    }

    /**
     * onSelect receives only items that passed the VIP check and have a download URL. onShowOrg is
     * called once, when a left or right key first reveals hidden "org" rows.
     */
    interface QualitySelectListener {
        fun onSelect(downloadUrl: DownloadUrl)
        fun onShowOrg()
    }
}
