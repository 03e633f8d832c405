/*
 * Loads the detail data for one imdbId: the detail record, its actor list and a playable trailer
 * link, and also exposes the download state for that id. Construction calls loadDetail at once,
 * and a LoadDetail intent repeats it with a new language. Each run starts independent Rx chains
 * for actors and detail, both bound to lifecycleOwner. The detail result becomes the Success UI
 * state and fills the LiveData fields, then either resolves the first trailer through loadUrl or
 * publishes a fallback image. getParentFile is a separate lookup that the screen calls and that
 * answers through a callback.
 */
package com.bradetro.febboxtv.vm

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.compose.util.whileUiSubscribed
import com.bradetro.febboxtv.http.requestApi
import com.bradetro.febboxtv.http.setApi
import com.bradetro.febboxtv.model.Actor
import com.bradetro.febboxtv.model.ActorResponse
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.FileParentResponse
import com.bradetro.febboxtv.model.Trailer
import com.bradetro.febboxtv.model.VideoInfo
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.callRequest
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.bradetro.febboxtv.utils.idEmpty
import com.bradetro.febboxtv.utils.request
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.utils.transform
import io.reactivex.Observable
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

class MovieDetailViewModel(
    private val imdbId: String,
    private var lang: String,
    // The screen sets it again when it is made anew (a configuration change keeps this model).
    var lifecycleOwner: LifecycleOwner
) : BaseMviViewModel<MovieDetailUiState, MovieDetailUiIntent>() {

    /**
     * Last loaded detail record, readable directly without observing videoInfoLiveData.
     */
    var currVideoInfo: VideoInfo? = null
    val currLang get() = lang
    var videoInfoLiveData = MutableLiveData<VideoInfo>()
    val actorList = MutableLiveData<ArrayList<Actor>>()
    val trailer = MutableLiveData<Trailer>()
    val fallbackPoster = MutableLiveData<String>()
    /**
     * Follows the download entry for imdbId. It starts as null until the helper's flow emits, and
     * is collected in viewModelScope under the whileUiSubscribed policy.
     */
    var downloadFileStatus: StateFlow<DownloadFile?> =
        DownloadFileHelper.getInstance().getByFidImdbFlow(imdbId)
            .stateIn(
                viewModelScope, whileUiSubscribed, null
            )

    /**
     * The first load shows Loading, which matches initUiState.
     */
    init {
        loadDetail(lang, showLoading = true)
    }

    /**
     * Requests page 1 only. A null actor_list becomes an empty list, so observers get an empty
     * list rather than null.
     */
    private fun loadActors() {
        Api.getVideoActors(imdbId, 1).request()
            .compose(RxUtils.rxTranslate2Bean(ActorResponse::class.java))
            .transform(lifecycleOwner)
            .subscribeTo(onSuccess = {
                actorList.value = it.actor_list ?: arrayListOf()
            })
    }

    /**
     * Stores lang first, so currLang reports the requested language even while the request is in
     * flight or after it fails. Actors are reloaded on every call, though that request does not
     * take lang. Loading is emitted only when showLoading is true, so a reload can keep the
     * current content on screen.
     */
    private fun loadDetail(lang: String, showLoading: Boolean) {
        this@MovieDetailViewModel.lang = lang
        loadActors()
        Api.getImdbDetail(imdbId, lang).request()
            .compose(RxUtils.rxTranslate2Bean(VideoInfo::class.java))
            .transform(lifecycleOwner)
            .subscribeTo(
                onError = { e ->
                    viewModelScope.launch { sendUiState { MovieDetailUiState.Error("Load failed:${e.message}") } }
                },
                onStart = { disposable ->
                    if (showLoading) {
                        viewModelScope.launch { sendUiState { MovieDetailUiState.Loading } }
                    }
                },
                onSuccess = { info ->
                    currVideoInfo = info
                    videoInfoLiveData.value = info
                    viewModelScope.launch { sendUiState { MovieDetailUiState.Success(info) } }
                    // Prefer a non-blank banner, otherwise fall back to the poster
                    val videoImg =
                        info.imdb_info?.banner?.takeIf { it.isNotBlank() } ?: info.imdb_info?.poster
                        ?: ""
                    val trailerUrl = info.imdb_info?.trailer_url_arr?.firstOrNull()
                    if (trailerUrl != null) {
                        // With a trailer, videoImg is only handed on as loadUrl's fallback if that
                        // lookup fails. For example, a blank banner and poster "p.jpg" give
                        // "p.jpg".
                        loadUrl(trailerUrl, videoImg)
                    } else {
                        // No trailer is listed, so observers of fallbackPoster get the chosen
                        // image instead of a trailer.
                        fallbackPoster.value = videoImg
                    }
                },
            )
    }

    private fun loadUrl(trailer: Trailer, poster: String) {
        // Reads the "v" query parameter, so a url whose query has v=abc gives "abc". A url without
        // that parameter yields null.
        val videoId = Uri.parse(trailer.url).getQueryParameter("v")
        viewModelScope.requestApi(HashMap::class.java) {
            setApi(Api.getTrailerUrl(videoId ?: "").callRequest())
            onSuccess {
                val bestLink = it["best_link"] as String
                // Keeps the original trailer's img and swaps in the resolved link.
                this@MovieDetailViewModel.trailer.value = Trailer(bestLink, trailer.img)
            }
            onFail({
                // A failed link lookup falls back to the same image that the no-trailer path uses.
                fallbackPoster.value = poster
            })
        }
    }

    fun getParentFile(fid: String, success: (FileItem?) -> Unit) {
        // Wrapping fid in Observable.just delays building the request until subscription, inside
        // flatMap.
        Observable.just(fid)
            .flatMap {
                Api.getParentFiles(fid).request()
                    .compose(RxUtils.rxTranslate2Bean(FileParentResponse::class.java))
            }
            .transform(lifecycleOwner)
            .subscribeTo(
                onError = {
                    hideLoadingView()
                    ToastUtils.showShort("Load failed:${it.message}")
                },
                onStart = { disposable -> showLoadingView() },
                onSuccess = {
                    hideLoadingView()
                    success.invoke(it.list?.firstOrNull { !idEmpty(it.fid_org) })
                },
            )
    }

    override fun initUiState(): MovieDetailUiState {
        return MovieDetailUiState.Loading
    }

    override fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is MovieDetailUiIntent.LoadDetail -> {
                // Other intent types fall through the when and are ignored.
                loadDetail(intent.lang, intent.showLoading)
            }
        }
    }

    class ViewModelFactory(
        private val imdbId: String,
        private val lang: String,
        private val lifecycleOwner: LifecycleOwner
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only classes that MovieDetailViewModel can be assigned to get the model; any other
            // class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(MovieDetailViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return MovieDetailViewModel(imdbId, lang, lifecycleOwner) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
