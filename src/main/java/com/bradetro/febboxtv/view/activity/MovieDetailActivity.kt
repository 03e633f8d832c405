/*
 * Shows one movie's detail page on a TV screen, built from the imdbId passed in the start intent
 * and the device language. A view model loads the data; a Success on its UI state flow fills the
 * header in initUi, while LiveData observers feed the trailer fragment, the Compose cast row, the
 * related-movie row and the download button. initData must create the trailer fragment and the
 * related adapter before initObservers registers the observers that use them. D-pad key listeners
 * move focus between the title, the play button and the bottom rows. Up from the header enters
 * trailer full screen, and back leaves it.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseAdapter
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.ActorHorizontalList
import com.bradetro.febboxtv.compose.ui.composables.CardBlackAlphaContainer
import com.bradetro.febboxtv.compose.ui.composables.getDownloadActions
import com.bradetro.febboxtv.compose.ui.composables.common.DownloadStatus
import com.bradetro.febboxtv.compose.ui.composables.common.PopupActions
import com.bradetro.febboxtv.databinding.ActivityMovieDetailBinding
import com.bradetro.febboxtv.livedata.SaveVideoProgressLiveData
import com.bradetro.febboxtv.model.Actor
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.RecommendMovie
import com.bradetro.febboxtv.model.VideoInfo
import com.bradetro.febboxtv.service.DownloadFileService
import com.bradetro.febboxtv.utils.ActorListHelper
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.FragmentUtils
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.SpanUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.databinding.ActivityDataBindingDelegate
import com.bradetro.febboxtv.utils.getUsefulFid
import com.bradetro.febboxtv.utils.getUsefulUid
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.linear
import com.bradetro.febboxtv.utils.linearDecoration
import com.bradetro.febboxtv.utils.setup
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.dialog.ChooseMediaLangDialog
import com.bradetro.febboxtv.view.dialog.ChooseMovieDownloadFileDialog
import com.bradetro.febboxtv.view.dialog.ChooseQualityDialog
import com.bradetro.febboxtv.view.dialog.MediaDescDialog
import com.bradetro.febboxtv.view.dialog.NoBindFileDialog
import com.bradetro.febboxtv.view.fragment.TrailerPlayFragment
import com.bradetro.febboxtv.vm.MovieDetailUiIntent
import com.bradetro.febboxtv.vm.MovieDetailUiState
import com.bradetro.febboxtv.vm.MovieDetailViewModel
import com.owen.tvrecyclerview.widget.TvRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 电影详情
 */
@AndroidEntryPoint
class MovieDetailActivity : Hilt_MovieDetailActivity() {

    companion object {
        /**
         * Puts imdbId and thumb into the intent extras. imdbId is read back by the view model
         * factory and by the "see all" cast action.
         */
        fun start(context: Context, imdbId: String, thumb: String) {
            Intent(context, MovieDetailActivity::class.java).apply {
                this.putExtras(bundleOf("imdbId" to imdbId, "thumb" to thumb))
                context.startActivity(this)
            }
        }
    }

    // 相关视频列表
    private lateinit var relatedAdapter: BaseAdapter<RecommendMovie>

    // 预告片
    private lateinit var trailerFragment: TrailerPlayFragment

    private val binding by ActivityDataBindingDelegate(ActivityMovieDetailBinding::class.java, this)

    /**
     * Built on first access. A missing imdbId extra becomes "", and the activity is handed to the
     * view model as its lifecycleOwner as soon as the model is obtained.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            MovieDetailViewModel.ViewModelFactory(
                intent.getStringExtra("imdbId") ?: "", MyApplication.getDeviceLang(), this
            )
        ).get(MovieDetailViewModel::class.java).also { it.lifecycleOwner = this }
    }

    // 第一次获得焦点
    private var firstFocus = true

    /**
     * Only the first trailer value the view model emits is passed to the fragment. Later
     * emissions, such as those after a language reload, are ignored.
     */
    private var firstTrailer = true

    // Compose 演员列表状态
    private var actorComposeState by mutableStateOf<List<Actor>>(emptyList())

    /**
     * Creates the trailer fragment, adds it into fl_trailer and wires its full-screen callback.
     * The callback hides the backgrounds, the header UI and the bottom area while the trailer is
     * full screen, and restores them when it leaves.
     */
    private fun initTrailer() {
        trailerFragment = TrailerPlayFragment()
        trailerFragment.setListener(object : TrailerPlayFragment.Listener {
            override fun onFullScreenChanged(isFullScreen: Boolean) {
                binding.ivBlackBg.isVisible = !isFullScreen
                binding.ivBg.isVisible = !isFullScreen
                binding.flUi.isVisible = !isFullScreen
                binding.flBottom.isVisible = !isFullScreen
                // The width becomes -1 (MATCH_PARENT) in full screen; otherwise it is 320dp
                // converted to pixels.
                binding.flTrailer.updateLayoutParams<LinearLayout.LayoutParams> {
                    width = if (isFullScreen) {
                        -1
                    } else {
                        CommonUtils.dp2px(this@MovieDetailActivity, 320F)
                    }
                }
                if (!isFullScreen) {
                    // The focus request is posted so that it runs after the views just made
                    // visible again are able to take focus.
                    binding.llPlay.post {
                        binding.llPlay.requestFocus()
                    }
                } else {
                    binding.flTrailer.requestFocus()
                }
            }
        })
        // This must happen before initObservers, because the trailer and fallback-poster observers
        // call into trailerFragment directly.
        FragmentUtils.add(supportFragmentManager, trailerFragment, R.id.fl_trailer)
    }

    override fun initView() {
        // 设置背景bg的头部区域高度
        binding.flTop.updateLayoutParams<ViewGroup.LayoutParams> {
            val screenHeight = CommonUtils.getScreenHeight()
            height = screenHeight - CommonUtils.dp2px(this@MovieDetailActivity, 70F)
        }

        // 设置播放按钮和简介的焦点监听
        setViewFocusListener(binding.llPlay, binding.tvDesc)

        binding.tvActorTitle.text = "Cast & Crew"
    }

    override fun initData() {
        val videoInfo = viewModel.currVideoInfo

        // The order matters. The observers use trailerFragment, and the videoInfoLiveData observer
        // calls relatedAdapter.setList, so both lateinit fields must be assigned by the two calls
        // above initObservers.
        initTrailer()
        initBottomList()
        initObservers()
        setupDownloadButton()
    }

    /**
     * Sets up the horizontal related-movie row with a spacing of 18 between items. The row is
     * seeded from the current recommend_list, which may still be null, and later updates arrive
     * through the videoInfoLiveData observer.
     */
    private fun initBottomList() {
        binding.rvRelated.linear(RecyclerView.HORIZONTAL).linearDecoration(18, false, 0).setup(
            R.layout.item_related, viewModel.currVideoInfo?.imdb_info?.recommend_list
        ) {
            // Keeps the adapter so the observer can replace its list later.
            relatedAdapter = this
            onBind { holder, item ->
                GlideUtils.loadWithCorner(
                    this@MovieDetailActivity, item.poster, holder.getView<ImageView>(R.id.iv_poster), 8
                )
                // Related items never show a label or a progress bar, although the item layout has
                // both.
                holder.setVisible(R.id.tv_label, false)
                holder.setVisible(R.id.pb_progress, false)
            }
            // Opens another detail page for the chosen movie. A missing imdb_id or poster is
            // passed as "".
            onItemClick { position, _ ->
                val item = getItem(position)
                MovieDetailActivity.start(this@MovieDetailActivity, item.imdb_id ?: "", item.poster ?: "")
            }
        }
        binding.rvRelated.setOnItemListener(object : TvRecyclerView.OnItemListener {
            override fun onItemPreSelected(
                parent: TvRecyclerView?, itemView: View, position: Int
            ) {
                // The item losing selection shrinks back to normal size over 150 ms.
                itemView.animate().scaleX(1f).setDuration(150).scaleY(1f).setDuration(150)
                    .start()
            }

            override fun onItemSelected(
                parent: TvRecyclerView?, itemView: View, position: Int
            ) {
                // The selected item grows by 8% over 150 ms to mark it on the TV.
                itemView.animate().scaleX(1.08f).setDuration(150).scaleY(1.08f)
                    .setDuration(150).start()
            }

            override fun onItemClick(parent: TvRecyclerView?, itemView: View, position: Int) {
            }
        })
        // 列表上边界按上键时回到播放按钮
        binding.rvRelated.setOnInBorderKeyEventListener { direction, _ ->
            if (direction == View.FOCUS_UP) {
                // Returning true consumes the up key at the row's top border. Other directions
                // return false and keep their default focus search.
                binding.llPlay.requestFocus()
                true
            } else {
                false
            }
        }
        setupActorComposeList()
    }

    override fun initListener() {
        binding.loadView.setOnClickListener {
            // Clicking the load view retries loading the detail in the current language. It passes
            // true, where the progress-refresh reload passes false.
            viewModel.sendUiIntent(MovieDetailUiIntent.LoadDetail(viewModel.currLang, true))
        }
        // Up on the title enters trailer full screen. This happens only after initTrailer has run
        // and the fragment reports that it can go full screen. Hiding flUi here is the state
        // tryExitTrailerFullScreen checks for.
        binding.tvTitle.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP
                && this::trailerFragment.isInitialized && trailerFragment.canEnterFullScreen()
            ) {
                // 标题处按上键进入预告片全屏
                trailerFragment.enterFullScreen()
                binding.flUi.gone()
                binding.flBottom.gone()
                true
            } else {
                false
            }
        }
        binding.llPlay.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // Up from the play button goes straight to full screen only when the title
                        // is not focusable, which initUi sets when there is no language list.
                        // Otherwise the key is not consumed and focus moves up to the title.
                        if (!binding.tvTitle.isFocusable && this::trailerFragment.isInitialized
                            && trailerFragment.canEnterFullScreen()
                        ) {
                            trailerFragment.enterFullScreen()
                            binding.flUi.gone()
                            binding.flBottom.gone()
                            true
                        } else {
                            false
                        }
                    }

                    // Down is always consumed, even if requestBottomFocus finds no visible row to
                    // move to.
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        requestBottomFocus()
                        true
                    }

                    else -> false
                }
            } else {
                false
            }
        }
        binding.tvDesc.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                requestBottomFocus()
                true
            } else {
                false
            }
        }
        // Opens the full description in a dialog. A null description shows as "", and nothing
        // opens before currVideoInfo exists.
        binding.tvDesc.setOnClickListener {
            viewModel.currVideoInfo?.let {
                MediaDescDialog.newInstance(it.imdb_info?.description ?: "")
                    .show(supportFragmentManager, "MediaDescDialog")
            }
        }
        binding.tvTitle.setOnClickListener {
            // 有语言可选时弹出语言选择
            if (binding.tvLang.visibility == View.VISIBLE) {
                viewModel.currVideoInfo?.let {
                    ChooseMediaLangDialog.newInstance(it.imdb_info?.lang_list ?: arrayListOf()).apply {
                        // Picking a language reloads the detail in that language. A null choice is
                        // sent as "".
                        setSelectLangListener { lang ->
                            viewModel.sendUiIntent(MovieDetailUiIntent.LoadDetail(lang ?: "", true))
                        }
                        show(supportFragmentManager, "ChooseMediaLangDialog")
                    }
                }
            }
        }
        // With no files it shows the no-bind dialog. With one file it plays that file. With
        // several it plays the one watched most recently.
        binding.llPlay.setOnClickListener {
            val fileList = viewModel.currVideoInfo?.file_list
            if (fileList.isNullOrEmpty()) {
                NoBindFileDialog.newInstance(viewModel.currVideoInfo?.imdb_info?.title ?: "")
                    .show(supportFragmentManager, "NoBindFileDialog")
                return@setOnClickListener
            }
            if (fileList.size == 1) {
                val item = fileList[0]
                // The player starts only in the callback, after the parent file has been fetched.
                // The parent's fid and uid may be null.
                viewModel.getParentFile(item.fid ?: "") { parentFile ->
                    trailerFragment.exitFullScreen()
                    binding.ivBg.visible()
                    VideoPlayActivity.start(
                        this@MovieDetailActivity,
                        JSON.parseObject(JSON.toJSONString(item), FileItem::class.java),
                        parentFile?.getUsefulFid(),
                        parentFile?.getUsefulUid()
                    )
                }
                return@setOnClickListener
            }
            // 多个文件时播放最近观看的那个
            val latestItem = fileList.maxByOrNull { it.video_progress?.last_time ?: 0L }
            if (latestItem != null) {
                viewModel.getParentFile(latestItem.fid ?: "") { parentFile ->
                    trailerFragment.exitFullScreen()
                    binding.ivBg.visible()
                    VideoPlayActivity.start(
                        this@MovieDetailActivity,
                        JSON.parseObject(JSON.toJSONString(latestItem), FileItem::class.java),
                        parentFile?.getUsefulFid(),
                        parentFile?.getUsefulUid()
                    )
                }
            } else {
                NoBindFileDialog.newInstance(viewModel.currVideoInfo?.imdb_info?.title ?: "")
                    .show(supportFragmentManager, "NoBindFileDialog")
            }
        }
    }

    /**
     * Back first leaves trailer full screen; it only closes the activity when nothing was full
     * screen.
     */
    override fun onBackPressed() {
        if (tryExitTrailerFullScreen()) {
            return
        }
        super.onBackPressed()
    }

    private fun initObservers() {
        // After a playback position is saved, the detail is reloaded with false so the progress
        // line refreshes.
        SaveVideoProgressLiveData.get().observeInActivity(this) {
            viewModel.sendUiIntent(MovieDetailUiIntent.LoadDetail(viewModel.currLang, false))
        }
        viewModel.trailer.observe(this) { trailer ->
            if (firstTrailer) {
                trailerFragment.setTrailer(trailer)
                firstTrailer = false
            }
        }
        // 备用海报交给预告片区域显示
        viewModel.fallbackPoster.observe(this) { poster ->
            if (!poster.isNullOrBlank()) {
                // Null or blank posters are ignored, so the trailer area keeps whatever it already
                // shows.
                trailerFragment.showPoster(poster)
            }
        }
        // Collection runs in lifecycleScope until the activity is destroyed. Every Success
        // rebuilds the header through initUi. An Error shows the load view, whose click listener
        // retries, and other states change nothing.
        lifecycleScope.launch {
            viewModel.uiStateFlow.collect { state ->
                when (state) {
                    is MovieDetailUiState.Success -> {
                        binding.loadView.gone()
                        initUi(state.videoInfo)
                    }

                    is MovieDetailUiState.Error -> binding.loadView.visible()
                    else -> {}
                }
            }
        }
        // 演员列表数据
        viewModel.actorList.observe(this) { list ->
            actorComposeState = list ?: emptyList()
            if (ActorListHelper.realActors(list).isNotEmpty()) {
                binding.llActor.visible()
            } else {
                binding.llActor.gone()
            }
        }
        // Every emission sets the related row's visibility and replaces its data, whether
        // recommend_list is empty or not.
        viewModel.videoInfoLiveData.observe(this) { info ->
            if (!info.imdb_info?.recommend_list.isNullOrEmpty()) {
                binding.llRelated.visible()
            } else {
                binding.llRelated.gone()
            }
            relatedAdapter.setList(info.imdb_info?.recommend_list)
        }
    }

    private fun initUi(videoInfo: VideoInfo) {
        // Without imdb_info the method returns at once and leaves the header as it was.
        val imdbInfo = videoInfo.imdb_info ?: return

        GlideUtils.load(this, imdbInfo.banner, binding.ivBg)
        binding.tvTitle.text = imdbInfo.title
        val spanUtils = SpanUtils.with(binding.tvTimeInfo)

        // Each piece that is present is followed by four spaces. Zero values, blank strings and
        // the year "0" are skipped. For example, rating 7.5, runtime 0, content_rating "PG" and
        // cats "Drama" give "7.5    PG    Drama    ".
        val ratingStr = StringBuilder()
        if (imdbInfo.rating != 0f) {
            ratingStr.append("${imdbInfo.rating}")
            ratingStr.append("    ")
        }
        if (imdbInfo.runtime != 0) {
            ratingStr.append("${imdbInfo.runtime}min")
            ratingStr.append("    ")
        }
        if (!imdbInfo.year.isNullOrBlank() && imdbInfo.year != "0") {
            ratingStr.append(imdbInfo.year)
            ratingStr.append("    ")
        }
        if (!imdbInfo.content_rating.isNullOrBlank()) {
            ratingStr.append(imdbInfo.content_rating)
            ratingStr.append("    ")
        }
        if (!imdbInfo.cats.isNullOrBlank()) {
            ratingStr.append(imdbInfo.cats)
            ratingStr.append("    ")
        }
        // The rating icon and one space are appended before the text line, and only when there is
        // a rating.
        if (imdbInfo.rating != 0f) {
            spanUtils.appendImage(R.mipmap.ic_rating)
            spanUtils.append(" ")
        }

        spanUtils.append(ratingStr).create()
        binding.tvDesc.text = imdbInfo.description
        // The progress comes from the file with the latest last_time. A seconds value of 90 is
        // passed as 90000 ms to stringForTime. No files, or 0 seconds, show the fully-watched text
        // instead.
        if (videoInfo.file_list.isNullOrEmpty()) {
            binding.tvProgress.text = getString(R.string.fully_watched)
        } else {
            val progress = videoInfo.file_list.maxByOrNull { it.video_progress?.last_time ?: 0L }
            if ((progress?.video_progress?.seconds ?: 0) != 0) {
                binding.tvProgress.text = getString(
                    R.string.watch_progress,
                    TimeUtils.stringForTime((progress?.video_progress?.seconds ?: 0) * 1000L)
                )
            } else {
                binding.tvProgress.text = getString(R.string.fully_watched)
            }
        }

        // With no languages the title stops taking focus. That lets up on the play button go
        // straight to trailer full screen and keeps the language dialog from opening.
        if (imdbInfo.lang_list.isNullOrEmpty()) {
            binding.tvLang.gone()
            binding.tvTitle.isFocusable = false

        } else {
            binding.tvLang.visible()
            binding.tvLang.text = viewModel.currLang
        }

        // Initial focus is set only on the first successful load, 200 ms later, so that reloads do
        // not pull focus back to the play button.
        if (firstFocus) {
            firstFocus = false
            lifecycleScope.launch {
                delay(200L)
                withContext(Dispatchers.Main) {
                    binding.llPlay.requestFocus()
                }
            }
        }
    }

    /**
     * 底部区域获取焦点：优先演员列表，其次相关视频列表
     */
    private fun requestBottomFocus() {
        // The cast row wins over the related row. If neither is visible, nothing happens.
        when {
            binding.llActor.visibility == View.VISIBLE -> binding.actorComposeView.requestFocus()
            binding.llRelated.visibility == View.VISIBLE -> binding.rvRelated.requestDefaultFocus()
        }
    }

    /**
     * 设置视图的焦点变化监听器，获得焦点时滚动到顶部
     */
    private fun setViewFocusListener(vararg args: View) {
        // Each view's focus-change listener is replaced with one that smoothly scrolls the page to
        // the top whenever the view gains focus.
        args.forEach {
            it.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.scrollView.smoothScrollTo(0, 0)
                }
            }
        }
    }

    /**
     * 设置 Compose 演员列表视图
     */
    private fun setupActorComposeList() {
        // actorComposeState is Compose state, so each assignment in the actorList observer
        // recomposes this row. Choosing an actor opens its detail page with "" for a missing
        // actor_id. The second action opens the full cast list for this movie's imdbId.
        binding.actorComposeView.setContent {
            FebBoxTheme {
                ActorHorizontalList(
                    actorComposeState,
                    { actor ->
                        ActorDetailActivity.start(this@MovieDetailActivity, actor.actor_id ?: "")
                    },
                    {
                        ActorListActivity.start(
                            this@MovieDetailActivity, intent.getStringExtra("imdbId") ?: ""
                        )
                    }
                )
            }
        }
    }

    /**
     * 设置下载按钮视图
     */
    private fun setupDownloadButton() {
        // A null downloadFileStatus means this movie has no download yet, so a click starts
        // choosing what to download. Otherwise a click opens the action popup for the existing
        // download.
        binding.downloadBtnView.setContent {
            val downloadFile by viewModel.downloadFileStatus.collectAsStateWithLifecycle()
            // 是否展开下载操作菜单
            var showActions by remember { mutableStateOf(false) }
            FebBoxTheme {
                Box(modifier = Modifier.padding(12.dp)) {
                    CardBlackAlphaContainer(Modifier.size(34.dp), {
                        if (downloadFile == null) {
                            if (viewModel.currVideoInfo?.file_list?.size == 1) {
                                // For a single file, the parent file is fetched first, and the
                                // movie poster is copied into the file's thumb before the quality
                                // dialog opens. The movie's imdb_id is passed for two of the
                                // dialog's arguments.
                                viewModel.getParentFile(
                                    viewModel.currVideoInfo?.file_list?.get(0)?.fid ?: ""
                                ) { parentFile ->
                                    viewModel.currVideoInfo?.file_list?.get(0)?.thumb =
                                        viewModel.currVideoInfo?.imdb_info?.poster ?: ""
                                    ChooseQualityDialog.newInstance(
                                        viewModel.currVideoInfo?.file_list?.get(0)!!,
                                        parentFile?.getUsefulFid() ?: "",
                                        parentFile?.getUsefulUid() ?: "",
                                        viewModel.currVideoInfo?.imdb_info?.imdb_id ?: "",
                                        viewModel.currVideoInfo?.imdb_info?.imdb_id ?: ""
                                    ).show(supportFragmentManager, "ChooseQualityDialog")
                                }
                            } else if (!viewModel.currVideoInfo?.file_list.isNullOrEmpty()) {
                                // With several files, choosing which one to download is left to a
                                // dialog that receives the movie's imdb_id twice and its poster.
                                ChooseMovieDownloadFileDialog.newInstance(
                                    viewModel.currVideoInfo?.imdb_info?.imdb_id ?: "",
                                    viewModel.currVideoInfo?.imdb_info?.imdb_id ?: "",
                                    viewModel.currVideoInfo?.imdb_info?.poster ?: ""
                                ).show(supportFragmentManager, "ChooseMovieDownloadFileDialog")
                            } else {
                                NoBindFileDialog.newInstance(viewModel.currVideoInfo?.imdb_info?.title ?: "")
                                    .show(supportFragmentManager, "NoBindFileDialog")
                            }
                        } else {
                            showActions = true
                        }
                    }) {
                        Column(modifier = Modifier.align(Alignment.Center)) {
                            if (showActions) {
                                // When downloadFile is null the actions are built for status 3,
                                // the same fallback DownloadStatus uses below.
                                val downloadActions = getDownloadActions(downloadFile?.status ?: 3)
                                // Actions are matched by their localized label text. Delete
                                // removes this download. Downloading or waiting toggles it. Any
                                // other label does nothing here, and dismissing the popup just
                                // hides it.
                                PopupActions(downloadActions, true, { showActions = false }) { _, text ->
                                    if (text == getString(R.string.delete)) {
                                        DownloadFileService.deleteDownload(
                                            this@MovieDetailActivity, arrayListOf(downloadFile!!)
                                        )
                                    } else if (text == getString(R.string.downloading) || text == getString(R.string.waiting)) {
                                        DownloadFileService.toggleDownload(this@MovieDetailActivity, downloadFile!!)
                                    }
                                }
                            }
                            // The status icon shows the download's status, bytes downloaded and
                            // total size, falling back to status 3 and sizes of 0.
                            DownloadStatus(
                                downloadFile?.status ?: 3,
                                downloadFile?.downloadSize ?: 0L,
                                downloadFile?.size ?: 0L,
                                Modifier.size(18.dp)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Back leaves trailer full screen only when flUi is hidden, the state both full-screen entry
     * paths set. Returns false before initTrailer has run or while the normal UI is visible, so
     * back then falls through to closing the activity. On the way out it also keeps flTrailer
     * visible, as onFullScreenChanged does.
     */
    private fun tryExitTrailerFullScreen(): Boolean {
        if (!this::trailerFragment.isInitialized) {
            return false
        }
        if (binding.flUi.visibility == View.VISIBLE) {
            return false
        }
        trailerFragment.exitFullScreen()
        binding.flTrailer.visible()
        binding.ivBlackBg.visible()
        binding.ivBg.visible()
        binding.flUi.visible()
        binding.flBottom.visible()
        // As in onFullScreenChanged, the focus request is posted so it runs after the views made
        // visible above are able to take focus.
        binding.llPlay.post {
            binding.llPlay.requestFocus()
        }
        return true
    }

}
