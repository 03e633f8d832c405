/*
 * Shows a centered dialog that lists a video's audio tracks and lets the user pick one or adjust
 * the audio delay. One of three companion newInstance factories turns player track data into
 * AudioTrackModel rows. The sources are Media3 track groups, libVLC track descriptions or
 * ijkplayer track info. The factory packs these rows, together with online and external tracks,
 * into the fragment arguments. initData reads the arguments back, groups, enriches and preselects
 * rows, and builds a multi-type adapter; initListener then wires focus and click handling. A click
 * goes through itemClick, which moves the selection held in lastPos and reports the choice through
 * OnAudioTrackListener; external files without a URL first pass through getAudioUrl.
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
import androidx.annotation.OptIn
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseTransparentDialogFragment
import com.bradetro.febboxtv.databinding.FragmentAudioTrackBinding
import com.bradetro.febboxtv.http.API
import com.bradetro.febboxtv.http.Http
import com.bradetro.febboxtv.http.MainApiUrl
import com.bradetro.febboxtv.model.AudioTrackModel
import com.bradetro.febboxtv.model.AudioTrackResponse
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.OnlineAudioTrack
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.UserDataHelper
import com.bradetro.febboxtv.utils.VipPurchasePrompt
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
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.interfaces.IMedia
import tv.danmaku.ijk.media.player.misc.IjkMediaFormat
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo
import java.util.regex.Pattern

/**
 * Arguments must be set by a companion newInstance method before the view is created, because
 * initData reads every value from them; the listener is attached separately through setListener.
 * The fragment owns the row list given to the adapter and changes its items in place when the
 * selection moves.
 */
@OptIn(UnstableApi::class)
class AudioTracksDialogFragment : BaseTransparentDialogFragment() {

    /**
     * Callbacks to the player screen; the dialog never switches audio itself, it only reports
     * which row was chosen and which delay button was pressed.
     */
    interface OnAudioTrackListener {
        /**
         * Called for each accepted row click. id is the row's trackId, a fresh id for rows that
         * had none, or -1 after an external URL lookup. url is the external or online download
         * URL, and isAdded receives the canAdjustDelay flag worked out in itemClick.
         * externalAudios carries the rows holding an external file, except after an online-row
         * click, where it is empty.
         */
        fun onAudioClick(
            id: Int,
            url: String?,
            isAdded: Boolean,
            needVip: Boolean,
            audioTrackId: String?,
            exoAudioTrackInfo: Bundle?,
            externalAudios: ArrayList<AudioTrackModel>,
            audioTrackModel: AudioTrackModel
        )

        /**
         * Fired by the plus and minus delay buttons; the new delay text comes back through
         * setDelayText.
         */
        fun addDelay()
        fun subDelay()
        fun onAdjustAudioDelay(ossId: String?)
        /**
         * Receives the complete server audio list from getAudioTracks, including entries that
         * share the current file's fid.
         */
        fun onOnlineAudios(audioTracks: ArrayList<AudioTrackModel>)
    }

    /**
     * Null until setListener runs; every callback site uses a safe call, so clicks before that
     * only change the selection.
     */
    private var listener: OnAudioTrackListener? = null
    /**
     * Movie or TV id from the "id" argument; getAudioTracks sends it in the movie slot for boxType
     * 1 and in the TV slot for boxType 2.
     */
    private var id: String? = null
    /**
     * 1 picks the movie category and id slot in getAudioTracks; any other value picks the TV
     * category, and values other than 1 and 2 send an empty id in both slots.
     */
    private var boxType: Int = 1
    /**
     * Read from the "ossFid" argument; when blank, the initial selection falls back to matching
     * audioTrackIndex, otherwise the audio hint stays visible.
     */
    private var currAudioId: String? = null
    private var season: Int = 1
    private var episode: Int = 1
    /**
     * Track id from the "audioId" argument, compared with each row's trackId to preselect a row
     * when no Media3 selection is passed.
     */
    private var audioTrackIndex: Int = 1
    /**
     * Rows shown by the dialog, in display order; lastPos and click positions index into this list
     * through the adapter.
     */
    private var audioTrackList: ArrayList<AudioTrackModel> = arrayListOf()
    /**
     * Server tracks from getAudioTracks that belong to other files; they are also appended to
     * audioTrackList.
     */
    private var onlineTracks: ArrayList<AudioTrackModel> = arrayListOf()
    private val externalAudios = arrayListOf<AudioTrackModel>()
    private var fileItem: FileItem? = null
    /**
     * libVLC media taken from the running VlcPlayerManager in VLC mode; getAudioTrackInfo reads
     * codec, bitrate, channels and language from it.
     */
    private var media: Media? = null
    /**
     * Highest trackId handed out so far. It starts as the last remaining VLC row's id and is
     * incremented for clicked rows whose trackId is 0, e.g. maxId 3 gives such a row id 4.
     */
    private var maxId = 0
    private var vlcAudioTrackIndex = 0

    /**
     * Adapter position of the selected row, or -1 for none. A click on this position is ignored,
     * and on a new click the row here is deselected and redrawn.
     */
    private var lastPos = -1

    /**
     * Finds the libVLC audio track whose id equals id. The track at index is tried first as a
     * guess; if it is not audio or has another id, every track of the media is scanned. Returns
     * null when no media is set or no audio track has that id.
     */
    private fun getAudioTrackInfo(index: Int, id: Int): IMedia.AudioTrack? {
        media?.let {
            val track = it.getTrack(index)
            if (track is IMedia.AudioTrack && track.id == id) {
                return track
            }
            for (i in 0 until it.trackCount) {
                val track = it.getTrack(i)
                if (track is IMedia.AudioTrack && track.id == id) {
                    return track
                }
            }
        }
        return null
    }

    /**
     * Loads the server's audio list for the current movie or episode. The category is
     * "Movie_audio" for boxType 1 and "TV_audio" otherwise, and it is used both to build the host
     * URL and as a request parameter. The progress bar shows during the request; on failure the
     * error message appears in tvTryAgain.
     */
    private fun getAudioTracks() {
        val category = if (boxType == 1) "Movie_audio" else "TV_audio"
        val movieId = if (boxType == 1) id else ""
        val tvId = if (boxType == 2) id else ""
        Http.getService()
            .getAudioTracks(
                MainApiUrl.of(API.MOVIE_HOST, category),
                category,
                UserDataHelper.getInstance().oriUid,
                movieId,
                tvId,
                season,
                episode
            )
            .compose(RxUtils.rxTranslate2Bean(AudioTrackResponse::class.java))
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(this))
            .subscribeTo(onStart = {
                binding.progressBar.visible()
            }, action = {
                binding.progressBar.gone()
                val arrayList = arrayListOf<AudioTrackModel>()
                it.audio_list?.forEach { audioTrack ->
                    if (audioTrack.fid != fileItem?.fid.toString()) {
                        // Entries whose fid equals the playing file's fid are kept out of the
                        // rows, though onOnlineAudios below still receives them. With no fileItem,
                        // the comparison is made against the text "null".
                        arrayList.add(audioTrack)
                    }
                }

                listener?.onOnlineAudios(ArrayList(it.audio_list ?: arrayListOf()))
                onlineTracks.addAll(arrayList)
                audioTrackList.addAll(arrayList)
                adapter.setList(audioTrackList)
            }, onError = {
                binding.progressBar.gone()
                binding.tvTryAgain.visible()
                binding.tvTryAgain.text = "Load failed:${it.message},tap to try again"
            })
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAudioTrackBinding
    /**
     * Built in initData; initListener and itemClick both use it, so initData has to run first, as
     * onViewCreated ensures.
     */
    lateinit var adapter: BaseDelegateMultiAdapter<AudioTrackModel, BaseViewHolder>

    /**
     * Inflates the data-binding layout without attaching it to the container, as a fragment's
     * onCreateView expects.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentAudioTrackBinding>(
            inflater,
            R.layout.fragment_audio_track,
            container,
            false
        )
        return binding.root
    }

    /**
     * Resizes the window each time the dialog starts: half the screen width (1920 px gives 960),
     * height wrapping the content, centered, and with no dimming behind it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            attributes = attributes.apply {
                width = (resources.displayMetrics.widthPixels * 0.5).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                dimAmount = 0F
            }
        }
    }

    /**
     * The order matters because initListener reads the adapter that initData creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        initListener()
    }

    /**
     * Rebuilds the row list from the arguments in a fixed order. First, embedded tracks are
     * grouped by groupId and enriched in VLC mode. Next, a row is selected from a Media3 group or
     * a track id. Then online and external rows are appended and matched against the current audio
     * URL. The method ends by building the adapter and attaching it to the recycler view.
     */
    @SuppressLint("DefaultLocale", "SetTextI18n")
    private fun initData() {
        val delay = arguments?.getInt("audioDelay", 0) ?: 0
        // The delay arrives in milliseconds and is shown in seconds with one decimal, e.g. 1500
        // becomes "1.5s" and 0 becomes "0.0s".
        binding.tvDelay.text = String.format("%.1f", delay / 1000.0f) + "s"
        audioTrackList.clear()
        fileItem = arguments?.getParcelable("fileItem")

        id = arguments?.getString("id")
        currAudioId = arguments?.getString("ossFid")
        // When arguments exist, getInt returns 0 for a missing key, so these ?: 1 defaults apply
        // only when there are no arguments at all.
        season = arguments?.getInt("season") ?: 1
        episode = arguments?.getInt("episode") ?: 1
        boxType = arguments?.getInt("boxType") ?: 1
        audioTrackIndex = arguments?.getInt("audioId", 0) ?: 1

        // All three factories store the embedded tracks under "data".
        audioTrackList = arguments?.getParcelableArrayList("data") ?: arrayListOf()

        // 按 groupId 分组
        val groupedTracks: Map<String?, List<AudioTrackModel>> = audioTrackList.groupBy { it.groupId }

// 生成新的 tracks 列表
        val tracks = ArrayList<AudioTrackModel>()

        // groupBy keeps keys in first-seen order, so group order follows the original list. Rows
        // with a null or blank groupId, and groups of one, stay separate rows. A larger group
        // collapses into one copied row whose tracks list holds every member, e.g. three tracks
        // sharing a groupId become one row with three sub tracks.
        groupedTracks.forEach { (groupId, items) ->
            if (groupId.isNullOrBlank()) {
                tracks.addAll(items)
                return@forEach
            }

            if (items.size == 1) {
                tracks.addAll(items)
            } else {
                val first = items[1]
                val tab = first.copy().apply {
                    this.tracks = arrayListOf<AudioTrackModel>().apply {
                        this.addAll(items)
                    }
                }
                tracks.add(tab)
            }
        }
        audioTrackList.clear()
        audioTrackList.addAll(tracks)

        // VLC mode: the external-audio entry is shown, and each row is checked against the libVLC
        // media of the running player.
        if (arguments?.getBoolean("vlc", false) == true) {
            binding.llExternalAudios.visible()
            if (context != null) {
                // Requires the GSY player to be a VlcPlayerManager whenever the vlc flag is set;
                // otherwise the cast throws.
                val player = GSYVideoManager.instance().player as VlcPlayerManager
                media = player.getMedia() as? Media
            }
            // Walks from the end so that removeAt(i) does not shift rows still to be visited; the
            // index guess passed on is the position plus one.
            for (i in audioTrackList.indices.reversed()) {
                val audio = audioTrackList[i]
                val audioTrackInfo = getAudioTrackInfo(i + 1, audio.trackId)
                if (audioTrackInfo != null) {
                    // The bitrate is stored after integer division by 1000, e.g. 192000 becomes
                    // 192 and 999 becomes 0.
                    if (audioTrackInfo.bitrate == 0) {
                        audio.bitstream = 0
                    } else {
                        audio.bitstream = audioTrackInfo.bitrate / 1000
                    }
                    audio.channel = "${audioTrackInfo.channels}"
                    audio.lang = audioTrackInfo.language
                    audio.format = audioTrackInfo.originalCodec
                } else {
                    // Rows with no matching audio track in the media are dropped from the list.
                    audioTrackList.removeAt(i)
                }
            }
            if (audioTrackList.isNotEmpty()) {
                // Seeds maxId from the last remaining row; outside VLC mode it stays 0.
                maxId = audioTrackList.last().trackId
            }
        }

        arguments?.getInt("groupIndex", -1)

        // Per-sub-track flags from the "trackIndices" argument, where 1 marks a selected sub
        // track; only the Media3 factory stores them.
        val selectIndices =
            arguments?.getIntegerArrayList("trackIndices")
        // The selected Media3 group, present only when the Media3 factory was given one.
        val selectAudioTrack: Tracks.Group? = arguments?.getBundle("select")?.run {
            Tracks.Group.fromBundle(this)
        }
        // Media3 path: a row is selected when the group rebuilt from its exoAudioTrackInfo equals
        // the selected group. Rows built from the same track group carry the same bundle, so all
        // of them match, and lastPos ends on the last matching row.
        if (selectAudioTrack != null) {
            audioTrackList.forEachIndexed { index, audioTrackModel ->
                if (audioTrackModel.exoAudioTrackInfo != null) {
                    val exoAudioTrackInfo = audioTrackModel.exoAudioTrackInfo
                    val findTrackinfo =
                        Tracks.Group.fromBundle(exoAudioTrackInfo!!) == selectAudioTrack

                    if (findTrackinfo) {
                        audioTrackModel.select = true
                        lastPos = index

                        val trackGroup = audioTrackModel.tracks
                        if (!trackGroup.isNullOrEmpty()) {
                            val tracks1 = audioTrackModel.tracks
                            // When the stored flags cover every sub track, they decide the
                            // selection and the group is marked autoSelect; e.g. flags [1, 0] on
                            // two sub tracks select only the first. Otherwise the group's own
                            // track selection is used, and autoSelect is set only when no flags
                            // were passed at all.
                            if (selectIndices != null && (tracks1?.size == selectIndices.size)) {
                                audioTrackModel.autoSelect = true
                                audioTrackModel.tracks?.forEachIndexed { index, model ->
                                    val i = selectIndices.getOrNull(index)
                                    model.select = i != null && i == 1
                                }
                            } else {
                                audioTrackModel.autoSelect = selectIndices == null
                                audioTrackModel.tracks?.forEachIndexed { index, model ->
                                    model.select = selectAudioTrack.isTrackSelected(index)
                                }
                            }

                        }


                    }

                }

            }

            // Flattens the list for display: a group row is followed by its sub tracks only when
            // it is selected, so an unselected group shows as a single row.
            val tracks1 = arrayListOf<AudioTrackModel>()
            audioTrackList.forEach {
                val tab = it.tracks
                if (!tab.isNullOrEmpty()) {
                    tracks1.add(it)
                    if (it.select) {
                        // The first sub track of an autoSelect group uses view type 3 (the head
                        // layout); every other sub track uses type 4.
                        it.tracks?.forEachIndexed { index, item ->
                            if (it.autoSelect && index == 0) {
                                item.viewType = 3
                            } else {
                                item.viewType = 4
                            }
                            tracks1.add(item)
                        }
                    }
                } else {
                    tracks1.add(it)
                }
            }
            audioTrackList.clear()
            audioTrackList.addAll(tracks1)

        } else {
            // No Media3 selection and no ossFid: the row whose trackId equals audioTrackIndex is
            // preselected and the hint hidden. With an ossFid, no embedded row is preselected and
            // the hint stays visible.
            if (currAudioId.isNullOrBlank()) {
                for ((index, model) in audioTrackList.withIndex()) {
                    if (model.trackId == audioTrackIndex) {
                        model.select = true
                        lastPos = index
                        break
                    }
                }
                binding.tvAudioHint.gone()
            } else {
                binding.tvAudioHint.visible()
            }
        }

        val audioUrl = arguments?.getString("audioUrl") ?: ""


        // Online tracks become view type 2 rows. The Media3 factory stores them only in its
        // non-m3u8 branch; in the m3u8 branch their metadata is merged into the embedded rows
        // instead.
        val orLoadTracks: ArrayList<OnlineAudioTrack> =
            arguments?.getParcelableArrayList("onlineTracks") ?: arrayListOf()
        val collect: List<AudioTrackModel> = orLoadTracks.map {
            AudioTrackModel().apply {
                this.onlineAudioTrack = it
                this.viewType = 2
            }
        }
        audioTrackList.addAll(collect)
        val externalAudios: ArrayList<AudioTrackModel> =
            arguments?.getParcelableArrayList("externalAudios") ?: arrayListOf()
        // Selection flags from the caller are cleared; the audioUrl match below decides which
        // external row, if any, is selected.
        externalAudios.forEach {
            it.select = false
        }
        audioTrackList.addAll(externalAudios)

        // The first external or online row whose URL equals audioUrl becomes selected and takes
        // lastPos.
        for ((index, model) in audioTrackList.withIndex()) {
            if (model.externalAudioTrack?.downloadUrl == audioUrl
                || model.onlineAudioTrack?.download_url == audioUrl
            ) {
                model.select = true
                lastPos = index
                break
            }
        }

        // The delay controls always show in VLC mode; otherwise they show only while a separate
        // audio URL is playing.
        val vlc = arguments?.getBoolean("vlc", false)
        if (vlc ?: false) {
            binding.llDelay.visible()
        } else {
            if (audioUrl.isBlank()) {
                binding.llDelay.gone()
            } else {
                binding.llDelay.visible()
            }
        }
        // Binds rows by viewType. Types 0 and 2 share item_audio_track, type 1 shows an external
        // file, and types 3 and 4 show sub tracks of an expanded group.
        adapter = object :
            BaseDelegateMultiAdapter<AudioTrackModel, BaseViewHolder>(audioTrackList) {
            @SuppressLint("SetTextI18n")
            override fun convert(
                helper: BaseViewHolder,
                item: AudioTrackModel
            ) {
                when (item.viewType) {
                    0 -> {
                        val view = helper.getView<TextView>(R.id.tvSize)
                        // The size label appears only for rows that have a download URL and a
                        // non-zero size.
                        if (item.download_url.isNullOrBlank() || item.size_bytes == 0L) {
                            view.gone()
                        } else {
                            view.text = FileUtils.byte2FitMemorySize(item.size_bytes)
                            view.visible()
                        }

                        val cover = helper.getView<ImageView>(R.id.ivSelected)
                        if (item.select) {
                            cover.visible()
                        } else {
                            cover.gone()
                        }
                        bindAudioTrackRow(
                            helper,
                            item,
                            item.lang,
                            item.format,
                            item.channel,
                            null
                        )
                    }

                    // External file rows show the file name, add time and size; the check mark
                    // follows item.select.
                    1 -> {
                        val track = item.externalAudioTrack
                        if (track != null) {
                            helper.setText(R.id.tvFileName, track.file_name)
                            helper.setText(
                                R.id.tvDate,
                                TimeUtils.formatTime2(track.add_time * 1000)
                            )
                            helper.setText(
                                R.id.tvFileSize,
                                "${FileUtils.byte2FitMemorySize(track.file_size)}"
                            )
                            val cover = helper.getView<ImageView>(R.id.ivChecked)
                            if (item.select) {
                                cover.visible()
                            } else {
                                cover.gone()
                            }
                        }
                    }

                    2 -> {

                        val track = item.onlineAudioTrack
                        if (track != null) {
                            val tvSize = helper.getView<TextView>(R.id.tvSize)
                            if (track.file_size == 0L) {
                                tvSize.gone()
                            } else {
                                tvSize.text = FileUtils.byte2FitMemorySize(track.file_size)
                                tvSize.visible()
                            }

                            val ivSizeSelected = helper.getView<ImageView>(R.id.ivSelected)
                            if (item.select) {
                                ivSizeSelected.visible()
                            } else {
                                ivSizeSelected.gone()
                            }
                            // The online track's sample rate takes precedence over the row's. A
                            // copy is bound when the two differ, so the stored row keeps its own
                            // value.
                            val frequency = track.frequency ?: item.frequency
                            val item = if (frequency != item.frequency) {
                                item.copy().apply { this.frequency = frequency }
                            } else {
                                item
                            }
                            bindAudioTrackRow(
                                helper,
                                item,
                                track.lang,
                                track.format,
                                track.channel ?: track.channel_layout,
                                track.bitrate
                            )
                        }
                    }

                    // Sub-track rows: only type 3 has the tvSelected label, shown when that sub
                    // track's autoSelect flag is set.
                    3, 4 -> {
                        if (item.viewType == 3) {
                            val tvSelected = helper.getView<TextView>(R.id.tvSelected)
                            if (item.autoSelect) {
                                tvSelected.visible()
                            } else {
                                tvSelected.gone()
                            }
                        }
                        bindGroupCodecRow(helper, item)
                    }

                }
            }

        }.apply {
            // The item type is the row's own viewType, so every viewType a row can carry needs a
            // layout registered below.
            setMultiTypeDelegate(object : BaseMultiTypeDelegate<AudioTrackModel>() {
                override fun getItemType(data: List<AudioTrackModel>, position: Int): Int {
                    return data[position].viewType
                }
            })
        }

        // Registers layouts for types 0 to 4; a row with any other viewType has no layout.
        adapter.getMultiTypeDelegate()!!.addItemType(0, R.layout.item_audio_track)
        adapter.getMultiTypeDelegate()!!.addItemType(1, R.layout.item_audio_track2)
        adapter.getMultiTypeDelegate()!!.addItemType(2, R.layout.item_audio_track)
        adapter.getMultiTypeDelegate()!!.addItemType(3, R.layout.item_audio_track_head)
        adapter.getMultiTypeDelegate()!!.addItemType(4, R.layout.item_audio_track_head_sample)
        binding.recyclerView.run {
            layoutManager = V7LinearLayoutManager(this@AudioTracksDialogFragment.context)
            disableRefreshAnimation()
            setSelectedItemAtCentered(true)
            setAdapter(this@AudioTracksDialogFragment.adapter)
        }
    }

    /**
     * Shows the delay text that the player computes after addDelay or subDelay; the binding must
     * already exist.
     */
    fun setDelayText(text: String) {
        binding.tvDelay.text = text
    }

    /**
     * Stores the callback target; it should be set before the user can click a row.
     */
    fun setListener(listener: OnAudioTrackListener) {
        this.listener = listener
        externalAudios.addAll(externalAudios)
    }

    /**
     * Wires the external-file picker, the retry label, the focus-driven switch between the track
     * list and the delay controls, row clicks and the delay buttons.
     */
    private fun initListener() {
        binding.run {
            // Opens the file picker from the current file's parent_id, which fills both "parentId"
            // and "fid". shareFid and fromUid come from this dialog's arguments and default to
            // empty text.
            llExternalAudio.setOnClickListener {
                val arguments = arguments
                if (arguments != null) {
                    val bundle = Bundle().apply {
                        put("fileName", fileItem?.file_name)
                        put("parentId", fileItem?.parent_id)
                        put("fid", fileItem?.parent_id)
                        put("shareFid", arguments.getString("shareFid") ?: "")
                        put("fromUid", arguments.getString("fromUid") ?: "")
                        put("currFid", fileItem?.fid)
                    }


                    // Audio files picked in the file dialog become type-1 rows whose URL is
                    // asked for at once.
                    FilesSelectDialogFragment.newInstance(bundle)
                        .apply {
                            setListener(AudioFileFilter(), AudioExternalFileSelectListener(this, this@AudioTracksDialogFragment))

                        }
                        .show(childFragmentManager, "FilesSelectDialogFragment")
                }
            }
            tvTryAgain.setOnClickListener {
                tvTryAgain.gone()
            }

            // Focusing either delay button hides both track lists while keeping their space,
            // highlights the delay bar, and shows ivShowTrack so focus can move back.
            ivDelaySub.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    llAudioTracks.invisible()
                    llExternalAudios.invisible()
                    llDelay.setBackgroundColor(colorInt(R.color.bgDefault))
                    llContainer.setBackgroundColor(colorInt(R.color.transparent))
                    ivShowTrack.visible()
                }
            }
            ivDelayAdd.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    llAudioTracks.invisible()
                    llExternalAudios.invisible()
                    llDelay.setBackgroundColor(colorInt(R.color.bgDefault))
                    llContainer.setBackgroundColor(colorInt(R.color.transparent))
                    ivShowTrack.visible()
                }
            }
            // Focusing ivShowTrack undoes the delay-button state: the lists become visible again,
            // the highlight returns to the container, and ivShowTrack itself is hidden.
            ivShowTrack.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    llExternalAudios.visible()
                    llAudioTracks.visible()
                    llDelay.setBackgroundColor(colorInt(R.color.transparent))
                    llContainer.setBackgroundColor(colorInt(R.color.bgDefault))
                    ivShowTrack.gone()
                }
            }

            // A click on the already selected position does nothing, so choosing the current track
            // again fires no callback.
            adapter.setOnItemClickListener { _, _, position: Int ->
                if (lastPos == position) return@setOnItemClickListener
                val item = adapter.getItem(position)

                itemClick(item, position)
            }

            ivDelayAdd.setOnClickListener {
                listener?.addDelay()
            }
            ivDelaySub.setOnClickListener {
                listener?.subDelay()
            }
        }
    }

    /**
     * Handles a row click by its kind. External rows without a URL go to getAudioUrl. External
     * rows with a URL, online rows and embedded rows move the selection to position and call
     * onAudioClick. Embedded rows marked vip_only require a VIP account, otherwise the purchase
     * prompt opens. The dialog closes after online and embedded clicks but stays open after
     * external ones.
     */
    private fun itemClick(
        item: AudioTrackModel,
        position: Int
    ) {

        if (item.externalAudioTrack != null) {
            // The URL is fetched first; the selection change and the callback happen in
            // getAudioUrl's success handler.
            if (item.externalAudioTrack!!.downloadUrl.isNullOrBlank()) {
                getAudioUrl(
                    item.externalAudioTrack!!,
                    position,
                    item.externalAudioTrack!!.parentFid,
                    item.externalAudioTrack!!.parentFromUid
                )
            } else {
                // A row with trackId 0 receives maxId + 1 as its id and reports false, e.g. maxId
                // 5 gives id 6. A row that already has an id reports true. The same rule repeats
                // in each branch below.
                val canAdjustDelay = if (item.trackId == 0) {
                    maxId++
                    item.trackId = maxId
                    false
                } else {
                    true
                }

                // Only rows holding an external file are passed on, copied into an ArrayList to
                // match the callback's parameter type.
                val collect = adapter.data.filter { it.externalAudioTrack != null }
                item.select = true
                // The previous row is cleared and both rows are redrawn before lastPos moves; when
                // lastPos is -1 there is no previous row to clear.
                adapter.getItemOrNull(lastPos)?.select = false
                adapter.notifyItemChanged(position)
                adapter.notifyItemChanged(lastPos)
                lastPos = position

                binding.llDelay.visible()
                listener?.onAudioClick(
                    item.trackId,
                    item.externalAudioTrack?.downloadUrl,
                    canAdjustDelay,
                    item.vip_only == 1,
                    item.oss_fid,
                    item.exoAudioTrackInfo,
                    arrayListOf<AudioTrackModel>().apply { addAll(collect) },
                    item
                )
            }
        } else {
            // Online rows report their own download URL and an empty external list.
            if (item.onlineAudioTrack != null) {
                val canAdjustDelay = if (item.trackId == 0) {
                    maxId++
                    item.trackId = maxId
                    false
                } else {
                    true
                }
                item.select = true
                val pre = adapter.getItemOrNull(lastPos)
                pre?.select = false
                adapter.notifyItemChanged(position)
                adapter.notifyItemChanged(lastPos)
                lastPos = position
                binding.llDelay.visible()
                listener?.onAudioClick(
                    item.trackId,
                    item.onlineAudioTrack?.download_url,
                    canAdjustDelay,
                    item.vip_only == 1,
                    item.oss_fid,
                    item.exoAudioTrackInfo,
                    arrayListOf(),
                    item
                )
            } else {
                // Embedded row: in VLC mode, or with no arguments, the delay bar hides. Otherwise
                // the delay bar and hint show only for a row that has neither a download URL nor a
                // Media3 group.
                val vlc = arguments?.getBoolean("vlc", false)
                if (vlc ?: true) {
                    binding.llDelay.gone()
                } else {
                    if (item.download_url.isNullOrBlank() && item.exoAudioTrackInfo == null) {
                        binding.llDelay.visible()
                        binding.tvAudioHint.visible()
                    } else {
                        binding.llDelay.gone()
                        binding.tvAudioHint.gone()
                    }
                }


                // VIP-only rows can be chosen only by VIP users. Others get the purchase prompt
                // and no selection change, though the dialog still closes below.
                if (item.vip_only == 1) {
                    if (UserDataHelper.getInstance().isVip) {
                        val canAdjustDelay = if (item.trackId == 0) {
                            maxId++
                            item.trackId = maxId
                            false
                        } else {
                            true
                        }

                        item.select = true
                        adapter.getItemOrNull(lastPos)?.select = false
                        adapter.notifyItemChanged(position)
                        adapter.notifyItemChanged(lastPos)

                        lastPos = position

                        val collect = adapter.data.filter { it.externalAudioTrack != null }

                        listener?.onAudioClick(
                            item.trackId,
                            item.externalAudioTrack?.downloadUrl,
                            canAdjustDelay,
                            item.vip_only == 1,
                            item.oss_fid,
                            item.exoAudioTrackInfo,
                            arrayListOf<AudioTrackModel>().apply { addAll(collect) },
                            item
                        )
                    } else {
                        VipPurchasePrompt.show(childFragmentManager)
                    }
                } else {
                    val canAdjustDelay = if (item.trackId == 0) {
                        maxId++
                        item.trackId = maxId
                        false
                    } else {
                        true
                    }
                    item.select = true
                    adapter.getItemOrNull(lastPos)?.select = false
                    adapter.notifyItemChanged(position)
                    adapter.notifyItemChanged(lastPos)
                    lastPos = position

                    val collect = adapter.data.filter { it.externalAudioTrack != null }
                    listener?.onAudioClick(
                        item.trackId,
                        item.externalAudioTrack?.downloadUrl,
                        canAdjustDelay,
                        item.vip_only == 1,
                        item.oss_fid,
                        item.exoAudioTrackInfo,
                        arrayListOf<AudioTrackModel>().apply { addAll(collect) },
                        item
                    )
                }
            }
            // Reached after every online or embedded click, including the VIP prompt case;
            // external rows never reach this line.
            dismiss()
        }
    }

    /**
     * Draws a sub-track row: a highlighted background when selected, plus codec, channel and
     * bitrate badges. The bitrate is passed as null when bitstream is 0.
     */
    private fun bindGroupCodecRow(helper: BaseViewHolder, item: AudioTrackModel) {
        val vCover = helper.getView<View>(R.id.viewCover)
        if (item.select) {
            vCover.setBackgroundResource(R.drawable.bg_text_with_99)
        } else {
            vCover.setBackgroundResource(R.color.transparent)
        }
        bindCodecChannelBadges(
            helper.getView<ComposeView>(R.id.composeCodec),
            helper.getView<ComposeView>(R.id.composeChannel),
            item.format,
            item.channel,
            helper.getView<ComposeView>(R.id.composeBitrate),
            item.bitstream.takeIf { it != 0 }?.toString(),
        )
    }

    /**
     * Fills the badge views shared by embedded and online rows, plus the original-quality badge
     * for org 1 and the VIP icon for vip_only 1. Language, format and channel arrive as parameters
     * because online rows take them from the online track rather than from the row.
     */
    private fun bindAudioTrackRow(
        helper: BaseViewHolder,
        item: AudioTrackModel,
        lang: String?,
        format: String?,
        channel: String?,
        bitrateLabel: String?,
    ) {
        bindAudioTrackBadges(
            helper.getView<ComposeView>(R.id.composeLang),
            helper.getView<ComposeView>(R.id.composeCodec),
            helper.getView<ComposeView>(R.id.composeChannel),
            lang,
            null,
            format,
            channel,
            helper.getView<ComposeView>(R.id.composeSampleRate),
            helper.getView<ComposeView>(R.id.composeBitrate),
            item.frequency,
            // the numeric bitrate is only shown when no bitrate label is given
            if (bitrateLabel.isNullOrBlank()) item.bitstream.takeIf { it != 0 }?.toString() else null,
            bitrateLabel,
        )
        bindOrgQualityBadge(helper.getView<ComposeView>(R.id.composeOrgQuality), item.org == 1)
        val tvVip = helper.getView<ImageView>(R.id.ivVip)
        if (item.vip_only == 1) {
            tvVip.visible()
        } else {
            tvVip.gone()
        }
    }

    /**
     * Three factories, one per player backend. Each packs its rows under "data" along with the
     * file, share and audio URL values, so initData reads a single argument layout. Only the
     * libVLC factory sets vlc to true. The Media3 factory stores no id, boxType, audioId, season,
     * episode or delay.
     */
    companion object {
        /**
         * Media3 factory: builds one row per format of every non-empty track group and tags each
         * row with the group id, so initData can regroup them. exoAudioTrackInfo is filled only
         * when a selected group is passed.
         */
        fun newInstance(
            onlineAudioTracks: ArrayList<OnlineAudioTrack>,
            parentId: String?,
            shareFid: String?,
            fromUid: String?,
            externalAudios: ArrayList<AudioTrackModel>,
            audioUrl: String?,
            fileItem: FileItem,
            tracks: List<Tracks.Group>,
            selectAudioTrack: Tracks.Group?,
            trackIndices: ArrayList<Int>?
        ): AudioTracksDialogFragment {
            val audioTrackList = arrayListOf<AudioTrackModel>()
            val bundle = Bundle()
            // When the first online track has no download URL but does have an m3u8 URL, the
            // online tracks are matched to the embedded formats and their metadata is merged into
            // those rows. In that case onlineTracks is not stored, so the online tracks get no
            // rows of their own.
            if (onlineAudioTracks.isNotEmpty() && (onlineAudioTracks.first().download_url.isNullOrBlank() &&
                        !onlineAudioTracks.first().m3u8_url.isNullOrBlank())
            ) {
                // Gives each online track a derived id that findTrackInfo can compare with a
                // format id.
                onlineAudioTracks.forEach { it.trackId = getTrackId(it) }
                tracks.forEach {
                    if (it.mediaTrackGroup.length != 0) {
                        for (i in (0 until it.mediaTrackGroup.length)) {
                            val format = it.mediaTrackGroup.getFormat(i)
                            val item = AudioTrackModel()
                            // A null format id is searched as empty text.
                            val findTrackInfo =
                                findTrackInfo(format.id ?: "", onlineAudioTracks)

                            if (findTrackInfo != null) {
                                item.index = i
                                item.language = findTrackInfo.lang
                                item.channel = findTrackInfo.channel_layout
                                item.format = findTrackInfo.format

                                item.lang = findTrackInfo.lang
                                item.audioId = findTrackInfo.trackId
                                item.groupId = it.mediaTrackGroup.id
                                // Bitrate text is converted to a count in kb: "2 mb/s" gives 1024
                                // * 2 = 2048, "192 kb/s" gives 192, and a value that is not a
                                // whole number, such as "1.5 mb/s", gives 0. Any other unit leaves
                                // bitstream unchanged.
                                if (findTrackInfo.bitrate != null) {
                                    when {
                                        findTrackInfo.bitrate!!.contains("mb/s") -> {
                                            item.bitstream =
                                                1024 * (
                                                        findTrackInfo.bitrate!!.replace("mb/s", "")
                                                            .trim().toIntOrNull() ?: 0
                                                        )
                                        }

                                        findTrackInfo.bitrate!!.contains("kb/s") -> {
                                            item.bitstream =
                                                1 * (
                                                        findTrackInfo.bitrate!!.replace("kb/s", "")
                                                            .trim().toIntOrNull() ?: 0
                                                        )

                                        }
                                    }
                                }

                                item.org = findTrackInfo.org
                                item.frequency = findTrackInfo.sample_rate
                                if (selectAudioTrack != null) {
                                    item.exoAudioTrackInfo = it.toBundle()
                                }
                                audioTrackList.add(item)
                            } else {
                                // No online match: the row is built from the format alone, the
                                // same way as in the branch below.
                                val item = AudioTrackModel().apply {
                                    this@apply.index = i
                                    this@apply.format = format.id
                                    this@apply.language = format.language
                                    this@apply.lang = format.language
                                    this@apply.channel =
                                        "${format.channelCount}"

                                    // The channel reads "5.1" only when the format id mentions 5.1
                                    // and at least 6 channels are reported; otherwise it is the
                                    // raw count, e.g. "2".
                                    if (format.id?.contains("5.1") == true
                                        && format.channelCount >= 6
                                    ) {
                                        this@apply.channel = "5.1"
                                    } else {
                                        this@apply.channel =
                                            "${format.channelCount}"
                                    }
                                    if (format.id?.contains("audio") == true) {
                                        this@apply.format = format.id
                                    }

                                    this@apply.groupId = it.mediaTrackGroup.id
                                    if (selectAudioTrack != null) {
                                        this@apply.exoAudioTrackInfo = it.toBundle()
                                    }
                                }

                                audioTrackList.add(item)
                            }

                        }
                    }
                }
            } else {
                tracks.forEach {
                    if (it.mediaTrackGroup.length != 0) {
                        for (i in (0 until it.mediaTrackGroup.length)) {
                            val item = AudioTrackModel().apply {
                                this@apply.index = i
                                val format = it.mediaTrackGroup.getFormat(i)
                                this@apply.format = format.id
                                this@apply.language = format.language
                                this@apply.lang = format.language
                                this@apply.channel =
                                    "${format.channelCount}"

                                if (format.id?.contains("5.1") == true
                                    && format.channelCount >= 6
                                ) {
                                    this@apply.channel = "5.1"
                                } else {
                                    this@apply.channel =
                                        "${format.channelCount}"
                                }
                                if (format.id?.contains("audio") == true) {
                                    this@apply.format = format.id
                                }

                                this@apply.groupId = it.mediaTrackGroup.id
                                if (selectAudioTrack != null) {
                                    this@apply.exoAudioTrackInfo = it.toBundle()
                                }
                            }

                            audioTrackList.add(item)
                        }
                    }
                }

                bundle.putParcelableArrayList("onlineTracks", onlineAudioTracks)
            }

            // trackIndices may be null, which initData reads as no stored sub-track flags.
            return AudioTracksDialogFragment().apply {
                arguments = bundle.apply {
                    putParcelableArrayList("data", audioTrackList)
                    if (selectAudioTrack != null) {
                        putBundle("select", selectAudioTrack.toBundle())
                    }
                    putParcelable("fileItem", fileItem)
                    putString("parentId", parentId)
                    putString("shareFid", shareFid)
                    putString("fromUid", fromUid)
                    putString("audioUrl", audioUrl)
                    putIntegerArrayList(
                        "trackIndices",
                        trackIndices
                    )
                    putParcelableArrayList("externalAudios", externalAudios)
                }
            }
        }

        /**
         * Builds an id from quality and name. Two parts give "<first>_aac:<name>", and three parts
         * give "<first>_<third>:<name>" with eac3 written as ec3, e.g. quality "q_x_eac3" and name
         * "n" give "q_ec3:n". Any other part count, or a null quality, gives empty text.
         */
        private fun getTrackId(audioTrack: OnlineAudioTrack): String {
            var trackId = ""
            val split = audioTrack.quality?.split("_")
            if (split?.size == 2) {
                trackId = "${split[0]}_aac:${audioTrack.name}"
            } else if (split?.size == 3) {
                trackId = "${split[0]}_${
                    if (split[2] == "eac3") "ec3" else split[2]
                }:${audioTrack.name}"
            }
            return trackId
        }

        /**
         * Returns the first online track that matches a Media3 format id, or null. The first test
         * needs the same org flag (1 when the id contains "ORG") and the same map index (the
         * number in the first "[n]", else 0). It also needs the channel layout to appear inside
         * the id; e.g. "a[2]ORG" can match a track with org 1 and map 2. The second test accepts
         * an equal trackId or an id containing the quality. A null channel_layout or quality
         * counts as empty text, which every id contains.
         */
        fun findTrackInfo(
            id: String,
            onlineTracks: ArrayList<OnlineAudioTrack>
        ): OnlineAudioTrack? {
            val isOriAudio = if (id.contains("ORG")) 1 else 0
            var mapIndex = 0
            val p = Pattern.compile("\\[(\\d+)]")
            val m = p.matcher(id)
            if (m.find()) {
                m.group(1)?.let { mapIndex = it.toInt() }
            }
            var model: OnlineAudioTrack? = null
            for (it in onlineTracks) {
                if (isOriAudio == it.org && mapIndex == it.map
                    && id.contains(it.channel_layout ?: "")
                ) {
                    model = it
                    break
                }

                if (id == it.trackId || id.contains(it.quality ?: "")) {
                    model = it
                    break
                }
            }
            return model
        }

        /**
         * libVLC factory: every track description except id -1 becomes a row, with the description
         * name as its language and the description id as its trackId. Codec details are filled in
         * later by initData from the player's media. pos becomes the "audioId" used for
         * preselection.
         */
        fun newInstance(
            onlineAudioTrack: ArrayList<OnlineAudioTrack>,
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
        ): AudioTracksDialogFragment {
            val arrayListOf = arrayListOf<AudioTrackModel>()
            tracks.forEach {
                if (it.id != -1) {
                    val item = AudioTrackModel().apply {
                        this.language = it.name
                        this.fid = fileItem?.fid.toString()
                        this.trackId = it.id
                    }
                    arrayListOf.add(item)
                }
            }
            return AudioTracksDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("data", arrayListOf)
                    putString("id", id)
                    putInt("boxType", boxType)
                    putInt("audioId", pos)
                    putInt("season", season)
                    putInt("episode", episode)
                    putParcelable("fileItem", fileItem)

                    putString("ossFid", currString)
                    putInt("audioDelay", audioDelay)

                    putBoolean("vlc", true)
                    putString("parentId", parentId)
                    putString("shareFid", shareFid)
                    putString("fromUid", fromUid)
                    putString("audioUrl", audioUrl)
                    putParcelableArrayList("onlineTracks", onlineAudioTrack)
                    putParcelableArrayList("externalAudios", externalAudios)
                }
            }
        }

        fun newInstance(
            onlineAudioTrack: ArrayList<OnlineAudioTrack>,
            parentId: String?,
            shareFid: String?,
            fromUid: String?,
            externalAudios: ArrayList<AudioTrackModel>,
            audioUrl: String?,
            fileItem: FileItem,
            tracks: Array<IjkTrackInfo>?,
            id: String?,
            boxType: Int,
            audioId: Int,
            ossFid: String,
            season: Int = 1,
            episode: Int = 1,
            audioDelay: Int
        ): AudioTracksDialogFragment {
            val arrayListOf = arrayListOf<AudioTrackModel>()
            // ijkplayer factory: only tracks of type 2 become rows. trackId is the track's index
            // in the full array, counting non-audio tracks, e.g. an audio track at index 1 after a
            // video track at 0 gets trackId 1.
            tracks?.forEachIndexed { index, it ->
                if (it.trackType == 2) {
                    val item = AudioTrackModel().apply {
                        this.name = it.language
                        this.fid = fileItem.fid.toString()
                        this.video_file_name = fileItem.file_name
                        this.add_time = fileItem.add_time
                        // Details are read only when the format is an IjkMediaFormat: bitrate
                        // divided by 1000 with integer division, channel_layout minus one as text,
                        // the codec name and the language.
                        if (it.format is IjkMediaFormat) {
                            this.bitstream = (it.format.getInteger("bitrate") / 1000)
                            this.channel =
                                "${it.format.getInteger("channel_layout") - 1}"
                            this.format = it.format.getString("codec_name")
                            this.lang = it.format.getString("language")
                        }
                        this.trackId = index
                    }
                    arrayListOf.add(item)
                }
            }
            return AudioTracksDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("data", arrayListOf)
                    putString("id", id)
                    putInt("boxType", boxType)
                    putString("ossFid", ossFid)
                    putInt("season", season)
                    putInt("audioId", audioId)
                    putInt("episode", episode)
                    putParcelable("fileItem", fileItem)
                    putInt("audioDelay", audioDelay)

                    putBoolean("vlc", false)
                    putString("parentId", parentId)
                    putString("shareFid", shareFid)
                    putString("fromUid", fromUid)
                    putString("audioUrl", audioUrl)
                    putParcelableArrayList("onlineTracks", onlineAudioTrack)
                    putParcelableArrayList("externalAudios", externalAudios)
                }
            }
        }
    }

    /**
     * Fetches the download URL of an external audio file. It then selects the row at position and
     * reports it with id -1, isAdded true and an empty ossFid. position must still point at that
     * row when the reply arrives. A loading view covers the wait, and a failure shows a toast
     * without changing the selection.
     */
    internal fun getAudioUrl(
        externalAudioTrack: FileItem,
        position: Int,
        parentSharedFid: String?,
        parentShareUid: String?
    ) {
        val tab = CommonUtils.getUsefulId(
            externalAudioTrack.fid_org,
            externalAudioTrack.fid
        )
        Api.fileDownloadUrl(
            arrayListOf(tab ?: ""),
            CommonUtils.getUsefulId(parentSharedFid, externalAudioTrack.fid_org),
            CommonUtils.getUsefulId(parentShareUid, externalAudioTrack.from_uid)
        ).request()
            .compose(RxUtils.rxTranslate2List(DownloadUrl::class.java))
            .transform(this)
            .subscribeTo(
                onStart = { this.showLoadingView() },
                action = {
                    hideLoadingView()
                    val item = adapter.getItem(position)
                    item.select = true
                    adapter.getItemOrNull(lastPos)?.select = false
                    adapter.notifyItemChanged(position)
                    adapter.notifyItemChanged(lastPos)
                    adapter.getItem(position)
                        .externalAudioTrack?.run {
                            // Stores the URL on the row, so the next click on it takes the direct
                            // branch in itemClick instead of fetching again.
                            this.downloadUrl = it.first().download_url
                        }
                    binding.llDelay.visible()
                    val collect = adapter.data.filter { it.externalAudioTrack != null }
                    listener?.onAudioClick(
                        -1,
                        it.first().download_url,
                        true,
                        false,
                        "",
                        null,
                        arrayListOf<AudioTrackModel>().apply { addAll(collect) },
                        AudioTrackModel(),
                    )
                    lastPos = position
                },
                onError = {
                    hideLoadingView()
                    ToastUtils.showShort("Load failed:${it.message}")
                },
            )
    }


}
