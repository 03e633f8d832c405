/*
 * Shows a movie's detail page for TV: a trailer in a child fragment behind an info overlay, plus
 * the title, a meta line, the description, resume text and a Compose download button. Setup is
 * deferred until the fragment is first visible and runs initView, initData, initListener in that
 * order. initData creates the trailer fragment and collects the activity-scoped view model's UI
 * state, and each Success state is fed to initUi. D-pad keys hide the overlay and make the trailer
 * full screen, and onNeedDealBack reverses that. Play and download actions resolve a file through
 * viewModel.getParentFile, whose callback opens a dialog or starts VideoPlayActivity.
 */
package com.bradetro.febboxtv.view.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alibaba.fastjson.JSON
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseLazyFragment
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.CardBlackAlphaContainer
import com.bradetro.febboxtv.compose.ui.composables.getDownloadActions
import com.bradetro.febboxtv.compose.ui.composables.common.DownloadStatus
import com.bradetro.febboxtv.compose.ui.composables.common.PopupActions
import com.bradetro.febboxtv.databinding.FragmentMovieDetailInfoBinding
import com.bradetro.febboxtv.listener.DialogAction
import com.bradetro.febboxtv.livedata.SaveVideoProgressLiveData
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.VideoInfo
import com.bradetro.febboxtv.service.DownloadFileService
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.FragmentUtils
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.SpanUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.getUsefulFid
import com.bradetro.febboxtv.utils.getUsefulUid
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.activity.VideoPlayActivity
import com.bradetro.febboxtv.view.dialog.ChooseMediaLangDialog
import com.bradetro.febboxtv.view.dialog.ChooseMovieDownloadFileDialog
import com.bradetro.febboxtv.view.dialog.ChooseQualityDialog
import com.bradetro.febboxtv.view.dialog.MediaDescDialog
import com.bradetro.febboxtv.view.dialog.NoBindFileDialog
import com.bradetro.febboxtv.vm.MovieDetailUiIntent
import com.bradetro.febboxtv.vm.MovieDetailUiState
import com.bradetro.febboxtv.vm.MovieDetailViewModel
import com.owen.focus.FocusBorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MovieDetailInfoFragment : BaseLazyFragment() {
    /**
     * Assigned in initData, not at construction, so onNeedDealBack checks isInitialized before
     * touching it.
     */
    private lateinit var fragment: TrailerPlayFragment
    /**
     * Obtained with activityViewModels, so the detail data, current language and download status
     * are shared with the host activity.
     */
    private val viewModel: MovieDetailViewModel by activityViewModels()
    private lateinit var binding: FragmentMovieDetailInfoBinding
    /**
     * Supplied by the host through setListener and called when D-pad down is pressed on the play
     * button or the description; while it is null those presses only move focus.
     */
    private var listener: DialogAction.ActionListener? = null
    private var focusBorder: FocusBorder? = null
    /**
     * Limits the initial focus request in initUi to the first Success state, so later reloads from
     * saved progress or a language change do not move focus again.
     */
    private var first = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every later method reads binding, so none of them may run before onCreateView has
        // assigned it.
        binding = FragmentMovieDetailInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: initData creates the trailer fragment that the key and click listeners
     * from initListener call into.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        focusBorder = CommonUtils.getFocusBorder(this)
    }

    private fun initData() {
        fragment = TrailerPlayFragment()
        // When the trailer starts, the banner is hidden so the video shows. When it ends, the
        // banner and overlay return, and the focus request is posted so it runs after the
        // visibility change.
        fragment.setListener(object : TrailerPlayFragment.TrailerPlayListener {
            override fun onVideoStart() {
                binding.ivBg.gone()
            }

            override fun onVideoComplete() {
                binding.ivBg.visible()
                binding.flUi.visible()
                binding.llPlay.post {
                    binding.llPlay.requestFocus()
                }
            }
        })
        FragmentUtils.add(childFragmentManager, fragment, R.id.fl_fragment_container)
        // Each saved playback progress triggers a reload in the current language, so initUi
        // recomputes the resume text. It passes false where the language picker passes true.
        SaveVideoProgressLiveData.get().observeInFragment(this) {
            viewModel.sendUiIntent(MovieDetailUiIntent.LoadDetail(viewModel.currLang, false))
        }
        // This local flag belongs to the observer, so setTrailer is called at most once even if
        // trailer emits again on reloads.
        var popular = true
        viewModel.trailer.observe(this) {
            if (popular) {
                fragment.setTrailer(it)
                popular = false
            }
        }
        // Null or blank posters are filtered out in showPoster.
        viewModel.fallbackPoster.observe(this) { poster ->
            showPoster(poster)
        }
        // The download button is a Compose island inside the view-based layout.
        binding.downloadBtnView.setContent { renderDownloadContent() }
        // Launched in lifecycleScope without repeatOnLifecycle, so it keeps collecting until the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            viewModel.uiStateFlow.collect { uiState ->
                when (uiState) {
                    is MovieDetailUiState.Loading -> {
                        binding.flLoading.visible()
                        binding.loadView.showLoading()
                    }

                    is MovieDetailUiState.Error -> {
                        // An error keeps the loading container visible and puts the message in the
                        // load view instead of the content.
                        binding.flLoading.visible()
                        binding.loadView.setError(uiState.msg)
                    }

                    is MovieDetailUiState.Success -> {
                        // Every Success state, including reloads, hides the loader and rebinds all
                        // detail views through initUi.
                        binding.flLoading.gone()
                        binding.loadView.hideLoading()
                        initUi(uiState.videoInfo)
                    }
                }
            }
        }
    }

    @Composable
    private fun renderDownloadContent() {
        // Collected with the lifecycle, so download progress recomposes the icon only while the
        // lifecycle is at least started.
        val downloadFile = viewModel.downloadFileStatus.collectAsStateWithLifecycle()
        // remember keeps the popup flag across recompositions, but it is not saved with instance
        // state.
        val showPopup = remember { mutableStateOf(false) }
        FebBoxTheme {
            renderDownloadButton(downloadFile, showPopup)
        }
    }

    @Composable
    private fun renderDownloadButton(
        downloadFile: State<DownloadFile?>,
        showPopup: MutableState<Boolean>,
    ) {
        Box(Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
            CardBlackAlphaContainer(
                modifier = Modifier.size(34.dp),
                onClick = {
                    if (downloadFile.value == null) {
                        val files = viewModel.currVideoInfo?.file_list
                        if (files != null && files.size == 1) {
                            // A missing fid is passed as an empty string rather than null.
                            val fid = files.get(0)?.fid
                            viewModel.getParentFile(fid ?: "", this@MovieDetailInfoFragment::showQualityDialog)
                        } else {
                            if (!files.isNullOrEmpty()) {
                                val useImdbId = viewModel.currVideoInfo?.imdb_info?.imdb_id ?: ""
                                val tmdbId = viewModel.currVideoInfo?.imdb_info?.imdb_id ?: ""
                                val poster = viewModel.currVideoInfo?.imdb_info?.poster ?: ""
                                ChooseMovieDownloadFileDialog.newInstance(useImdbId, tmdbId, poster)
                                    .show(
                                        childFragmentManager,
                                        "ChooseMovieDownloadFileDialog"
                                    )
                            } else {
                                NoBindFileDialog.newInstance(
                                    viewModel.currVideoInfo?.imdb_info?.title ?: ""
                                ).show(
                                    childFragmentManager,
                                    "NoBindFileDialog"
                                )
                            }
                        }
                    } else {
                        showPopup.value = true
                    }
                }
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (showPopup.value) {
                        // A missing download falls back to status 3, the same default that
                        // DownloadStatus gets below.
                        val actions = getDownloadActions(downloadFile.value?.status ?: 3)
                        PopupActions(actions, true, {
                            showPopup.value = false
                        }) { index, text ->
                            if (text == getString(R.string.delete)) {
                                DownloadFileService.deleteDownload(
                                    requireContext(),
                                    arrayListOf(downloadFile.value!!)
                                )
                            } else if (text == getString(R.string.waiting) || text == getString(
                                    R.string.downloading
                                )
                            ) {
                                DownloadFileService.toggleDownload(
                                    requireContext(),
                                    downloadFile.value!!
                                )
                            }
                        }
                    }
                    // The status icon is always drawn. With no download it gets status 3 and zero
                    // sizes.
                    DownloadStatus(
                        downloadFile.value?.status ?: 3,
                        downloadFile.value?.downloadSize ?: 0L,
                        downloadFile.value?.size ?: 0L,
                        Modifier.size(18.dp)
                    )
                }
            }
        }
    }

    /**
     * Callback for the single-file case. It stamps the first bound file's thumb with the poster,
     * then passes that file to the dialog with the resolved file's fid and uid, or "" when the
     * resolved file is null. The get(0)!! relies on the caller having seen exactly one file.
     */
    private fun showQualityDialog(file: FileItem?) {
        viewModel.currVideoInfo?.file_list?.get(0)!!.thumb =
            viewModel.currVideoInfo?.imdb_info?.poster ?: ""
        ChooseQualityDialog.newInstance(
            viewModel.currVideoInfo?.file_list?.get(0)!!,
            file?.getUsefulFid() ?: "",
            file?.getUsefulUid() ?: "",
            viewModel.currVideoInfo?.imdb_info?.imdb_id ?: "",
            viewModel.currVideoInfo?.imdb_info?.imdb_id ?: ""
        ).show(childFragmentManager, "ChooseQualityDialog")
    }

    /**
     * Null or blank URLs are ignored, so the trailer fragment keeps whatever it already shows.
     */
    private fun showPoster(posterUrl: String?) {
        if (!posterUrl.isNullOrBlank()) {
            fragment.showPoster(posterUrl)
        }
    }


    private fun initListener() {
        // D-pad up on the title enters full screen only when the trailer allows it. Returning true
        // consumes the key, and returning false lets normal focus movement happen.
        binding.tvTitle.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (fragment.canEnterFullScreen()) {
                    fragment.enterFullScreen()
                    binding.flUi.gone()
                    return@setOnKeyListener true
                }
            }
            false
        }
        // Up on the play button goes full screen only when the title is not focusable, which
        // initUi sets when there are no languages. Otherwise focus moves up to the title, whose
        // own listener handles the next up press. Down notifies the host but still returns false,
        // so focus moves too.
        binding.llPlay.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        if (!binding.tvTitle.isFocusable) {
                            if (fragment.canEnterFullScreen()) {
                                fragment.enterFullScreen()
                                binding.flUi.gone()
                                return@setOnKeyListener true
                            }
                        }
                    }

                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        listener?.onClick()
                    }
                }
            }
            false
        }
        // Down on the description notifies the host and, by returning false, still lets focus
        // move.
        binding.tvDesc.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        listener?.onClick()
                    }
                }
            }
            false
        }
        // Does nothing until details have loaded. A missing description opens the dialog with an
        // empty string.
        binding.tvDesc.setOnClickListener {
            viewModel.currVideoInfo?.let {
                MediaDescDialog.newInstance(it.imdb_info?.description ?: "")
                    .show(childFragmentManager, "MediaDescDialog")
            }
        }
        binding.tvTitle.setOnClickListener {
            // The title works as a language picker only when the language label is visible, which
            // happens when the loaded detail has a language list. A choice reloads the details
            // with that language, or "" if the choice is null.
            if (binding.tvLang.visibility == View.VISIBLE) {
                viewModel.currVideoInfo?.let {
                    val dialog = ChooseMediaLangDialog.newInstance(it.imdb_info?.lang_list ?: arrayListOf())
                    dialog.setSelectLangListener { lang ->
                        viewModel.sendUiIntent(MovieDetailUiIntent.LoadDetail(lang ?: "", true))
                    }
                    dialog.show(childFragmentManager, "ChooseMediaLangDialog")
                }
            }
        }
        // With no bound files it shows the no-bind dialog, and with one it plays that file. With
        // several it plays the file whose last_time is largest, counting missing progress as 0.
        // For example, last_time values 0, 1700 and 900 select the second file.
        binding.llPlay.setOnClickListener {
            val fileList = viewModel.currVideoInfo?.file_list
            if (fileList.isNullOrEmpty()) {
                NoBindFileDialog.newInstance(
                    viewModel.currVideoInfo?.imdb_info?.title ?: ""
                )
                    .show(childFragmentManager, "NoBindFileDialog")
            } else {
                if (fileList.size == 1) {
                    viewModel.getParentFile(
                        viewModel.currVideoInfo?.file_list?.get(0)?.fid ?: "",
                        this::playFileFromStart
                    )
                } else {
                    val maxLastFile =
                        viewModel.currVideoInfo?.file_list?.maxBy { it.video_progress?.last_time ?: 0L }
                    if (maxLastFile != null) {
                        viewModel.getParentFile(
                            maxLastFile.fid ?: ""
                        ) { file -> playFileWithProgress(maxLastFile, file) }
                    } else {
                        NoBindFileDialog.newInstance(
                            viewModel.currVideoInfo?.imdb_info?.title ?: ""
                        )
                            .show(childFragmentManager, "NoBindFileDialog")
                    }
                }
            }
        }
    }


    fun initUi(result: VideoInfo) {
        // Without imdb_info the views keep their previous content.
        result.imdb_info ?: return
        with(binding) {
            GlideUtils.load(context, result.imdb_info.banner, ivBg)
            tvTitle.text = result.imdb_info.title
            val timeInfoBuilder = SpanUtils.with(tvTimeInfo)
            // The meta line collects only non-zero or non-blank fields, each followed by four
            // spaces. For example, rating 7.5 and runtime 120 give "7.5    120min    ". A year of
            // "0" counts as missing.
            val sb = StringBuilder()
            if (result.imdb_info.rating != 0f) {
                sb.append("${result.imdb_info.rating}").append("    ")
            }
            if (result.imdb_info.runtime != 0) {
                sb.append("${result.imdb_info.runtime}min").append("    ")
            }
            if (!result.imdb_info.year.isNullOrBlank() && result.imdb_info.year != "0") {
                sb.append("${result.imdb_info.year}").append("    ")
            }
            if (!result.imdb_info.content_rating.isNullOrBlank()) {
                sb.append("${result.imdb_info.content_rating}").append("    ")
            }
            if (!result.imdb_info.cats.isNullOrBlank()) {
                sb.append("${result.imdb_info.cats}").append("    ")
            }
            // The rating icon is added only when the rating is shown, so it sits directly before
            // the rating number.
            if (result.imdb_info.rating != 0f) {
                timeInfoBuilder.appendImage(R.mipmap.icon_rating).append(" ")
            }
            timeInfoBuilder.append(sb).create()
            tvDesc.text = result.imdb_info.description
            // The resume point comes from the file with the latest last_time. For example, 95
            // seconds becomes stringForTime(95000) inside play_from_where. Zero seconds, no
            // progress or no files give play_from_begin.
            var seconds = 0
            val maxLastVideo =
                result.file_list?.maxByOrNull { it.video_progress?.last_time ?: 0L }
            if (maxLastVideo != null && maxLastVideo.video_progress?.seconds != 0) {
                seconds = maxLastVideo.video_progress?.seconds ?: 0
            }
            tvProgress.text =
                if (seconds != 0) getString(
                    R.string.play_from_where,
                    TimeUtils.stringForTime(seconds * 1000L)
                )
                else getString(R.string.play_from_begin)
            // With no languages the label is hidden and the title becomes unfocusable, which the
            // play button's up-key handling depends on.
            if (result.imdb_info.lang_list.isNullOrEmpty()) {
                tvLang.gone()
                tvTitle.isFocusable = false
            } else {
                tvLang.visible()
                tvLang.text = viewModel.currLang
            }
        }
        // Runs only for the first Success state, and waits 200 ms before focusing the play button.
        if (first) {
            first = false
            lifecycleScope.launch {
                delay(200L)
                withContext(Dispatchers.Main) {
                    binding.llPlay.requestFocus()
                }
            }
        }
    }


    /**
     * Returns true when back was used to leave trailer full screen. Returns false, leaving back to
     * the host, when the trailer fragment was never created or the overlay is already visible.
     */
    fun onNeedDealBack(): Boolean {
        if (!this::fragment.isInitialized) {
            return false
        }
        if (binding.flUi.visibility == View.VISIBLE) {
            return false
        }
        fragment.exitFullScreen()
        binding.ivBg.visible()
        binding.flUi.visible()
        binding.llPlay.post {
            binding.llPlay.requestFocus()
        }
        return true
    }

    /**
     * Called by the host to receive D-pad down notifications from the play button and the
     * description.
     */
    fun setListener(listener: DialogAction.ActionListener) {
        this.listener = listener
    }

    /**
     * Needs binding, so it must not be called before onCreateView.
     */
    fun requestFocus() {
        binding.llPlay.requestFocus()
    }

    /**
     * Leaves trailer full screen and restores the banner, then starts the player. It passes a new
     * FileItem built by serializing the first bound file to JSON and parsing it back, with fid and
     * uid from the resolved file, null if that file is missing.
     */
    private fun playFileFromStart(result: FileItem?) {
        fragment.exitFullScreen()
        binding.ivBg.visible()
        context?.apply {
            VideoPlayActivity.start(
                this,
                JSON.parseObject(JSON.toJSONString(viewModel.currVideoInfo?.file_list?.get(0)!!), FileItem::class.java),
                result?.getUsefulFid(),
                result?.getUsefulUid()
            )
        }
    }

    /**
     * Same as playFileFromStart, but the copied FileItem is the file with the latest watch time,
     * chosen by the play button handler.
     */
    private fun playFileWithProgress(bean: FileItem, result: FileItem?) {
        fragment.exitFullScreen()
        binding.ivBg.visible()
        context?.apply {
            VideoPlayActivity.start(
                this,
                JSON.parseObject(JSON.toJSONString(bean), FileItem::class.java),
                result?.getUsefulFid(),
                result?.getUsefulUid()
            )
        }
    }

}
