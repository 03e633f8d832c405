/*
 * Shows a selection dialog for the VLC player's audio tracks, listing internal tracks, online
 * tracks and external audio files in one RecyclerView. newInstance turns VLC track descriptions
 * into models whose groupId is parsed from the track name. initData then groups those models and
 * fills codec, channel and bitrate from the live libvlc Media or from matching online metadata,
 * then restores the current selection. groupedInternalTracks, onlineTracks, externalTracks and
 * expandedGroupId hold the state, and rebuildDisplayTracks must be rerun after any change to them
 * to reflatten them into displayTracks. A click picks a track, clears every other select flag and
 * reports the choice to the listener given through setListener.
 */
package com.bradetro.febboxtv.view.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseTransparentDialogFragment
import com.bradetro.febboxtv.databinding.FragmentAudioTrackBinding
import com.bradetro.febboxtv.model.AudioTrackModel
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.OnlineAudioTrack
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.colorInt
import com.bradetro.febboxtv.utils.disableRefreshAnimation
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.invisible
import com.bradetro.febboxtv.utils.put
import com.bradetro.febboxtv.utils.request
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.utils.transform
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.player.VlcPlayerManager
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager
import com.player.badges.binding.bindAudioTrackBadges
import com.player.badges.binding.bindCodecChannelBadges
import com.player.badges.binding.bindOrgQualityBadge
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.util.Locale
import kotlin.text.Regex
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.interfaces.IMedia

/**
 * VLC 播放器的音轨选择弹窗：
 * 内部音轨（按 groupId 分组，可展开）、在线音轨、外部音轨。
 */
class VlcAudioTrackDialogFragment : BaseTransparentDialogFragment() {

    /**
     * Receives track choices and delay steps; every callback is skipped while it is null.
     */
    private var listener: AudioTracksDialogFragment.OnAudioTrackListener? = null
    private var fileItem: FileItem? = null
    /**
     * Media of the current player, read in initData; while it is null every lookup in
     * getAudioTrackInfo returns null.
     */
    private var media: Media? = null

    /**
     * Index in displayTracks of the first selected row after the latest rebuild; it keeps the
     * previous value when nothing is selected and is used to scroll the list to that row.
     */
    private var lastPos = -1

    /** 内部音轨的树形数据：分组父行 + 子行 */
    private val groupedInternalTracks = ArrayList<AudioTrackModel>()
    private val onlineTracks = ArrayList<AudioTrackModel>()
    /**
     * FileSelectForwarder also appends to this list and then calls rebuildDisplayTracks; its rows
     * always carry viewType 1 and are listed after the online rows.
     */
    internal val externalTracks = ArrayList<AudioTrackModel>()

    /** 展开的分组 groupId，null = 全部折叠 */
    private var expandedGroupId: String? = null

    /** 当前展平的列表，RecyclerView 展示用 */
    private val displayTracks = ArrayList<AudioTrackModel>()

    /**
     * Wraps displayTracks and is created in initData, so rebuildDisplayTracks checks isInitialized
     * before touching it.
     */
    private lateinit var adapter: BaseDelegateMultiAdapter<AudioTrackModel, BaseViewHolder>
    /**
     * Highest trackId among internal parents and children; online and external rows without an id
     * are numbered from it, e.g. internal ids 1, 2 and 5 give the first such click id 6.
     */
    private var maxId = 0
    private lateinit var binding: FragmentAudioTrackBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_audio_track,
            container,
            false,
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val attributes = window.attributes
            // Half the screen width, e.g. 960 px on a 1920 px wide display, centered and with no
            // dimming behind the dialog.
            attributes.width = (resources.displayMetrics.widthPixels * 0.50).toInt()
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.CENTER
            attributes.dimAmount = 0f
            window.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first, because initListener registers a click listener on the adapter
        // that initData creates.
        initData()
        initListener()
    }

    fun setDelayText(text: String) {
        // binding is lateinit, so this is only valid once onCreateView has run.
        binding.tvDelay.text = text
    }

    fun setListener(listener: AudioTracksDialogFragment.OnAudioTrackListener) {
        this.listener = listener
    }

    /**
     * 从另一条音轨复制展示字段。
     */
    private fun applyTrackInfo(
        item: AudioTrackModel,
        source: AudioTrackModel,
        onlineAudioTracks: ArrayList<OnlineAudioTrack>,
    ) {
        // Used when VLC has no track for a group parent; the parent then shows the fields already
        // filled into a child.
        item.bitstream = source.bitstream
        item.channel = source.channel
        item.lang = source.lang
        item.format = source.format
        item.frequency = source.frequency
        item.org = source.org
        // lang falls back to the source's language only when the copied lang is blank and online
        // tracks exist.
        if (item.lang.isNullOrBlank() && onlineAudioTracks.isNotEmpty()) {
            item.lang = source.language
        }
    }

    private fun applyTrackInfo(
        item: AudioTrackModel,
        audioTrack: IMedia.AudioTrack,
        onlineAudioTracks: ArrayList<OnlineAudioTrack>,
    ) {
        // Online metadata is used only when the first online track has a blank download_url, a
        // non-blank m3u8_url, and findTrackInfo returns a match for the VLC description; every
        // other case falls through to the VLC fields below.
        if (onlineAudioTracks.isNotEmpty()) {
            val downloadUrl = onlineAudioTracks.first().download_url
            if (downloadUrl.isNullOrBlank()) {
                // 无 download_url 时尝试 m3u8_url
                val md = onlineAudioTracks.first().m3u8_url
                if (!md.isNullOrBlank()) {
                    val source = AudioTracksDialogFragment.findTrackInfo(
                        audioTrack.description.orEmpty(),
                        onlineAudioTracks,
                    )
                    if (source != null) {
                        item.lang = source.lang
                        item.channel = source.channel_layout
                        item.format = source.format
                        val bitrateStr = source.bitrate
                        // Bitrate text is normalized to a plain number: "2 mb/s" becomes 2048 and
                        // "640 kb/s" becomes 640. A non-integer value such as "1.5 mb/s" fails
                        // toIntOrNull and yields 0, and any other unit leaves bitstream unchanged.
                        if (bitrateStr?.contains("mb/s") == true) {
                            val mb = bitrateStr.replace("mb/s", "").trim().toIntOrNull() ?: 0
                            item.bitstream = mb * 1024
                        } else {
                            if (bitrateStr?.contains("kb/s") == true) {
                                item.bitstream =
                                    bitrateStr.replace("kb/s", "").trim().toIntOrNull() ?: 0
                            }
                        }
                        item.org = source.org
                        item.frequency = source.sample_rate
                        // Returning here keeps the online values from being overwritten by the VLC
                        // fallback.
                        return
                    }
                }
            }
        }
        // Fallback: VLC 基本信息
        item.bitstream = if (audioTrack.bitrate != 0) audioTrack.bitrate / 1000 else 0
        item.channel = audioTrack.channels.toString()
        item.lang = audioTrack.language
        item.format = audioTrack.originalCodec
    }

    /**
     * 对已构建的逻辑树，为分组父行及其子行填充音轨信息。
     *
     * 在 VLC media 中找不到对应音轨的子行或独立行会被移除，子行全部被移除的父行也会被移除。
     */
    private fun applyVlcTrackInfo(
        groupedTracks: ArrayList<AudioTrackModel>,
        onlineAudioTracks: ArrayList<OnlineAudioTrack>,
    ) {
        // Walks backwards, so removeAt(i) only shifts entries that were already handled and no row
        // is skipped.
        for (i in groupedTracks.size - 1 downTo 0) {
            val groupTrack = groupedTracks[i]
            val children = groupTrack.tracks
            if (children.isNullOrEmpty()) {
                // 独立行
                val audioTrack = getAudioTrackInfo(
                    groupTrack.trackId,
                    groupTrack.language ?: groupTrack.name,
                )
                if (audioTrack != null) {
                    applyTrackInfo(groupTrack, audioTrack, onlineAudioTracks)
                } else {
                    groupedTracks.removeAt(i)
                }
                continue
            }

            // Children are walked backwards for the same reason, so removeAt(ci) never skips an
            // unvisited child.
            for (ci in children!!.size - 1 downTo 0) {
                val child = children!![ci]
                val audioTrack = getAudioTrackInfo(
                    child.trackId,
                    child.language ?: child.name,
                )
                if (audioTrack == null) {
                    children!!.removeAt(ci)
                } else {
                    applyTrackInfo(child, audioTrack, onlineAudioTracks)
                }
            }
            if (children!!.isEmpty()) {
                // 全部 child 匹配失败，直接移除该父行
                groupedTracks.removeAt(i)
                continue
            }
            // The parent copy may still carry the id of a child that was just removed, so it takes
            // the first surviving child's trackId.
            groupTrack.trackId = children!!.first().trackId

            val audioTrack = getAudioTrackInfo(
                groupTrack.trackId,
                groupTrack.language ?: groupTrack.name,
            )
            // If VLC has neither that id nor a matching name, the parent borrows the display
            // fields already filled into its first child.
            if (audioTrack != null) {
                applyTrackInfo(groupTrack, audioTrack, onlineAudioTracks)
            } else {
                // 用第一个 child 的信息
                applyTrackInfo(groupTrack, children!!.first(), onlineAudioTracks)
            }
        }
    }

    /**
     * 构建树形音轨：按 [AudioTrackModel.groupId] 将音轨分组。
     * - 独立音轨（groupId 为空或分组仅 1 个条目）：保持原样在顶层
     * - 可折叠分组：复制组内第二条（没有则第一条）作为父行，组内全部音轨作为其子行
     */
    private fun buildGroupedTracks(rawTracks: ArrayList<AudioTrackModel>): ArrayList<AudioTrackModel> {
        val grouped = ArrayList<AudioTrackModel>()
        // groupBy keeps first-appearance order, so groups follow the order of their first track.
        // Because && binds tighter than ||, a group whose first entry has a blank or null groupId
        // is flattened, and so is any one-entry group. Example: groupIds null, eng#1, eng#1, fre
        // give a standalone row, one parent with two children, and a standalone fre row.
        val groupMap = rawTracks.groupBy { it.groupId }
        for ((_, children) in groupMap) {
            if (children.isNotEmpty() && children[0].groupId.isNullOrBlank() || children.size == 1) {
                grouped.addAll(children)
            } else {
                val first = children.getOrNull(1) ?: children.first()
                val parentTrack = first.copy().apply {
                    autoSelect = false
                }
                // The children list holds the original model objects, not copies.
                parentTrack.tracks = ArrayList(children)
                grouped.add(parentTrack)
            }
        }
        return grouped
    }

    /**
     * 按 trackId 从 media 中查找 VLC AudioTrack 对象，找不到时按名称匹配描述。
     */
    private fun getAudioTrackInfo(id: Int, name: String?): IMedia.AudioTrack? {
        // Two passes: first an exact id match, then, if a name is given, the first audio track
        // whose description is contained in that name. Returns null when media is null or neither
        // pass matches.
        val m = media ?: return null
        for (i in 0 until m.trackCount) {
            val track = m.getTrack(i)
            if (track is IMedia.AudioTrack && track.id == id) {
                return track
            }
        }
        if (!name.isNullOrBlank()) {
            for (i in 0 until m.trackCount) {
                val track = m.getTrack(i)
                if (track is IMedia.AudioTrack && (track.description ?: "").let { name.contains(it) }) {
                    return track
                }
            }
        }
        return null
    }

    /**
     * 请求外部音频文件的下载地址，成功后选中对应的外部音轨并回调。
     */
    private fun getAudioUrl(item: FileItem, parentSharedFid: String?, parentShareUid: String?) {
        val usefulId = CommonUtils.getUsefulId(item.fid_org, item.fid)
        Api.fileDownloadUrl(
            arrayListOf(usefulId ?: ""),
            CommonUtils.getUsefulId(parentSharedFid, item.fid_org),
            CommonUtils.getUsefulId(parentShareUid, item.from_uid),
        ).request()
            .compose(RxUtils.rxTranslate2List(DownloadUrl::class.java))
            .transform(this)
            .subscribeTo(
                onError = {
                    hideLoadingView()
                    ToastUtils.showShort("Load failed:" + it.message)
                },
                onSubscribe = {
                    showLoadingView()
                },
                onSuccess = {
                    hideLoadingView()
                    val url = it.firstOrNull()
                    item.downloadUrl = url?.download_url
                    val model = externalTracks.firstOrNull { track ->
                        track.externalAudioTrack?.fid == item.fid
                    } ?: return@subscribeTo
                    model.select = true
                    rebuildDisplayTracks()
                    val externalAudios = ArrayList(displayTracks.filter { track -> track.externalAudioTrack != null })
                    binding.llDelay.visible()
                    listener?.onAudioClick(
                        -1,
                        item.downloadUrl,
                        true,
                        false,
                        "",
                        null,
                        externalAudios,
                        AudioTrackModel(),
                    )
                },
            )
    }

    // ------------------------------------------------------------------
    // 通用绑定：语言/编码/声道/频率/码率徽标
    //  - org == 1 显示 OrgQuality 徽标
    //  - vip_only == 1 显示 VIP 角标
    // ------------------------------------------------------------------

    private fun bindTrackIcons(
        holder: BaseViewHolder,
        item: AudioTrackModel,
        lang: String?,
        format: String?,
        channel: String?,
        onlineBitrate: String?,
    ) {
        val layoutIcons = holder.getView<ComposeView>(R.id.layoutIcons)
        val codecBadge = holder.getView<ComposeView>(R.id.layoutCodecBadge)
        val channelBadge = holder.getView<ComposeView>(R.id.layoutChannelBadge)
        val layoutWord = holder.getView<ComposeView>(R.id.layoutWord)
        val bitrateBadge = holder.getView<ComposeView>(R.id.layoutBitrateBadge)
        val frequency = item.frequency
        // When an online bitrate string is supplied the numeric bitstream is passed as null;
        // otherwise a nonzero bitstream is passed as text, and 0 becomes null.
        val bitrate = if (onlineBitrate.isNullOrBlank()) {
            item.bitstream.takeIf { it != 0 }?.toString()
        } else {
            null
        }

        bindAudioTrackBadges(
            layoutIcons, codecBadge, channelBadge,
            lang, null, format, channel, layoutWord, bitrateBadge,
            frequency,
            bitrate,
            onlineBitrate,
        )

        val layoutOrgQuality = holder.getView<ComposeView>(R.id.layoutOrgQuality)
        // The quality badge is turned on only for org equal to 1, and the VIP flag only for
        // vip_only equal to 1.
        bindOrgQualityBadge(layoutOrgQuality, item.org == 1)

        val vipFlag = holder.getView<ImageView>(R.id.ivVipFlag)
        if (item.vip_only == 1) {
            vipFlag.visible()
        } else {
            vipFlag.gone()
        }
    }

    private fun bindInternal(holder: BaseViewHolder, item: AudioTrackModel) {
        // 文件大小
        val name = holder.getView<TextView>(R.id.name)
        // The size label needs both a download_url and a nonzero size_bytes. Both branches set
        // visibility because a recycled holder may still show an earlier row's label.
        if (!item.download_url.isNullOrBlank() && item.size_bytes != 0L) {
            name.text = FileUtils.byte2FitMemorySize(item.size_bytes)
            name.visible()
        } else {
            name.gone()
        }
        val selFlag = holder.getView<ImageView>(R.id.ivSelFlag)
        if (item.select) {
            selFlag.visible()
        } else {
            selFlag.gone()
        }
        bindTrackIcons(holder, item, item.lang, item.format, item.channel, null)
    }

    private fun bindGroupChild(holder: BaseViewHolder, item: AudioTrackModel) {
        // 选中时的背景（未选中为 R.color.transparent）
        val childLayout = holder.getView<View>(R.id.childLayout)
        // Both branches set a background, since the holder may last have been bound to a selected
        // row.
        if (item.select) {
            childLayout.setBackgroundResource(R.drawable.bg_audio_track_select)
        } else {
            childLayout.setBackgroundResource(R.color.transparent)
        }

        val codecBadge = holder.getView<ComposeView>(R.id.layoutCodecBadge)
        val channelBadge = holder.getView<ComposeView>(R.id.layoutChannelBadge)
        val format = item.format
        val channel = item.channel
        val bitrateBadge = holder.getView<ComposeView>(R.id.layoutBitrateBadge)
        val bitstream = item.bitstream.takeIf { it != 0 }?.toString()
        bindCodecChannelBadges(codecBadge, channelBadge, format, channel, bitrateBadge, bitstream)
    }

    // ------------------------------------------------------------------
    // 点击处理
    // ------------------------------------------------------------------

    private fun handleItemClick(item: AudioTrackModel) {
        // Dispatch follows the viewType set by initData and rebuildDisplayTracks: 1 is external, 2
        // is online, 3 and 4 are rows of the expanded group, and anything else (0) is a group
        // parent or a standalone internal track.
        when (item.viewType) {
            // 外部音轨
            1 -> handleExternalTrackClick(item)

            // 在线音轨
            2 -> handleOnlineTrackClick(item)

            // 分组子行
            3, 4 -> {
                // The owning parent is found with contains, which compares by equals; if no parent
                // holds the row, the click is ignored.
                val parent = groupedInternalTracks.find { parent ->
                    parent.tracks?.contains(item) == true
                } ?: return
                selectInternalTrack(parent, item)
            }

            // 父行或独立轨道
            else -> selectInternalTrack(item, null)
        }
    }

    private fun handleOnlineTrackClick(item: AudioTrackModel) {
        // A zero trackId marks a row not yet numbered. It gets maxId + 1, and the listener sees
        // hasId false on this first click and true on later clicks, because the id is kept on the
        // model.
        val hasId = item.trackId != 0
        if (!hasId) {
            maxId += 1
            item.trackId = maxId
        }

        markSelectedItem(item)
        binding.llDelay.visible()

        listener?.onAudioClick(
            item.trackId,
            item.onlineAudioTrack?.download_url,
            hasId,
            item.vip_only == 1,
            item.oss_fid,
            item.exoAudioTrackInfo,
            arrayListOf(),
            item,
        )
        // Online picks close the dialog, while external picks below leave it open.
        dismiss()
    }

    private fun handleExternalTrackClick(item: AudioTrackModel) {
        // A row without a picked file is ignored.
        val externalTrack = item.externalAudioTrack ?: return
        val hasId = item.trackId != 0
        if (!hasId) {
            maxId += 1
            item.trackId = maxId
        }

        markSelectedItem(item)

        // 当前列表中的所有外部音轨
        val externalAudios = displayTracks
            .filter { it.externalAudioTrack != null }
        binding.llDelay.visible()

        listener?.onAudioClick(
            item.trackId,
            externalTrack.downloadUrl,
            hasId,
            item.vip_only == 1,
            item.oss_fid,
            item.exoAudioTrackInfo,
            ArrayList(externalAudios),
            item,
        )
    }

    // ------------------------------------------------------------------
    // 初始化数据
    // ------------------------------------------------------------------

    @SuppressLint("DefaultLocale")
    private fun initData() {
        // The delay is divided by 1000 and shown with one decimal, e.g. 1500 becomes "1.5s".
        val initialDelay = arguments?.getInt("audioDelay", 0) ?: 0
        binding.tvDelay.text = String.format("%.1f", initialDelay / 1000.0f) + "s"
        binding.llDelay.visible()
        fileItem = arguments?.getParcelable("fileItem")
        val bundleAudioId = arguments?.getInt("audioId", 0) ?: 0
        val bundleAudioUrl = arguments?.getString("audioUrl")
        val onlineTrackList = arguments?.getParcelableArrayList<OnlineAudioTrack>("onlineTracks")
            ?: arrayListOf()

        // 外部音轨由调用方预构造好传入
        val bundleExternalTracks = arguments?.getParcelableArrayList<AudioTrackModel>("externalAudios")
            ?: arrayListOf()

        // These keys match the ones newInstance writes; data holds the models it built from the
        // VLC descriptions.
        val rawTracks = arguments?.getParcelableArrayList<AudioTrackModel>("data") ?: arrayListOf()

        // 获取 VLC media 引用，用于查找 VLC 音轨信息
        val playerMedia = (GSYVideoManager.instance().player as VlcPlayerManager).getMedia()
        // If the player's media is not a libvlc Media, media stays null, no lookup succeeds, and
        // applyVlcTrackInfo removes every internal row.
        media = playerMedia as? Media

        // 构建树形结构
        groupedInternalTracks.clear()
        groupedInternalTracks.addAll(buildGroupedTracks(rawTracks))

        // Runs before maxId and the default selection, so both only see rows that VLC still
        // reports.
        applyVlcTrackInfo(groupedInternalTracks, onlineTrackList)

        if (groupedInternalTracks.isNotEmpty()) {
            // Covers parents and their children; maxId stays 0 when no internal row is left.
            maxId = groupedInternalTracks.maxOf { maxOf(it.trackId, it.tracks?.maxOfOrNull { c -> c.trackId } ?: 0) }
        }

        // 首次选中：从 VLC 内部轨道中恢复
        if (bundleAudioUrl.isNullOrBlank()) {
            // bundleAudioId is the pos given to newInstance and is compared with trackId values.
            selectDefaultInternalTrack(bundleAudioId)
        }

        // 在线音轨
        onlineTracks.clear()
        onlineTrackList.forEach { track ->
            onlineTracks.add(
                AudioTrackModel(
                    onlineAudioTrack = track,
                    viewType = 2,
                ),
            )
        }

        // 外部音轨
        externalTracks.clear()
        // Passed-in external tracks lose any earlier select flag and are forced to viewType 1 so
        // they bind with the external layout.
        bundleExternalTracks.forEach { track ->
            track.select = false
            track.viewType = 1
            externalTracks.add(track)
        }

        // 标记外部/在线轨道选中状态
        if (!bundleAudioUrl.isNullOrBlank()) {
            (onlineTracks + externalTracks).forEach { item ->
                if (item.onlineAudioTrack?.download_url == bundleAudioUrl ||
                    item.externalAudioTrack?.downloadUrl == bundleAudioUrl
                ) {
                    // Every online or external row whose URL equals audioUrl is marked, so
                    // repeated URLs can leave more than one row selected.
                    item.select = true
                }
            }
        }

        // ——— 初始化 Delegate Adapter ———
        adapter = object : BaseDelegateMultiAdapter<AudioTrackModel, BaseViewHolder>(displayTracks) {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: BaseViewHolder, item: AudioTrackModel) {
                when (item.viewType) {
                    2 -> {
                        // An online row without its track data is left unbound.
                        val track = item.onlineAudioTrack ?: return
                        val size = holder.getView<TextView>(R.id.name)
                        if (track.file_size != 0L) {
                            size.text = FileUtils.byte2FitMemorySize(track.file_size)
                            size.visible()
                        } else {
                            size.gone()
                        }
                        holder.getView<ImageView>(R.id.ivSelFlag).let {
                            if (item.select) it.visible() else it.gone()
                        }
                        bindTrackIcons(
                            holder,
                            item.copy(
                                frequency = track.frequency ?: item.frequency,
                            ),
                            track.lang,
                            track.format,
                            track.channel ?: track.channel_layout,
                            track.bitrate,
                        )
                    }

                    1 -> {
                        val ext = item.externalAudioTrack ?: return
                        holder.setText(R.id.downId, ext.file_name)
                        holder.setText(
                            R.id.createdRss,
                            TimeUtils.formatTime2(ext.add_time * 1000),
                        )
                        holder.setText(R.id.size, FileUtils.byte2FitMemorySize(ext.file_size))
                        holder.getView<ImageView>(R.id.select).let {
                            if (item.select) it.visible() else it.gone()
                        }
                    }

                    3 -> {
                        // 组首行：autoSelect 时显示 auto 标记
                        val auto = holder.getView<TextView>(R.id.auto)
                        // Only a group's first child has viewType 3; it shows the auto label when
                        // its own autoSelect is set, while parent copies always have it cleared.
                        if (item.autoSelect) {
                            auto.visible()
                        } else {
                            auto.gone()
                        }
                        bindGroupChild(holder, item)
                    }

                    4 -> bindGroupChild(holder, item)

                    else -> bindInternal(holder, item)
                }
            }
        }
        // The delegate maps each row's viewType to a layout; types 0 and 2 share the online
        // layout, and every viewType this class assigns must be registered below.
        adapter.setMultiTypeDelegate(TrackTypeDelegate())

        adapter.getMultiTypeDelegate()!!
            .addItemType(0, R.layout.audio_track_online)
        adapter.getMultiTypeDelegate()!!
            .addItemType(1, R.layout.audio_track_external)
        adapter.getMultiTypeDelegate()!!
            .addItemType(2, R.layout.audio_track_online)
        adapter.getMultiTypeDelegate()!!
            .addItemType(3, R.layout.audio_track_tittle)
        adapter.getMultiTypeDelegate()!!
            .addItemType(4, R.layout.audio_track_child)
        binding.recyclerView.layoutManager = V7LinearLayoutManager(context)
        binding.recyclerView.disableRefreshAnimation()
        binding.recyclerView.setSelectedItemAtCentered(true)
        binding.recyclerView.adapter = adapter

        // 首次填充 displayTracks
        rebuildDisplayTracks()
    }

    // ------------------------------------------------------------------
    // 监听
    // ------------------------------------------------------------------

    private fun initListener() {
        // Opens the file picker for the current file's folder and share ids. FileSelectFilter
        // limits the choices, and FileSelectForwarder adds the picked file as an external row.
        binding.llExternalAudio.setOnClickListener {
            val args = arguments ?: return@setOnClickListener
            val bundle = Bundle()
            bundle.put("fileName", fileItem?.file_name)
            bundle.put("parentId", fileItem?.parent_id)
            bundle.put("fid", fileItem?.parent_id)
            bundle.put("shareFid", args.getString("shareFid") ?: "")
            bundle.put("fromUid", args.getString("fromUid") ?: "")
            bundle.put("currFid", fileItem?.fid)
            val fragment = FilesSelectDialogFragment.newInstance(bundle)
            fragment.setListener(
                FileSelectFilter(),
                FileSelectForwarder(fragment, this@VlcAudioTrackDialogFragment),
            )
            fragment.show(childFragmentManager, "FilesSelectDialogFragment")
        }

        binding.tvTryAgain.setOnClickListener {
            binding.tvTryAgain.gone()
        }

        // 延迟按钮获得焦点时隐藏音轨列表，突出延迟区域
        binding.ivDelaySub.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focusing either delay button hides both track lists (invisible keeps their
                // space), moves the highlight color from the container to the delay row and shows
                // ivShowTrack.
                binding.llAudioTracks.invisible()
                binding.llExternalAudios.invisible()
                binding.llDelay.setBackgroundColor(colorInt(2131099863))
                binding.llContainer.setBackgroundColor(colorInt(R.color.transparent))
                binding.ivShowTrack.visible()
            }
        }
        binding.ivDelayAdd.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.llAudioTracks.invisible()
                binding.llExternalAudios.invisible()
                binding.llDelay.setBackgroundColor(colorInt(2131099863))
                binding.llContainer.setBackgroundColor(colorInt(R.color.transparent))
                binding.ivShowTrack.visible()
            }
        }

        // 获得焦点时重新显示音轨列表
        binding.ivShowTrack.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Reverses the delay-focus state: the lists come back, the highlight returns to
                // the container, and this button hides again.
                binding.llExternalAudios.visible()
                binding.llAudioTracks.visible()
                binding.llDelay.setBackgroundColor(colorInt(R.color.transparent))
                binding.llContainer.setBackgroundColor(colorInt(2131099863))
                binding.ivShowTrack.gone()
            }
        }

        adapter.setOnItemClickListener { _, _, pos ->
            val item = adapter.getItem(pos) ?: return@setOnItemClickListener
            handleItemClick(item)
        }
        binding.ivDelayAdd.setOnClickListener {
            listener?.addDelay()
        }
        binding.ivDelaySub.setOnClickListener {
            listener?.subDelay()
        }
    }

    // ------------------------------------------------------------------
    // 辅助方法
    // ------------------------------------------------------------------

    private fun markSelectedItem(item: AudioTrackModel) {
        // Clears select on every list, including collapsed children that are absent from
        // displayTracks. The comparison is by identity, so only this exact object stays selected,
        // and a parent flagged just before is cleared again when item is its child. Ends with a
        // rebuild.
        displayTracks.forEach { it.select = false }
        groupedInternalTracks.forEach {
            if (it !== item) it.select = false
            it.tracks?.forEach { child ->
                if (child !== item) child.select = false
            }
        }
        onlineTracks.forEach { if (it !== item) it.select = false }
        externalTracks.forEach { if (it !== item) it.select = false }
        item.select = true
        rebuildDisplayTracks()
    }

    /**
     * 从树形结构重新展平为一维列表用于 RecyclerView 展示。
     */
    internal fun rebuildDisplayTracks() {
        // Order is fixed: each internal parent, followed by its children only when its groupId
        // equals expandedGroupId, then online rows, then external rows. Parents are reset to
        // viewType 0 on every rebuild.
        displayTracks.clear()
        // 内部轨道（树形）
        groupedInternalTracks.forEach { parent ->
            parent.viewType = 0
            displayTracks.add(parent)
            val children = parent.tracks
            if (!children.isNullOrEmpty() && parent.groupId == expandedGroupId) {
                children.forEachIndexed { i, child ->
                    // 组内第一条为标题行，其余为子行
                    child.viewType = if (i == 0) 3 else 4
                    displayTracks.add(child)
                }
            }
        }
        // 在线音轨
        displayTracks.addAll(onlineTracks)
        // 外部音轨
        displayTracks.addAll(externalTracks)
        val index = displayTracks.indexOfFirst { it.select }
        if (index >= 0) {
            this.lastPos = index
        }
        // Before initData creates the adapter only displayTracks is filled; afterwards the adapter
        // receives a fresh copy of it.
        if (::adapter.isInitialized) {
            adapter.setList(ArrayList(displayTracks))
            // The bounds check covers a lastPos left over from a longer earlier list.
            if (lastPos >= 0 && lastPos < displayTracks.size) {
                binding.recyclerView.scrollToPosition(lastPos)
            }
        }
    }

    /**
     * 首次构建时按 VLC trackId 设置默认选中项，同时展开所属分组。
     */
    private fun selectDefaultInternalTrack(currentAudioId: Int) {
        // Each parent's own id is checked before its children, and the first match wins. Because a
        // group parent carries its first child's trackId, that id matches the parent with no child
        // flagged. Nothing is selected when the id is not found.
        val match = groupedInternalTracks.firstNotNullOfOrNull { parent ->
            if (parent.trackId == currentAudioId) Pair(parent, null)
            else parent.tracks?.firstOrNull { it.trackId == currentAudioId }
                ?.let { Pair(parent, it) }
        } ?: return

        val (parent, child) = match
        parent.select = true
        child?.select = true
        if (!parent.tracks.isNullOrEmpty()) {
            expandedGroupId = parent.groupId
        }
    }

    /**
     * 选中内部 VLC 音轨（用户点击分组子行或独立轨道），
     * 取消所有其他选中，设置组展开状态。
     */
    private fun selectInternalTrack(parent: AudioTrackModel, child: AudioTrackModel?) {
        // 取消所有选中
        groupedInternalTracks.forEach {
            it.select = false
            it.tracks?.forEach { c -> c.select = false }
        }
        // 选中新轨道
        parent.select = true
        // Clicking a group parent selects its first child, clicking a child selects that child,
        // and a standalone row selects itself.
        val target = child ?: parent.tracks?.firstOrNull()
        target?.select = true
        if (!parent.tracks.isNullOrEmpty()) {
            // Only one groupId can be expanded at a time, so this collapses any other group.
            expandedGroupId = parent.groupId
        }

        val selected = target ?: parent
        markSelectedItem(selected)
        binding.llDelay.visible()

        val externalAudios = displayTracks
            .filter { it.externalAudioTrack != null }

        // Internal picks report hasId true, no exo track info, and a URL only if the model has an
        // external file; then the dialog closes.
        listener?.onAudioClick(
            selected.trackId,
            selected.externalAudioTrack?.downloadUrl,
            true,
            false,
            selected.oss_fid,
            null,
            ArrayList(externalAudios),
            selected,
        )
        dismissAllowingStateLoss()
    }

    /**
     * 按 [AudioTrackModel.viewType] 返回条目类型。
     */
    class TrackTypeDelegate : BaseMultiTypeDelegate<AudioTrackModel>() {
        override fun getItemType(data: List<AudioTrackModel>, position: Int): Int {
            // The row type is the stored viewType, so every row must carry a value registered in
            // initData.
            return data[position].viewType
        }
    }

    companion object {
        /**
         * 从 VLC 音轨名称解析语言码 [VlcGroupInfo.langToken] 和分组键 [VlcGroupInfo.groupId]。
         */
        private fun parseVlcGroupInfo(name: String?): VlcGroupInfo {
            // Examples: "audio_1 eng #2" gives token eng and groupId eng#2, and "Stereo [English]"
            // gives token English and groupId english. A name with #3 but no language gives
            // groupId null, so that track stays standalone.
            if (name.isNullOrBlank()) return VlcGroupInfo(null, null)
            // 先匹配 "audio_xxx <lang>" 形式，失败时回退到 "[...]" 内的内容
            val langRegex = Regex("""audio_[^\s]+\s+([A-Za-z]{2,10})""")
            val langMatch = langRegex.find(name)
            var lang = langMatch?.groupValues?.getOrNull(1)
            if (lang.isNullOrBlank()) {
                // 回退到 [lang] 括号语法
                val bracketMatch = Regex("""\[([^\]]+)]""").find(name)
                lang = bracketMatch?.groupValues?.getOrNull(1)
            }
            val token = lang?.trim()
            // 分组键：小写语言码 + 名称中的 `#N`（如有）
            val idx = Regex("""#\d+""").find(name)?.value
            val lower = token?.lowercase(Locale.ROOT)
            val compound = if (!lower.isNullOrBlank()) {
                if (idx.isNullOrBlank()) lower else "$lower$idx"
            } else {
                null
            }
            return VlcGroupInfo(token, compound)
        }

        /**
         * 根据 VLC 音轨描述列表创建弹窗。
         * tracks: VLC 的音轨描述列表，id 为 -1 的条目被忽略
         */
        fun newInstance(
            parentId: String?,
            shareFid: String?,
            fromUid: String?,
            externalAudios: ArrayList<AudioTrackModel>,
            audioUrl: String?,
            currString: String?,
            fileItem: FileItem?,
            tracks: ArrayList<MediaPlayer.TrackDescription>,
            id: String?,
            boxType: Int,
            pos: Int,
            audioDelay: Int,
            season: Int = 1,
            episode: Int = 1,
            onlineTracks: ArrayList<OnlineAudioTrack> = arrayListOf(),
        ): VlcAudioTrackDialogFragment {
            // 从 VLC TrackDescription 构建 AudioTrackModel 列表
            val vlcAudioList = ArrayList<AudioTrackModel>()
            for (td in tracks) {
                // Entries with id -1 are skipped. The others keep their VLC id as trackId, and
                // language is the lowercased parsed token or, failing that, the raw name.
                if (td.id != -1) {
                    val info = parseVlcGroupInfo(td.name)
                    val track = AudioTrackModel(
                        language = info.langToken?.lowercase(Locale.ROOT) ?: td.name,
                        name = td.name,
                        fid = fileItem?.fid.toString(),
                        trackId = td.id,
                        groupId = info.groupId,
                    )
                    vlcAudioList.add(track)
                }
            }
            val frag = VlcAudioTrackDialogFragment()
            val args = Bundle()
            // initData reads data, audioId, audioDelay, fileItem, audioUrl, externalAudios and
            // onlineTracks, and initListener reads shareFid and fromUid. pos is stored as audioId
            // and later matched against trackId values.
            args.putParcelableArrayList("data", vlcAudioList)
            args.putString("id", id)
            args.putInt("boxType", boxType)
            args.putInt("audioId", pos)
            args.putInt("season", season)
            args.putInt("episode", episode)
            args.putParcelable("fileItem", fileItem)
            args.putString("ossFid", currString)
            args.putInt("audioDelay", audioDelay)
            args.putBoolean("vlc", true)
            args.putString("parentId", parentId)
            args.putString("shareFid", shareFid)
            args.putString("fromUid", fromUid)
            args.putString("audioUrl", audioUrl)
            args.putParcelableArrayList("externalAudios", externalAudios)
            args.putParcelableArrayList("onlineTracks", onlineTracks)
            frag.arguments = args
            return frag
        }

        /**
         * 从 VLC 音轨名称解析出的分组信息。
         * langToken：解析出的语言码。
         * groupId：小写语言码加 `#N` 后缀（如有），用作内部音轨的分组键。
         */
        data class VlcGroupInfo(val langToken: String?, val groupId: String?)
    }
}
