/*
 * Drives a TV show detail screen by loading the show's detail, its actors and its episodes one
 * season page at a time, and pushing each result to the screen through sendUiState. Construction
 * calls loadDetail. It picks a starting season in this order: the last played file's season, then
 * a saved season choice, then season 1. It then calls loadEpisode. loadEpisode caches the episodes
 * it gets and, when the season matches the last played file, that episode's files. A PlayClick
 * intent picks a file from those cached values, fetches its parent folder and emits ToPlay. Every
 * request chain goes through transform with lifecycleOwner.
 */
package com.bradetro.febboxtv.vm

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.model.Actor
import com.bradetro.febboxtv.model.ActorResponse
import com.bradetro.febboxtv.model.BindEpisode
import com.bradetro.febboxtv.model.EpisodeResponse
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.FileParentResponse
import com.bradetro.febboxtv.model.VideoInfo
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.getUsefulFid
import com.bradetro.febboxtv.utils.getUsefulUid
import com.bradetro.febboxtv.utils.idEmpty
import com.bradetro.febboxtv.utils.request
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.transform
import com.bradetro.febboxtv.utils.helper.SeasonSelectHelper
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.view.dialog.NoBindFileDialog
import io.reactivex.Observable
import kotlinx.coroutines.launch

class TvShowsDetailViewModel(
    private val imdbId: String,
    var lang: String,
    // The screen sets both again when it is made anew (a configuration change keeps this model).
    var lifecycleOwner: LifecycleOwner,
    var fragmentManager: FragmentManager
) :
    BaseMviViewModel<TvShowsDetailUiState, TvShowsDetailUiIntent>() {

    /**
     * Number of entries in the detail's season_list from the last successful detail load, or 0
     * when that list is missing.
     */
    var totalSeason = 0
        private set
    /**
     * loadEpisode overwrites currSeason and currPage before its request runs, so they show the
     * latest request even if its response has not come back.
     */
    var currSeason = 1
    var currPage = 1
    val actorList: MutableLiveData<ArrayList<Actor>> = MutableLiveData()
    /**
     * Holds only the episodes of the latest loadEpisode response; a later page replaces it rather
     * than adding to it.
     */
    private var currEpisode: ArrayList<BindEpisode>? = null
    /**
     * Set only in loadEpisode, when the loaded season matches lastPlayFile; otherwise it keeps
     * whatever an earlier load left.
     */
    var currPlayFiles: List<FileItem>? = null
    var currVideoInfo: VideoInfo? = null
    var lastPlayFile: FileItem? = null

    val currLang get() = lang

    init {
        loadDetail(lang, true)
    }

    /**
     * Chooses what to play in this order: currPlayFiles, then lastPlayFile, then the cached
     * episodes; if none gives a file, it shows NoBindFileDialog.
     */
    private fun getCurrPlayFile() {
        currPlayFiles?.let {
            if (it.isNotEmpty()) {
                // One file goes straight to playback; two or more are sent to the screen as a list
                // to choose from, using the first file's season.
                if (it.size == 1) {
                    loadParentFid(it[0], it[0].season)
                } else {
                    sendUiState {
                        TvShowsDetailUiState.ShowPlayFiles(
                            ShowFilesModel(System.currentTimeMillis(), ArrayList(currPlayFiles!!)),
                            currPlayFiles!![0].season
                        )
                    }
                }
                // Returns even in the multi-file case so the fallbacks below are not reached; an
                // empty currPlayFiles falls through to them.
                return
            }
        }
        lastPlayFile?.let {
            loadParentFid(it, it.season)
            return
        }
        currEpisode?.let { list ->
            if (list.isNotEmpty()) {
                // first episode that has bound files; play its most recently watched file
                var maxEpisode: BindEpisode? = null
                for (it in list) {
                    if (it.file_list?.isNotEmpty() == true) {
                        maxEpisode = it
                        break
                    }
                }
                maxEpisode?.let { episode ->
                    episode.file_list?.maxByOrNull {
                        it.video_progress?.last_time ?: 0L
                    }?.let {
                        loadParentFid(it, episode.season)
                    } ?: NoBindFileDialog.newInstance(currVideoInfo?.imdb_info?.title ?: "")
                        .show(fragmentManager, "NoBindFileDialog")
                    return
                }
            }
        }
        // Reached when there are no play files, no last played file, and the cached episodes are
        // null, empty or have no files at all.
        NoBindFileDialog.newInstance(currVideoInfo?.imdb_info?.title ?: "")
            .show(fragmentManager, "NoBindFileDialog")
        return
    }

    override fun initUiState(): TvShowsDetailUiState = TvShowsDetailUiState.Loading

    fun loadActors() {
        // Requests page 1 only; a null actor_list is posted as an empty list.
        Api.getVideoActors(imdbId, 1)
            .request()
            .compose(RxUtils.rxTranslate2Bean(ActorResponse::class.java))
            .transform(lifecycleOwner)
            .subscribeTo(
                onSuccess = { actorList.value = it.actor_list ?: ArrayList() }
            )
    }

    override fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is TvShowsDetailUiIntent.PlayClick -> {
                getCurrPlayFile()
            }

            is TvShowsDetailUiIntent.LoadDetail -> {
                loadDetail(intent.lang, intent.showLoading)
            }

            is TvShowsDetailUiIntent.LoadNextPageEpisode -> {
                loadEpisode(intent.season, intent.page)
            }
        }
    }


    /**
     * Stores lang first, so later loadEpisode calls use the new language.
     */
    private fun loadDetail(lang: String, showLoading: Boolean) {
        this.lang = lang
        loadActors()
        Observable
            .just("")
            .flatMap {
                // The detail request runs only after this season-1 episode request succeeds; if
                // either fails, onError emits Error.
                Api.getEpisodeBySeason(imdbId, 1, 1, 100, lang)
                    .request()
                    .compose(RxUtils.rxTranslate2Bean(EpisodeResponse::class.java))
                    .map { it.episode_list ?: ArrayList() }
            }
            .flatMap { episodes ->
                val firstPlayableEpisode = episodes.firstOrNull { it.file_list?.firstOrNull() != null }
                // Only this detail response reaches onSuccess.
                Api.getImdbDetail(imdbId, lang)
                    .request()
                    .compose(RxUtils.rxTranslate2Bean(VideoInfo::class.java))
            }
            .transform(lifecycleOwner)
            .subscribeTo(
                onError = {
                    sendUiState {
                        TvShowsDetailUiState.Error("Load failed:${it.message}")
                    }
                },
                onStart = {
                    if (showLoading) sendUiState {
                        TvShowsDetailUiState.Loading
                    }
                },
                onSuccess = { videoInfo ->
                    totalSeason = videoInfo.imdb_info?.season_list?.size ?: 0
                    currVideoInfo = videoInfo
                    val lastFile = videoInfo.last_play_file
                    if (lastFile != null) {
                        // lastPlayFile must be set before loadEpisode so that the response handler
                        // there can match its episode and fill currPlayFiles.
                        lastPlayFile = lastFile
                        currSeason = lastFile.season
                        loadEpisode(currSeason, 1)
                    } else {
                        // Used only when the detail has no last played file.
                        val seasonSelect = SeasonSelectHelper.getInstance().getSeasonSelect(imdbId)
                        if (seasonSelect != null) {
                            currSeason = seasonSelect.season
                            loadEpisode(currSeason, 1)
                        } else {
                            currSeason = 1
                            loadEpisode(1, 1)
                        }
                    }
                    sendUiState {
                        TvShowsDetailUiState.Season(currSeason, totalSeason)
                    }
                    sendUiState {
                        TvShowsDetailUiState.Success(videoInfo)
                    }
                }
            )
    }

    /**
     * Emits the Season state from a coroutine, then reloads page 1 of the chosen season.
     */
    fun switchSeason(season: Int) {
        currSeason = season
        viewModelScope.launch {
            sendUiState {
                TvShowsDetailUiState.Season(currSeason, totalSeason)
            }
        }
        loadEpisode(currSeason, 1)
    }

    private fun loadEpisode(season: Int, page: Int) {
        currSeason = season
        currPage = page
        // Requests up to 500 episodes per page in the current lang.
        Api.getEpisodeBySeason(imdbId, season, page, 500, lang).request().compose(
            RxUtils.rxTranslate2Bean(
                EpisodeResponse::class.java
            )
        ).map {
            // Copies the episode's poster and imdb_id onto each of its files, so a file carries
            // them when it is later passed on alone.
            it.episode_list?.forEach { episode ->
                episode.file_list?.forEach { item ->
                    item.thumb = episode.poster
                    item.bind_imdb_id = episode.imdb_id
                }
            }
            it.episode_list ?: ArrayList()
        }.transform(lifecycleOwner)
            .subscribeTo(onStart = {
                if (page == 1) {
                    sendUiState {
                        TvShowsDetailUiState.ShowEpisodeLoading
                    }
                }
            }, onSuccess = { episodes ->
                currEpisode = episodes
                val lastFile = lastPlayFile
                if (lastFile != null && season == lastFile.season) {
                    val playEpisode = episodes.firstOrNull { it.episode == lastFile.episode }
                    if (playEpisode != null) {
                        val files = playEpisode.file_list
                        currPlayFiles = files
                        // Writes the season onto each file, because getCurrPlayFile reads the
                        // season from the first file.
                        files?.forEach { it.season = season }
                    }
                }
                if (page == 1) {
                    sendUiState {
                        TvShowsDetailUiState.ShowEpisodes(episodes)
                    }
                } else {
                    sendUiState {
                        TvShowsDetailUiState.ShowMoreEpisodes(episodes)
                    }
                }
            })

    }

    /**
     * Resolves the parent folder of the chosen file and emits ToPlay, with a loading dialog shown
     * for the duration of the request.
     */
    private fun loadParentFid(filePreviewModel: FileItem, season: Int) {
        Observable.just(filePreviewModel)
            .flatMap {
                Api.getParentFiles(filePreviewModel.fid)
                    .request()
                    .compose(RxUtils.rxTranslate2Bean(FileParentResponse::class.java))
            }
            .transform(lifecycleOwner)
            .subscribeTo(onError = {
                sendUiState {
                    // A failure only hides the dialog; no error state or message is sent.
                    TvShowsDetailUiState.HideLoadingDialog
                }
            }, onStart = {
                sendUiState {
                    TvShowsDetailUiState.ShowLoadingDialog
                }
            }, onSuccess = { response ->
                sendUiState {
                    TvShowsDetailUiState.HideLoadingDialog
                }
                sendUiState {
                    // Takes the first parent entry whose fid_org is not empty; if there is none,
                    // ToPlay carries null for both fid and uid.
                    val parent = response.list?.firstOrNull { !it.fid_org.idEmpty() }
                    TvShowsDetailUiState.ToPlay(
                        filePreviewModel,
                        season,
                        parent?.getUsefulFid(),
                        parent?.getUsefulUid()
                    )
                }
            })
    }

    /**
     * Callback form of the parent lookup that uses the loading view rather than UI states. On
     * error it shows a toast and never calls success; on success it passes the first entry with a
     * non-empty fid_org, or null.
     */
    fun getParentFile(fid: String, success: (FileItem?) -> Unit) {
        Observable
            .just(fid)
            .flatMap {
                Api.getParentFiles(fid)
                    .request()
                    .compose(RxUtils.rxTranslate2Bean(FileParentResponse::class.java))
            }
            .transform(lifecycleOwner)
            .subscribeTo(onError = {
                hideLoadingView()
                ToastUtils.showShort("Load failed:${it.message}")
            }, onStart = {
                showLoadingView()
            }, onSuccess = { response ->
                hideLoadingView()
                success(response.list?.firstOrNull { !it.fid_org.idEmpty() })
            })
    }

    /**
     * Passes the screen's imdbId, language, lifecycle owner and fragment manager into the model,
     * since the default factory cannot supply constructor arguments.
     */
    class ViewModelFactory(
        private val imdbId: String,
        private val lang: String,
        private val lifecycleOwner: LifecycleOwner,
        private val fragmentManager: FragmentManager,
    ) :
        ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds only this model type; any other requested class gets an
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(TvShowsDetailViewModel::class.java)) {
                return TvShowsDetailViewModel(imdbId, lang, lifecycleOwner, fragmentManager) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
