/*
 * Shows two horizontal TV lists of file tiles. rvReceive is filled from Api.getReceiveFile and
 * rvShared from Api.getSharedFile, each asking for page 1 of 20 items and adding a trailing More
 * tile when the page comes back full. initData builds both adapters, creates the focus border,
 * fires both requests, and reloads when the Shared tab is double-clicked or the account switches.
 * initListener then wires click routing and border key handling, and it relies on the lateinit
 * adapters that initData creates. A click goes, by the More flag, the folder flag and then the
 * file name type, to a full listing, a folder screen, a preview, a music dialog or an
 * unsupported-file screen.
 */
package com.bradetro.febboxtv.view.page

import android.view.KeyEvent.KEYCODE_ENTER
import android.view.View
import android.view.View.FOCUS_UP
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseSimpleFragment
import com.bradetro.febboxtv.base.CommMultiBaseAdapter
import com.bradetro.febboxtv.compose.ui.screens.music.MusicPlayDialogFragment
import com.bradetro.febboxtv.databinding.FragmentSharedBinding
import com.bradetro.febboxtv.event.ListFocusUpEvent
import com.bradetro.febboxtv.http.requestApi
import com.bradetro.febboxtv.livedata.DoubleClickTabLiveData
import com.bradetro.febboxtv.livedata.SwitchAccountLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.HomeTabType
import com.bradetro.febboxtv.model.ReceiveFileResponse
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.callRequest
import com.bradetro.febboxtv.utils.databinding.FragmentBindingDelegate
import com.bradetro.febboxtv.utils.dp2Px
import com.bradetro.febboxtv.utils.format2
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.activity.MoreDirectoryFileActivity
import com.bradetro.febboxtv.view.activity.SharedFileActivity
import com.bradetro.febboxtv.view.detail.ImagePreviewActivity
import com.bradetro.febboxtv.view.detail.UnSupportPreviewActivity
import com.owen.focus.FocusBorder
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager
import org.greenrobot.eventbus.EventBus

/**
 * The fragment's state is the two adapters and the focus border, all lateinit, so every use of
 * them has to come after initData has run initRecyclerView and assigned focusBorder.
 */
class SharedFragment : BaseSimpleFragment(R.layout.fragment_shared) {

    companion object {
        const val TITLE = "Shared"
    }

    private val binding: FragmentSharedBinding by FragmentBindingDelegate(FragmentSharedBinding::class.java, this)
    /**
     * Backs rvReceive and is filled only by the getReceiveFile request; each successful reload
     * replaces its whole contents with setList.
     */
    private lateinit var receiveAdapter: CommMultiBaseAdapter<FileItem>
    /**
     * Backs rvShared and is filled only by the getSharedFile request; setList replaces its
     * contents on each non-empty response.
     */
    private lateinit var sharedAdapter: CommMultiBaseAdapter<FileItem>
    /**
     * One border serves both lists and moves to whichever tile is selected; it is assigned in
     * initData after initRecyclerView has attached the selection listeners.
     */
    private lateinit var focusBorder: FocusBorder
    /**
     * Page size for both requests, and also the threshold for the More tile: exactly 20 returned
     * items gets a 21st sentinel item, while 19 items or fewer get none.
     */
    private val pageLimit = 20

    /**
     * Left empty; all list setup happens in initData through initRecyclerView.
     */
    override fun initView() {}

    /**
     * Builds two adapters whose bind logic is identical and attaches each one to its horizontal
     * list; both read the same view-type table.
     */
    private fun initRecyclerView() {

        // Maps viewType values to layouts. Type 1 is the plain file tile, also used for the More
        // sentinel. Type 2 is the movie tile with IMDB, runtime and progress views. loadData sets
        // type 2 for names CommonUtils.isVideoFile accepts and type 1 for all others.
        val itemTypeList =
            arrayListOf(
                Pair(1, R.layout.item_shared_file_comm),
                Pair(2, R.layout.item_shared_file_movie)
            )

        // Binds one FileItem into a recycled holder, and every visibility change below has an
        // explicit opposite branch so a reused holder never keeps views from its previous item.
        // Tile width is rvReceive's width divided by 5 with integer division, minus dp2Px(25). For
        // example, a 1603 px list gives 320 minus dp2Px(25).
        receiveAdapter = CommMultiBaseAdapter(
            bind = { helper, data ->
                val corner = 8

                val cl = helper.getView<ConstraintLayout>(R.id.cl_item_shared)
                val lp = cl.layoutParams as RecyclerView.LayoutParams
                lp.width = binding.rvReceive.width / 5 - dp2Px(25)
                cl.layoutParams = lp

                val ivItemState = helper.getView<ImageView>(R.id.iv_shared_item)
                if (data.is_shared == 1) {
                    // is_shared == 1 shows the shared arrow whatever fid_org holds.
                    ivItemState.visible()
                    ivItemState.setImageResource(R.drawable.shape_shared_arrow)
                } else {
                    // Otherwise, a fid_org that is neither null, blank nor "0" shows a badge:
                    // read-only when read_only == 1 and read-write for any other value. For
                    // example, fid_org "57" with read_only 0 gives the read-write icon. A null,
                    // blank or "0" fid_org hides the badge.
                    if (data.fid_org != "0" && !data.fid_org.isNullOrBlank()) {
                        ivItemState.visible()
                        if (data.read_only == 1) {
                            ivItemState.setImageResource(R.drawable.shape_read_only)
                        } else {
                            ivItemState.setImageResource(R.drawable.shape_read_write)
                        }
                    } else {
                        ivItemState.gone()
                    }
                }

                when (data.viewType) {
                    // viewType 1 covers the More sentinel and every non-video file.
                    1 -> {
                        // The More sentinel carries no file data, so it gets an empty name and
                        // img_more with no placeholder.
                        if (data.isMore) {
                            helper.setText(R.id.tv_item_file_name, "")

                            val icon = R.drawable.img_more
                            GlideUtils.loadWithCorner(
                                context,
                                icon,
                                helper.getView(R.id.iv_item_file),
                                corner
                            )
                        } else {
                            helper.setText(R.id.tv_item_file_name, data.file_name)

                            // For a real item, both the icon and the placeholder come from
                            // CommonUtils, based on the item itself, and loadWithCorner rounds
                            // them with corner 8.
                            val icon = CommonUtils.getFileRecIcon(data)
                            val placeHolder = CommonUtils.getFilePlaceHolder(data)
                            GlideUtils.loadWithCorner(
                                context,
                                icon,
                                helper.getView(R.id.iv_item_file),
                                corner,
                                placeHolder
                            )
                        }
                    }

                    // viewType 2 repeats the type-1 name and icon binding, then fills the movie
                    // overlay views below.
                    2 -> {
                        if (data.isMore) {
                            helper.setText(R.id.tv_item_file_name, "")

                            val icon = R.drawable.img_more
                            GlideUtils.loadWithCorner(
                                context,
                                icon,
                                helper.getView(R.id.iv_item_file),
                                corner
                            )
                        } else {
                            helper.setText(R.id.tv_item_file_name, data.file_name)

                            val icon = CommonUtils.getFileRecIcon(data)
                            val placeHolder = CommonUtils.getFilePlaceHolder(data)
                            GlideUtils.loadWithCorner(
                                context,
                                icon,
                                helper.getView(R.id.iv_item_file),
                                corner,
                                placeHolder
                            )
                        }

                        //Check the data if about Episode
                        val tvEpisode = helper.getView<TextView>(R.id.tv_item_episode)
                        val clRuntime = helper.getView<FrameLayout>(R.id.fl_item_runtime)
                        val tvRuntime = helper.getView<TextView>(R.id.tv_runtime)
                        val tvQuality = helper.getView<TextView>(R.id.tv_quality)
                        // The episode label appears only when bind_imdb_info exists and its type
                        // is not 1; type 1 hides it just as a missing info block does.
                        if (data.bind_imdb_info == null) {
                            tvEpisode.gone()
                        } else {
                            if (data.bind_imdb_info!!.type == 1) {
                                //Movie
                                tvEpisode.gone()
                            } else {
                                //Episode
                                tvEpisode.visible()
                                // Season and episode each pass through format2 before being joined
                                // as S<season> E<episode>.
                                val s = data.bind_imdb_info?.season?.format2()
                                val e = data.bind_imdb_info?.episode?.format2()
                                tvEpisode.text = "S$s E$e"
                            }
                        }

                        val tvVoteAverage = helper.getView<TextView>(R.id.tv_vote_average)
                        val llIMDB = helper.getView<LinearLayout>(R.id.ll_imdb)
                        // The IMDB block is shown whenever bind_imdb_info exists. A rating of
                        // exactly 0f renders as -.-, and any other rating as its float text, so
                        // 7.5 shows as 7.5.
                        if (data.bind_imdb_info == null) {
                            llIMDB.gone()
                        } else {
                            llIMDB.visible()
                            if (data.bind_imdb_info?.rating == 0f) {
                                tvVoteAverage.text = "-.-"
                            } else {
                                tvVoteAverage.text = "${data.bind_imdb_info?.rating}"
                            }
                        }

                        // A runtime of 0 hides the runtime frame. Otherwise runtime times 1000
                        // goes to stringForTime, so 5400 is passed as 5400000, and the quality
                        // text shows only when it is non-blank.
                        if (data.runtime == 0L) {
                            clRuntime.gone()
                        } else {
                            clRuntime.visible()

                            tvRuntime.text = TimeUtils.stringForTime(data.runtime * 1000)
                            if (data.quality.isNullOrBlank()) {
                                tvQuality.gone()
                            } else {
                                tvQuality.text = data.quality
                                tvQuality.visible()
                            }
                        }

                        //Check the data if is watching play
                        val llProgress = helper.getView<LinearLayout>(R.id.ll_last_watched)
                        val ivPlayIcon = helper.getView<ImageView>(R.id.iv_play_icon)
                        val tvProgress = helper.getView<TextView>(R.id.tv_progress)
                        // The progress badge needs video_progress, a non-zero progress runtime,
                        // and a calPercent result other than "0". The runtime check comes first,
                        // so calPercent never receives a runtime of 0 here.
                        if (data.video_progress == null) {
                            llProgress.gone()
                        } else {
                            if (data.video_progress?.runtime == 0) {
                                llProgress.gone()
                            } else {
                                val progress = TimeUtils.calPercent(
                                    data.video_progress!!.seconds,
                                    data.video_progress!!.runtime
                                )
                                // calPercent returns text; only the exact string "0" hides the
                                // badge, and any other value is shown followed by a percent sign.
                                if (progress != "0") {
                                    llProgress.visible()
                                    tvProgress.text = "$progress%"
                                    ivPlayIcon.setImageResource(R.drawable.icon_play_last_time)
                                } else {
                                    llProgress.gone()
                                }
                            }
                        }
                    }
                }
            },
            type = {
                it.viewType
            },
            typePair = itemTypeList
        )


        // Horizontal list with a dp2Px(20) spacing argument. Only selection is handled here;
        // clicks go through receiveAdapter's listener, which is set in initListener.
        binding.rvReceive.apply {
            setSpacingWithMargins(0, dp2Px(20))
            layoutManager = V7LinearLayoutManager(this@SharedFragment.context, V7LinearLayoutManager.HORIZONTAL, false)
            adapter = receiveAdapter
            setOnItemListener(object : TvRecyclerView.OnItemListener {
                override fun onItemPreSelected(parent: TvRecyclerView?, itemView: View?, position: Int) {
                }

                // Moves the shared focusBorder onto the selected tile. The border is a lateinit
                // field, so a selection before initData assigns it would throw.
                override fun onItemSelected(parent: TvRecyclerView?, itemView: View, position: Int) {
                    focusBorder.onFocus(
                        itemView,
                        FocusBorder.OptionsFactory.get(1.2f, 1.2f, 0f)
                    )
                }

                // Left empty because clicks are routed by the adapter listener registered in
                // initListener.
                override fun onItemClick(parent: TvRecyclerView?, itemView: View?, position: Int) {
                }
            })
        }

        // Same binding as receiveAdapter, branch for branch, so a change to one bind lambda has to
        // be made in the other to keep both lists alike.
        sharedAdapter = CommMultiBaseAdapter(
            bind = { helper, data ->
                val corner = 8

                val cl = helper.getView<ConstraintLayout>(R.id.cl_item_shared)
                val lp = cl.layoutParams as RecyclerView.LayoutParams
                lp.width = binding.rvReceive.width / 5 - dp2Px(25)
                cl.layoutParams = lp

                val itemStateIv = helper.getView<ImageView>(R.id.iv_shared_item)
                if (data.is_shared == 1) {
                    itemStateIv.visible()
                    itemStateIv.setImageResource(R.drawable.shape_shared_arrow)
                } else {
                    if (data.fid_org != "0" && !data.fid_org.isNullOrBlank()) {
                        itemStateIv.visible()
                        if (data.read_only == 1) {
                            itemStateIv.setImageResource(R.drawable.shape_read_only)
                        } else {
                            itemStateIv.setImageResource(R.drawable.shape_read_write)
                        }
                    } else {
                        itemStateIv.gone()
                    }
                }

                when (data.viewType) {
                    // The same type-1 and type-2 branches as in the receive list follow, with the
                    // same visibility rules.
                    1 -> {
                        if (data.isMore) {
                            helper.setText(R.id.tv_item_file_name, "")

                            val icon = R.drawable.img_more
                            GlideUtils.loadWithCorner(
                                context,
                                icon,
                                helper.getView(R.id.iv_item_file),
                                corner
                            )
                        } else {
                            helper.setText(R.id.tv_item_file_name, data.file_name)

                            val icon = CommonUtils.getFileRecIcon(data)
                            val placeHolder = CommonUtils.getFilePlaceHolder(data)
                            GlideUtils.loadWithCorner(
                                context,
                                icon,
                                helper.getView(R.id.iv_item_file),
                                corner,
                                placeHolder
                            )
                        }
                    }

                    2 -> {
                        if (data.isMore) {
                            helper.setText(R.id.tv_item_file_name, "")

                            val icon = R.drawable.img_more
                            GlideUtils.loadWithCorner(
                                context,
                                icon,
                                helper.getView(R.id.iv_item_file),
                                corner
                            )
                        } else {
                            helper.setText(R.id.tv_item_file_name, data.file_name)

                            val icon = CommonUtils.getFileRecIcon(data)
                            val placeHolder = CommonUtils.getFilePlaceHolder(data)
                            GlideUtils.loadWithCorner(
                                context,
                                icon,
                                helper.getView(R.id.iv_item_file),
                                corner,
                                placeHolder
                            )
                        }

                        //Check the data if about Episode
                        val tvEpisode = helper.getView<TextView>(R.id.tv_item_episode)
                        val clRuntime = helper.getView<FrameLayout>(R.id.fl_item_runtime)
                        val tvRuntime = helper.getView<TextView>(R.id.tv_runtime)
                        val tvQuality = helper.getView<TextView>(R.id.tv_quality)
                        if (data.bind_imdb_info == null) {
                            tvEpisode.gone()
                        } else {
                            if (data.bind_imdb_info!!.type == 1) {
                                //Movie
                                tvEpisode.gone()
                            } else {
                                //Episode
                                tvEpisode.visible()
                                val s = data.bind_imdb_info?.season?.format2()
                                val e = data.bind_imdb_info?.episode?.format2()
                                tvEpisode.text = "S$s E$e"
                            }
                        }

                        val tvVoteAverage = helper.getView<TextView>(R.id.tv_vote_average)
                        val llIMDB = helper.getView<LinearLayout>(R.id.ll_imdb)
                        if (data.bind_imdb_info == null) {
                            llIMDB.gone()
                        } else {
                            llIMDB.visible()
                            if (data.bind_imdb_info?.rating == 0f) {
                                tvVoteAverage.text = "-.-"
                            } else {
                                tvVoteAverage.text = "${data.bind_imdb_info?.rating}"
                            }
                        }

                        if (data.runtime == 0L) {
                            clRuntime.gone()
                        } else {
                            clRuntime.visible()

                            tvRuntime.text = TimeUtils.stringForTime(data.runtime * 1000)
                            if (data.quality.isNullOrBlank()) {
                                tvQuality.gone()
                            } else {
                                tvQuality.text = data.quality
                                tvQuality.visible()
                            }
                        }

                        //Check the data if is watching play
                        val llProgress = helper.getView<LinearLayout>(R.id.ll_last_watched)
                        val ivPlayIcon = helper.getView<ImageView>(R.id.iv_play_icon)
                        val tvProgress = helper.getView<TextView>(R.id.tv_progress)
                        if (data.video_progress == null) {
                            llProgress.gone()
                        } else {
                            if (data.video_progress?.runtime == 0) {
                                llProgress.gone()
                            } else {
                                val progress = TimeUtils.calPercent(
                                    data.video_progress!!.seconds,
                                    data.video_progress!!.runtime
                                )
                                if (progress != "0") {
                                    llProgress.visible()
                                    tvProgress.text = "$progress%"
                                    ivPlayIcon.setImageResource(R.drawable.icon_play_last_time)
                                } else {
                                    llProgress.gone()
                                }
                            }
                        }
                    }
                }
            },
            type = {
                it.viewType
            },
            typePair = itemTypeList
        )

        // Configured like rvReceive, apart from its up-edge key handling, which initListener sets.
        binding.rvShared.apply {
            setSpacingWithMargins(0, dp2Px(20))
            adapter = sharedAdapter
            layoutManager = V7LinearLayoutManager(this@SharedFragment.context, V7LinearLayoutManager.HORIZONTAL, false)
            setOnItemListener(object : TvRecyclerView.OnItemListener {
                override fun onItemPreSelected(parent: TvRecyclerView?, itemView: View?, position: Int) {
                }

                override fun onItemSelected(parent: TvRecyclerView?, itemView: View, position: Int) {
                    focusBorder.onFocus(
                        itemView,
                        FocusBorder.OptionsFactory.get(1.2f, 1.2f, 0f)
                    )
                }

                override fun onItemClick(parent: TvRecyclerView?, itemView: View?, position: Int) {
                }
            })
        }
    }

    /**
     * Fires two independent requests on lifecycleScope, both for page 1 of pageLimit items. They
     * may finish in either order, and each touches only its own progress bar, container, title and
     * adapter. Reload triggers call this again, and each successful non-empty response replaces
     * the adapter contents.
     */
    private fun loadData() {
        lifecycleScope.requestApi(ReceiveFileResponse::class.java) {
            api = callRequest(Api.getReceiveFile(1, pageLimit))
            onStart {
                // The progress bar stays visible while the request runs and is hidden on both
                // failure and success; on failure the previous adapter contents remain as they
                // were.
                binding.pbReceive.visible()
            }
            onFail {
                binding.pbReceive.gone()
            }
            onSuccess {
                binding.apply {
                    // Every returned item is tagged with a view type before any sentinel is added,
                    // which is why the More tile's type is set separately below.
                    it.share_list?.let { list ->
                        for (item in list) {
                            when {
                                CommonUtils.isVideoFile(item.file_name) -> {
                                    item.viewType = 2
                                }
                                else -> {
                                    item.viewType = 1
                                }
                            }
                        }
                    }
                    pbReceive.gone()
                }

                // A page of exactly pageLimit items gets a More sentinel with viewType 1 appended.
                // The equality check also proves share_list is non-null for the add call.
                if (it.share_list?.size == pageLimit) {
                    val item = FileItem().apply {
                        isMore = true
                        viewType = 1
                    }
                    it.share_list.add(item)
                }

                // A null or empty list hides the whole receive container. Otherwise the receive
                // title is shown and the list replaces the adapter contents.
                if (it.share_list.isNullOrEmpty()) {
                    binding.flReceive.gone()
                } else {
                    binding.flReceive.visible()
                    binding.tvReceive.visible()
                    receiveAdapter.setList(it.share_list)
                }
            }
        }

        // The shared-files request mirrors the receive request, with the differences noted below.
        lifecycleScope.requestApi(ReceiveFileResponse::class.java) {
            api = callRequest(Api.getSharedFile(1, pageLimit))
            onStart {
                binding.pbShared.visible()
            }
            onFail {
                binding.pbShared.gone()
            }
            onSuccess {
                binding.apply {
                    it.share_list?.let { list ->
                        for (item in list) {
                            when {
                                CommonUtils.isVideoFile(item.file_name) -> {
                                    item.viewType = 2
                                }
                                else -> {
                                    item.viewType = 1
                                }
                            }
                        }
                    }
                    pbShared.gone()
                }

                // Unlike the receive section, tvShared is made visible on every successful
                // response, even when the list turns out to be empty.
                binding.tvShared.visible()

                // Same full-page rule: exactly 20 items adds the More sentinel as the 21st entry.
                if (it.share_list?.size == pageLimit) {
                    val item = FileItem().apply {
                        isMore = true
                        viewType = 1
                    }
                    it.share_list.add(item)
                }

                // An empty or null result hides flShared; otherwise setList replaces the shared
                // adapter's contents.
                if (it.share_list.isNullOrEmpty()) {
                    binding.flShared.gone()
                } else {
                    binding.flShared.visible()
                    sharedAdapter.setList(it.share_list)
                }
            }
        }
    }

    /**
     * Order matters. initRecyclerView runs first so that loadData's callbacks find both adapters
     * already created, and focusBorder is assigned before either list has any items to select.
     */
    override fun initData() {
        initRecyclerView()

        focusBorder = CommonUtils.getFocusBorder(this)

        loadData()

        // Reloads only when the double-clicked tab is HomeTabType.SHARED; any other tab returns
        // early.
        DoubleClickTabLiveData.get().observeInFragment(this, Observer {
            if (it != HomeTabType.SHARED) return@Observer

            loadData()
        })

        // Any account switch reloads both lists, whatever value is emitted.
        SwitchAccountLiveData.get().observeInFragment(this, Observer {
            loadData()
        })
    }

    /**
     * Uses the adapters that initData creates; called before initData, the lateinit access would
     * throw.
     */
    override fun initListener() {

        // Click routing for the shared list, checked in order: More sentinel, then folder, then
        // file name type. Only the first name test that matches is used.
        sharedAdapter.setOnItemClickListener { _, _, position ->
            val item = sharedAdapter.getItem(position)

            if (item.isMore) {
                // The flag passed here is true, against false in the receive list; that is the
                // only difference between the two More actions.
                SharedFileActivity.start(context, true)
            } else {
                if (item.is_dir == 1) {
                    // The folder id comes from CommonUtils.getUsefulId given fid_org and fid;
                    // fid_org and from_uid are also passed on unchanged.
                    MoreDirectoryFileActivity.start(
                        context,
                        item.file_name,
                        item.parent_id,
                        CommonUtils.getUsefulId(item.fid_org, item.fid),
                        item.fid_org,
                        item.from_uid
                    )
                } else {
                    when {
                        CommonUtils.isPicFile(item.file_name) -> {
                            // context?.let skips the navigation when the fragment currently has no
                            // context.
                            context?.let {
                                ImagePreviewActivity.start(it, item, item.fid, item.fid_org, item.from_uid, true)
                            }
                        }

                        CommonUtils.isMusicFile(item.file_name) -> {
                            context?.let {
                                // Music opens a dialog in childFragmentManager holding just this
                                // one item, rather than an activity; the context check still gates
                                // it.
                                MusicPlayDialogFragment.show(childFragmentManager, MusicFiles.Single(item))
                            }
                        }

                        CommonUtils.isVideoFile(item.file_name) -> {
                            context?.let {
                                // Video files take the same ImagePreviewActivity call as pictures,
                                // with the same arguments.
                                ImagePreviewActivity.start(it, item, item.fid, item.fid_org, item.from_uid, true)
                            }
                        }

                        else -> {
                            // Any name that no earlier test matches goes to
                            // UnSupportPreviewActivity with fid_org and from_uid.
                            context?.let {
                                UnSupportPreviewActivity.start(
                                    it, item, item.fid_org, item.from_uid
                                )
                            }
                        }
                    }
                }
            }
        }

        // Click routing for the receive list is identical to the shared list's, except that the
        // More tile passes false.
        receiveAdapter.setOnItemClickListener { _, _, position ->
            val item = receiveAdapter.getItem(position)

            if (item.isMore) {
                SharedFileActivity.start(context, false)
            } else {
                if (item.is_dir == 1) {
                    MoreDirectoryFileActivity.start(
                        context,
                        item.file_name,
                        item.parent_id,
                        CommonUtils.getUsefulId(item.fid_org, item.fid),
                        item.fid_org,
                        item.from_uid
                    )
                } else {
                    when {
                        CommonUtils.isPicFile(item.file_name) -> {
                            context?.let {
                                ImagePreviewActivity.start(it, item, item.fid, item.fid_org, item.from_uid, true)
                            }
                        }

                        CommonUtils.isMusicFile(item.file_name) -> {
                            context?.let {
                                MusicPlayDialogFragment.show(childFragmentManager, MusicFiles.Single(item))
                            }
                        }

                        CommonUtils.isVideoFile(item.file_name) -> {
                            context?.let {
                                ImagePreviewActivity.start(it, item, item.fid, item.fid_org, item.from_uid, true)
                            }
                        }

                        else -> {
                            context?.let {
                                UnSupportPreviewActivity.start(
                                    it, item, item.fid_org, item.from_uid
                                )
                            }
                        }
                    }
                }
            }
        }

        // At rvReceive's border, ENTER returns true and every other code returns false.
        binding.rvReceive.setOnInBorderKeyEventListener { direction, view ->
            when (direction) {
                KEYCODE_ENTER -> {
                    true
                }
                else -> false
            }
        }
        binding.rvShared.setOnInBorderKeyEventListener { direction, view ->
            when (direction) {
                // Up at rvShared's border posts a ListFocusUpEvent on the default EventBus and
                // returns true; rvReceive has no such case.
                FOCUS_UP -> {
                    EventBus.getDefault().post(ListFocusUpEvent())
                    true
                }

                // ENTER returns true here as well; anything else returns false.
                KEYCODE_ENTER -> {
                    true
                }

                else -> false
            }
        }
    }
}
