/*
 * Shows a centered dialog that asks the server for the download variants of one file and lets the
 * user pick one. newInstance packs the FileItem into the arguments. onViewCreated first builds the
 * list adapter in initData, then getQuality reads the FileItem back, posts file_download_v3 off
 * the main thread and fills the adapter on the main thread. The reply is read in one of two
 * shapes, chosen by whether its first element carries hls_quality_list. A click hands the chosen
 * DownloadUrl to the listener given through setListener and closes the dialog.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.base.BaseAdapter
import com.bradetro.febboxtv.base.BaseTransparentDialogFragment
import com.bradetro.febboxtv.databinding.DialogChooseDownloadQualityBinding
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.model.DownloadUrlItem
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.ParameterizedTypeImpl
import com.bradetro.febboxtv.utils.SpanUtils
import com.bradetro.febboxtv.utils.addText
import com.bradetro.febboxtv.utils.disableRefreshAnimation
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.setup
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.utils.visible
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager
import com.player.badges.binding.bindVideoQualityBadges
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChooseDownloadQualityDialog: BaseTransparentDialogFragment() {

    companion object {
        /**
         * Supplies the "data" argument that getQuality reads with !!, so a dialog built without it
         * throws when its view is created.
         */
        fun newInstance(fileItem: FileItem): ChooseDownloadQualityDialog {
            val dialog = ChooseDownloadQualityDialog()
            dialog.arguments = bundleOf("data" to fileItem)
            return dialog
        }
    }

    /**
     * Set in onCreateView; every other method reaches its views through it, so none of them may
     * run before the view exists.
     */
    private lateinit var binding: DialogChooseDownloadQualityBinding

    /**
     * Assigned inside the setup block in initData; the setList calls in getQuality need initData
     * to have run first.
     */
    private lateinit var adapter: BaseAdapter<DownloadUrl>

    /**
     * When null, choosing an item only closes the dialog.
     */
    private var listener: OnSelectDownloadQualityListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_choose_download_quality, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            // Half the screen width, e.g. 960 px on a 1920 px wide display; the height follows the
            // content.
            layoutParams.width = (resources.displayMetrics.widthPixels * 0.5).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            layoutParams.dimAmount = 0.5f
            window.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initData assigns the lateinit adapter that getQuality later fills.
        initData()
        getQuality()
    }

    private fun getQuality() {
        val fileItem: FileItem = arguments?.getParcelable<FileItem>("data")!!
        binding.tvFileName.text = fileItem.file_name
        binding.progressBar.visible()
        // Runs in lifecycleScope, so the work is cancelled with the fragment's lifecycle; the
        // reply is handled back on the main thread, where it touches views directly.
        lifecycleScope.launch {
            try {
                val data = withContext(Dispatchers.IO) {
                    val params = HttpRequest.post("file_download_v3")
                        .param("fid", CommonUtils.getUsefulId(fileItem.fid_org, fileItem.fid))
                        .param("oss_fid", fileItem.oss_fid)
                        .param("group", SPStaticUtils.getString("network_group", ""))
                        .getParams()
                    // The request runs in an async block that is awaited at once, so any exception
                    // it throws surfaces at await and reaches the catch below.
                    withContext(Dispatchers.IO) {
                        val deferred = async {
                            val json = executePreparedMainApiRequest(params)
                            // A null parse throws ServerException(-1), so the error toast reports
                            // "empty response".
                            val response = GSON.fromJson<BaseResponse<JsonArray>>(
                                json,
                                object : TypeToken<BaseResponse<JsonArray>>() {}.type
                            ) ?: throw ServerException(-1, "empty response")
                            // Forced-login codes notify the login observers before failing
                            if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                                LoginFailureLiveData.get().postValue(true)
                                throw ServerException(response.code, response.msg ?: "")
                            }
                            response
                        }
                        deferred.await().data
                    }
                }
                // An empty array is not treated as an error: it shows the no-feedback toast and
                // still hides the progress bar.
                if (data.size() == 0) {
                    ToastUtils.showShort(getString(R.string.server_no_feedback))
                } else {
                    // Only the first element decides the shape; if it is not a JSON object the
                    // cast throws and the error toast is shown.
                    val item0Obj = data[0] as JsonObject
                    val hlsQualityList = item0Obj["hls_quality_list"]
                    if (hlsQualityList != null) {
                        // Parsed as a list of DownloadUrlItem; a result that is not a List becomes
                        // empty and leads to the no-feedback toast.
                        val qualityListEntry = GSON.fromJson<Any>(
                            data.toString(),
                            ParameterizedTypeImpl(DownloadUrlItem::class.java)
                        ) as? List<DownloadUrlItem> ?: ArrayList()
                        if (qualityListEntry.isNotEmpty()) {
                            val qualityList = qualityListEntry.first()
                            // The first entry of quality_list supplies oss_fid and runtime for
                            // every entry; when there are no entries, oss_fid becomes null and
                            // runtime becomes 0.
                            val has_org = qualityList.quality_list.firstOrNull()
                            val dataList = qualityList.quality_list.map {
                                it.oss_fid = has_org?.oss_fid
                                it.runtime = has_org?.runtime?: 0
                                it
                            }
                            // HLS entries keep their own runtime and take only oss_fid from that
                            // same first entry, plus a bitrate label.
                            val hlsList = qualityList.hls_quality_list.map {
                                // bits per second to MB per second
                                val mbsBytesize = (1024 * 1024 * 8).toDouble()
                                // Worked number: a bit_rate of 20971520 divided by 8388608 gives
                                // 2.5, labelled "2.5 MB/s".
                                val mbsBitrate = it.bit_rate / mbsBytesize
                                val mbsBitrateText = "%.1f MB/s".format(mbsBitrate)
                                it.oss_fid = has_org?.oss_fid
                                it.bitrate = mbsBitrateText
                                it
                            }

                            // Plain qualities come first, then the HLS ones, each in the order the
                            // server sent them.
                            val list = dataList + hlsList

                            binding.recyclerView.visible()
                            adapter.setList(list)
                        } else {
                            ToastUtils.showShort(getString(R.string.server_no_feedback))
                        }
                    } else {
                        // Without hls_quality_list, the array is read as DownloadUrl items and
                        // only the first item's quality_list is shown.
                        val data1 = GSON.fromJson<Any>(
                            data.toString(),
                            ParameterizedTypeImpl(DownloadUrl::class.java)
                        ) as? List<DownloadUrl> ?: ArrayList()
                        if (data1.isNotEmpty()) {
                            binding.recyclerView.visible()

                            val firstItem = data1.first()

                            // Each entry is copied into a fresh DownloadUrl whose fid comes from
                            // the requested FileItem rather than from the reply.
                            val downloadUrlList = firstItem.quality_list.map {
                                DownloadUrl().apply {
                                    quality = it.quality
                                    oss_fid = it.oss_fid
                                    fid = fileItem.fid
                                    runtime = it.runtime
                                    download_url = it.download_url
                                    frameFps = it.fps
                                    bitrate = it.bitrate
                                    file_size = it.file_size
                                    is_265 = it.is_265
                                }
                            }

                            adapter.setList(downloadUrlList)
                        } else {
                            ToastUtils.showShort(getString(R.string.server_no_feedback))
                        }
                    }
                }
                // Reached on every branch that threw nothing, including the ones that only show a
                // toast.
                binding.progressBar.gone()
            } catch (e: Exception) {
                // Cancellation is rethrown so that a closing dialog ends the coroutine quietly
                // instead of showing an error toast.
                if (e is CancellationException) throw e
                binding.progressBar.gone()
                ToastUtils.showShort(getString(R.string.common_error_message, e.message))
            }
        }
    }

    private fun initData() {
        // Cells use item_download_quality; inside this block, `this` is the adapter created by
        // setup, which is why it can be stored and later used for getItem.
        binding.recyclerView.setup<DownloadUrl>(R.layout.item_download_quality) {
            adapter = this
            onBind { holder, item ->
                val primaryBadge = holder.getView<ComposeView>(R.id.composeQualityPrimaryBadge)
                val codecBadge = holder.getView<ComposeView>(R.id.composeQualityCodecBadge)
                val fpsBadge = holder.getView<ComposeView>(R.id.composeQualityFpsBadge)
                val hdrBadge = holder.getView<ComposeView>(R.id.composeQualityHdrBadge)
                val bitrateBadge = holder.getView<ComposeView>(R.id.composeQualityBitrateBadge)
                val quality = item.quality
                val codec265 = item.is_265
                val frameFps = item.frameFps
                val isHdr = item.is_hdr
                // The tenth argument is false only when quality is "auto", ignoring case; a null
                // quality gives true.
                bindVideoQualityBadges(
                    primaryBadge,
                    codecBadge,
                    fpsBadge,
                    hdrBadge,
                    bitrateBadge,
                    quality,
                    codec265,
                    frameFps,
                    isHdr,
                    item.quality?.lowercase() != "auto",
                    item.bitrate,
                )
                // The size cell shows file_size as formatted by FileUtils.byte2FitMemorySize.
                holder.setText(R.id.tvSize, FileUtils.byte2FitMemorySize(item.file_size))

                val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
                // isSelect is not set in this class; here it only shows or hides the check mark.
                if (item.isSelect) {
                    ivSelect.visible()
                } else {
                    ivSelect.gone()
                }

                val quality1 = holder.getView<TextView>(R.id.tvQuality)
                // 4K and 8K share the "Ultra HD" label, and only ORG adds a smaller gray subtitle;
                // any other quality value matches no branch.
                when (item.quality) {
                    "1080P" -> {
                        SpanUtils.with(quality1)
                            .addText("Full HD ", 14, R.color.white)
                            .create()
                    }
                    "720P" -> {
                        SpanUtils.with(quality1)
                            .addText("HD ", 14, R.color.white)
                            .create()
                    }
                    "360P" -> {
                        SpanUtils.with(quality1)
                            .addText("SD ", 14, R.color.white)
                            .create()
                    }
                    "ORG" -> {
                        SpanUtils.with(quality1)
                            .addText("ORG ", 14, R.color.white)
                            .addText("Original Video File", 10, R.color.gray_text)
                            .create()
                    }
                    "4K" -> {
                        SpanUtils.with(quality1)
                            .addText("Ultra HD ", 14, R.color.white)
                            .create()
                    }
                    "8K" -> {
                        SpanUtils.with(quality1)
                            .addText("Ultra HD ", 14, R.color.white)
                            .create()
                    }
                }
            }
            // The listener receives the item at the clicked position before the dialog is
            // dismissed.
            onItemClick { position, view ->
                val bean = getItem(position)
                listener?.onSelectQuality(bean)
                dismiss()
            }
        }
        // Uses the TV list's own linear layout manager, with refresh animation turned off and the
        // selected row kept centered.
        binding.recyclerView.layoutManager = V7LinearLayoutManager(context)
        binding.recyclerView.disableRefreshAnimation()
        binding.recyclerView.setSelectedItemAtCentered(true)
        binding.recyclerView.adapter = adapter
    }

    /**
     * The listener is not stored in the arguments, so it has to be set on each instance before an
     * item is chosen.
     */
    fun setListener(listener: ChooseDownloadQualityDialog.OnSelectDownloadQualityListener) {
        this.listener = listener
    }

    /**
     * Callback for the chosen variant, fired from the item click just before the dialog closes.
     */
    interface OnSelectDownloadQualityListener {
        fun onSelectQuality(downloadUrl: DownloadUrl)
    }
}
