/*
 * Shows the detail screen for one TV show, identified by the "imdbId" extra: its banner, title,
 * rating line, description, season label, episode list, cast row and a download button. A
 * TvShowsDetailViewModel, built by a factory from that id and the device language, publishes
 * TvShowsDetailUiState values that the coroutine started in initData turns into view changes,
 * episode list updates, dialogs and player launches. User actions go back as TvShowsDetailUiIntent
 * values or direct model calls such as switchSeason and getParentFile. A saved playback progress
 * reloads the detail, so initUi can run several times for one screen.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseBindingActivity
import com.bradetro.febboxtv.base.CommonBaseAdapter
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.ActorHorizontalList
import com.bradetro.febboxtv.compose.ui.composables.CardBlackAlphaContainer
import com.bradetro.febboxtv.databinding.ActivityTvShowsDetailBinding
import com.bradetro.febboxtv.livedata.SaveVideoProgressLiveData
import com.bradetro.febboxtv.model.Actor
import com.bradetro.febboxtv.model.BindEpisode
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.VideoInfo
import com.bradetro.febboxtv.utils.ActorListHelper
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.SpanUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.databinding.ActivityDataBindingDelegate
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.textShadow
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.utils.usefulFid
import com.bradetro.febboxtv.utils.usefulUid
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.dialog.ChooseMediaLangDialog
import com.bradetro.febboxtv.view.dialog.ChoosePlayFileDialog
import com.bradetro.febboxtv.view.dialog.MediaDescDialog
import com.bradetro.febboxtv.view.dialog.SeasonSelectDialog
import com.bradetro.febboxtv.vm.TvShowsDetailUiIntent
import com.bradetro.febboxtv.vm.TvShowsDetailUiState
import com.bradetro.febboxtv.vm.TvShowsDetailViewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TvShowsDetailActivity : BaseBindingActivity() {
    /**
     * The binding is created by ActivityDataBindingDelegate from the generated
     * ActivityTvShowsDetailBinding class.
     */
    private val binding: ActivityTvShowsDetailBinding by ActivityDataBindingDelegate(ActivityTvShowsDetailBinding::class.java, this)
    private val viewModel: TvShowsDetailViewModel by viewModels { createViewModelFactory() }

    /**
     * Assigned in initData; initListener registers its item click on it, so initData has to run
     * first.
     */
    lateinit var seasonAdapter: CommonBaseAdapter<BindEpisode>
    /**
     * Stays empty until initData reads the extra, and a missing extra also leaves it empty.
     */
    var imdbId = ""
    /**
     * Compose state read by ActorHorizontalList, so assigning a new list in onActorsLoaded
     * recomposes the cast row.
     */
    private var actorComposeState by mutableStateOf<List<Actor>>(emptyList())

    private var first = true

    override fun initData() {
        imdbId = intent.getStringExtra("imdbId") ?: ""
        val videoProgressLiveData = SaveVideoProgressLiveData.get()
        videoProgressLiveData.observeInActivity(this) { onVideoProgressSaved(it) }
        val seasonList = ArrayList<BindEpisode>()
        seasonAdapter = object : CommonBaseAdapter<BindEpisode>(R.layout.item_tv_shows_episode, seasonList) {
            override fun convert(holder: BaseViewHolder, item: BindEpisode) {
                holder.setText(R.id.tv_episode, "${item.episode}.${item.title}")
                GlideUtils.loadWithCorner(this@TvShowsDetailActivity, item.poster, holder.getView<ImageView>(R.id.iv_bg), 8, R.drawable.place_holder_bg)
                val tvEpisodeTime = holder.getView<TextView>(R.id.tv_episode_time)
                val tvResumeTime = holder.getView<TextView>(R.id.tv_resume_time)
                val llResumeInfo = holder.getView<LinearLayout>(R.id.ll_resume)
                // An episode with files shows resume info only if one of its files has progress;
                // otherwise it shows the date and runtime line, as an episode with no files does.
                if (!item.file_list.isNullOrEmpty()) {
                    // most recently watched file of this episode
                    val lastVideo = item.file_list!!.filter { it.video_progress != null }
                            .maxByOrNull { it.video_progress?.last_time ?: 0L }
                    if (lastVideo == null) {
                        llResumeInfo.gone()
                        tvEpisodeTime.visible()
                        // Builds the date and runtime line; update_time 0 and runtime 45 gives "45
                        // min", both set gives the date, four spaces, then "45 min", and neither
                        // set gives an empty line.
                        val timeStr = StringBuilder()
                        if (item.update_time != 0L) {
                            timeStr.append(TimeUtils.formatTime3(item.update_time * 1000))
                        }
                        if (item.runtime != 0) {
                            if (item.update_time != 0L) timeStr.append("    ")
                            timeStr.append("${item.runtime} min")
                        }
                        tvEpisodeTime.textShadow(timeStr.toString(), 12)
                    } else {
                        llResumeInfo.visible()
                        tvEpisodeTime.gone()
                        val videoProgress = lastVideo.video_progress!!
                        // Shows played and total time, both scaled by 1000 before formatting, like
                        // update_time above.
                        tvResumeTime.text = "${TimeUtils.stringForTime(videoProgress.seconds * 1000L)} / ${TimeUtils.stringForTime(videoProgress.runtime * 1000L)}"
                    }
                } else {
                    llResumeInfo.gone()
                    tvEpisodeTime.visible()
                    val timeStr = StringBuilder()
                    if (item.update_time != 0L) {
                        timeStr.append(TimeUtils.formatTime3(item.update_time * 1000))
                    }
                    if (item.runtime != 0) {
                        if (item.update_time != 0L) timeStr.append("    ")
                        timeStr.append("${item.runtime} min")
                    }
                    tvEpisodeTime.textShadow(timeStr.toString(), 12)
                }
            }
        }
        // Automatic paging is off; extra episodes arrive only through the ShowMoreEpisodes state.
        seasonAdapter.loadMoreModule.isEnableLoadMore = false
        seasonAdapter.loadMoreModule.isAutoLoadMore = false
        binding.recyclerView.setSpacingWithMargins(0, 16)
        binding.recyclerView.adapter = seasonAdapter

        // A model kept across a configuration change requests and shows dialogs for this screen.
        viewModel.lifecycleOwner = this
        // Set again on every creation because the factory runs only when the model is first built,
        // so after recreation the model would otherwise hold the old activity's manager.
        viewModel.fragmentManager = supportFragmentManager
        // Collected in lifecycleScope, so it runs until this activity is destroyed; each state
        // changes one part of the screen.
        lifecycleScope.launch {
            viewModel.uiStateFlow.collect { state ->
                when (state) {
                    is TvShowsDetailUiState.Error -> {
                        binding.flLoading.visible()
                        binding.loadView.setError(state.msg)
                    }
                    TvShowsDetailUiState.Loading -> {
                        binding.flLoading.visible()
                        binding.loadView.showLoading()
                    }
                    is TvShowsDetailUiState.Success -> {
                        binding.flLoading.gone()
                        binding.loadView.hideLoading()
                        // Every Success, including reloads after a progress save, rebuilds the
                        // header through initUi.
                        initUi(state.videoInfo)
                    }
                    is TvShowsDetailUiState.Season -> binding.tvSeason.text = "SEASON ${state.season}/${state.total}"
                    is TvShowsDetailUiState.ToPlay -> VideoPlayActivity.start(this@TvShowsDetailActivity, state.fileItem, state.shareFid, state.fromUid, imdbId = imdbId, season = state.season, lang = viewModel.lang)
                    TvShowsDetailUiState.ShowEpisodeLoading -> {
                        binding.pbSeasonLoading.visible()
                        binding.recyclerView.gone()
                    }
                    is TvShowsDetailUiState.ShowEpisodes -> {
                        binding.pbSeasonLoading.gone()
                        binding.recyclerView.visible()
                        // setList replaces the whole list, as after a season switch;
                        // ShowMoreEpisodes below appends instead.
                        seasonAdapter.setList(state.episodes)
                    }
                    is TvShowsDetailUiState.ShowMoreEpisodes -> seasonAdapter.addData(state.episodes)
                    TvShowsDetailUiState.HideLoadingDialog -> hideLoadingView()
                    TvShowsDetailUiState.ShowLoadingDialog -> showLoadingView()
                    is TvShowsDetailUiState.ShowPlayFiles -> {
                        // The state's list is copied into a new ArrayList for the dialog; the
                        // season passed in comes from the state, not from currSeason.
                        ChoosePlayFileDialog
                                .newInstance(ArrayList(state.model.list), imdbId, viewModel.lang, state.season)
                                .show(supportFragmentManager, "ChoosePlayFileDialog")
                    }
                }
            }
        }
        binding.actorComposeView.setContent {
            ComposeTheme()
        }
        viewModel.actorList.observe(this) { onActorsLoaded(it) }
    }

    /**
     * The saved flag is ignored; any save reloads the detail in the current language, with false
     * as the second argument, where the reload button and language picker pass true.
     */
    private fun onVideoProgressSaved(b: Boolean?) {
        viewModel.sendUiIntent(TvShowsDetailUiIntent.LoadDetail(viewModel.currLang, false))
    }

    @Composable
    private fun ComposeTheme() {
        FebBoxTheme {
            ComposeActorList()
        }
    }

    @Composable
    private fun ComposeActorList() {
        ActorHorizontalList(
                actorComposeState,
                ::openActorDetail,
                ::openActorList
        )
    }

    /**
     * A null actor_id opens the actor page with an empty id.
     */
    private fun openActorDetail(actor: Actor) {
        ActorDetailActivity.start(this@TvShowsDetailActivity, actor.actor_id ?: "")
    }

    private fun openActorList() {
        ActorListActivity.start(this@TvShowsDetailActivity, imdbId)
    }

    /**
     * The row always gets the full list, empty for null, but the section is shown only when
     * ActorListHelper.realActors returns a non-empty result.
     */
    private fun onActorsLoaded(it: ArrayList<Actor>?) {
        actorComposeState = it ?: emptyList()
        if (ActorListHelper.realActors(it).isNotEmpty()) {
            binding.llActor.visible()
        } else {
            binding.llActor.gone()
        }
    }

    override fun initListener() {
        // Focusing play, season or description scrolls the page back to the top.
        setViewFocusListener(binding.llPlay, binding.tvSeason, binding.tvDesc)
        binding.llPlay.setOnClickListener(::onPlayClick)
        binding.tvSeason.setOnClickListener(::showSeasonDialog)
        binding.tvDesc.setOnClickListener(::showMediaDesc)
        binding.tvTitle.setOnClickListener(::showLangDialog)
        // No files shows a toast, one file plays after its parent file is fetched, and several
        // files open the chooser for the current season.
        seasonAdapter.setOnItemClickListener { _, _, position ->
            val bindEpisode = seasonAdapter.getItem(position)
            val fileList = bindEpisode.file_list
            if (fileList.isNullOrEmpty()) {
                ToastUtils.showShort("No available file")
                return@setOnItemClickListener
            }
            if (fileList.size == 1) {
                viewModel.getParentFile(fileList[0].fid) {
                    playEpisodeFile(bindEpisode, it)
                }
            } else {
                ChoosePlayFileDialog.newInstance(fileList, imdbId, viewModel.lang, viewModel.currSeason).show(supportFragmentManager, "ChoosePlayFileDialog")
            }
        }
        // Reloads in the model's lang with true as the second argument, the same call the language
        // picker makes.
        binding.loadView.setOnClickListener(::onReloadClick)
    }

    override fun initView() {
        // top area fills the screen except for 70dp
        binding.clTop.updateLayoutParams<ViewGroup.LayoutParams> {
            // The top area is the screen height minus 70dp; for example 1080 px at density 1.5
            // gives 1080 - 105 = 975 px.
            height = CommonUtils.getScreenHeight() - CommonUtils.dp2px(this@TvShowsDetailActivity, 70f)
        }
        binding.tvActorTitle.text = "Cast & Crew"
        binding.downloadView.setContent { 
            ComposeDownloadView()
        }
    }

    @Composable
    private fun ComposeDownloadView() {
        FebBoxTheme {
            ComposeCardContainer()
        }
    }

    @Composable
    private fun ComposeCardContainer() {
        Box(
            modifier = Modifier.padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // A 34dp card, padded 12dp from the top start corner, whose click opens the download
            // page.
            CardBlackAlphaContainer(
                Modifier.size(34.dp),
                {
                    openDownloadPage()
                }
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_download_white_18dp),
                    contentDescription = null
                )
            }
        }

    }

    /**
     * Plays the first file of the episode, which is its only file on the one path that calls this;
     * share fid and uid come from the fetched parent item and are null when none came back.
     */
    private fun playEpisodeFile(episode: BindEpisode, item: FileItem?) {
        VideoPlayActivity.start(this, episode.file_list!![0], item?.usefulFid, item?.usefulUid,
                imdbId = imdbId, season = viewModel.currSeason, lang = viewModel.lang)
    }

    private fun openDownloadPage() {
        // The title is empty while no detail has loaded.
        val title = viewModel.currVideoInfo?.imdb_info?.title ?: ""
        val imdbId = intent.getStringExtra("imdbId") ?: ""
        TvDownloadActivity.start(this, title, imdbId, viewModel.currSeason, viewModel.totalSeason)
    }

    private fun onPlayClick(view: View) {
        viewModel.sendUiIntent(TvShowsDetailUiIntent.PlayClick)
    }

    private fun showSeasonDialog(v: View) {
        // Does nothing until detail has loaded; a missing season list opens the dialog with no
        // entries.
        val imdbInfo = viewModel.currVideoInfo?.imdb_info ?: return
        SeasonSelectDialog.newInstance(imdbInfo.season_list ?: ArrayList()).apply {
            setOnSeasonSelectedListener(object : SeasonSelectDialog.OnSeasonSelectedListener {
                override fun onSeasonSelected(season: Int) {
                    // The qualifier is needed because this code sits inside an anonymous listener
                    // within apply on the dialog.
                    this@TvShowsDetailActivity.viewModel.switchSeason(season)
                }
            })
        }.show(supportFragmentManager, "SeasonSelectDialog")
    }

    private fun showMediaDesc(v: View) {
        val videoInfo = viewModel.currVideoInfo ?: return
        MediaDescDialog.newInstance(videoInfo.imdb_info?.description ?: "").show(supportFragmentManager, "MediaDescDialog")
    }

    private fun showLangDialog(v: View) {
        // tvLang is visible only when initUi found a non-empty lang_list, so the title opens the
        // picker only for shows with languages; a null pick reloads with an empty language.
        if (binding.tvLang.visibility == View.VISIBLE) {
            val videoInfo = viewModel.currVideoInfo ?: return
            val langDialog = ChooseMediaLangDialog.newInstance(videoInfo.imdb_info?.lang_list ?: ArrayList())
            langDialog.setSelectLangListener {
                viewModel.sendUiIntent(TvShowsDetailUiIntent.LoadDetail(it ?: "", true))
            }
            langDialog.show(supportFragmentManager, "ChooseMediaLangDialog")
        }
    }

    private fun onReloadClick(v: View) {
        viewModel.sendUiIntent(TvShowsDetailUiIntent.LoadDetail(viewModel.lang, true))
    }

    /**
     * Fills the header from a loaded VideoInfo; without imdb_info only the progress line can
     * change, and focus is not moved.
     */
    fun initUi(videoInfo: VideoInfo) {
        intent.getStringExtra("thumb")
        videoInfo.last_play_file?.apply {
            val videoProgress = this.video_progress
            // The resume text is set when there is no progress object or its seconds are non-zero;
            // a null progress formats as zero seconds.
            if (videoProgress == null || videoProgress.seconds != 0) {
                binding.tvProgress.text = getString(2131886218, "S${season}E${episode} ${TimeUtils.stringForTime((video_progress?.seconds ?: 0) * 1000L)}")
            }
        }
        val imdbInfo = videoInfo.imdb_info ?: return

        // A parent entry takes priority: its banner if not blank, else its poster; without a
        // parent, the own banner if not blank, else the own poster.
        val bannerUrl = if (imdbInfo.parent_imdb_info != null) {
            if (imdbInfo.parent_imdb_info?.banner?.isNotBlank() == true) {
                imdbInfo.parent_imdb_info?.banner
            } else {
                imdbInfo.parent_imdb_info?.poster
            }
        } else {
            if (imdbInfo.banner.isNullOrBlank()) {
                imdbInfo.poster
            } else {
                imdbInfo.banner
            }
        }
        GlideUtils.load(this, bannerUrl, binding.ivBg)
        binding.tvTitle.text = imdbInfo.title
        val spanUtils = SpanUtils.with(binding.tvTimeInfo)
        var rating = when {
            // A parent with a non-zero rating supplies the rating; otherwise the own rating is
            // used, and 0 hides it. Parent 8.1 with own 7.0 shows 8.1; no parent with own 0 shows
            // none.
            imdbInfo.parent_imdb_info != null && imdbInfo.parent_imdb_info.rating != 0f -> imdbInfo.parent_imdb_info.rating
            imdbInfo.rating == 0f -> 0f
            else -> imdbInfo.rating
        }
        val timeStr = StringBuilder()
        // Each present part is followed by four spaces; rating 8.1, runtime 0, year "0", content
        // rating "TV-14" and cats "Drama" give "8.1    TV-14    Drama    ".
        if (rating != 0f) {
            timeStr.append("$rating")
            timeStr.append("    ")
        }
        if (imdbInfo.runtime != 0) {
            timeStr.append("${imdbInfo.runtime}min")
            timeStr.append("    ")
        }
        if (!imdbInfo.year.isNullOrBlank() && imdbInfo.year != "0") {
            timeStr.append(imdbInfo.year)
            timeStr.append("    ")
        }
        if (!imdbInfo.content_rating.isNullOrBlank()) {
            timeStr.append(imdbInfo.content_rating)
            timeStr.append("    ")
        }
        if (!imdbInfo.cats.isNullOrBlank()) {
            timeStr.append(imdbInfo.cats)
            timeStr.append("    ")
        }
        // The rating icon and a space go before the text, only when a rating is shown.
        if (rating != 0f) {
            spanUtils.appendImage(R.drawable.video_rating)
            spanUtils.append(" ")
        }
        spanUtils.append(timeStr).create()
        binding.tvDesc.text = imdbInfo.description
        if (!imdbInfo.lang_list.isNullOrEmpty()) {
            binding.tvLang.visible()
            binding.tvLang.text = viewModel.currLang
        } else {
            binding.tvLang.gone()
            // Without languages the title cannot take focus, since clicking it would do nothing.
            binding.tvTitle.isFocusable = false
        }
        // After a 200 ms wait on the lifecycle scope, focus moves to the play button, so each
        // completed header rebuild ends with focus there.
        lifecycleScope.launch {
            delay(200)
            withContext(Dispatchers.Main) {
                binding.llPlay.requestFocus()
            }
        }
    }

    private fun setViewFocusListener(vararg arr: View) {
        for (v in arr) {
            v.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.nestedScrollView.smoothScrollTo(0, 0)
                }
            }
        }
    }

    /**
     * Used only when the model is first created; it passes the imdbId extra (empty if missing),
     * MyApplication.deviceLang, this activity and its fragment manager.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return TvShowsDetailViewModel.ViewModelFactory(intent.getStringExtra("imdbId") ?: "", MyApplication.deviceLang, this, supportFragmentManager)
    }

    companion object {
        /**
         * Puts the id and the nullable thumb into the extras that initData and the factory read
         * back.
         */
        fun start(context: Context, imdbId: String, thumb: String?) {
            val intent = Intent(context, TvShowsDetailActivity::class.java)
            intent.putExtras(bundleOf("imdbId" to imdbId, "thumb" to thumb))
            context.startActivity(intent)
        }
    }
}
