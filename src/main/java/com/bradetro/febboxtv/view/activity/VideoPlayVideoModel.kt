/*
 * Backs a TV video player screen. It keeps a paged list of file items with a current index,
 * resolves each item's play URLs, audio tracks, subtitles and IMDb data through HTTP calls, and
 * reports watch progress and estimated streamed traffic. init must run first, because it picks the
 * VideoPlayList that every paging call uses and stores the LifecycleOwner that the Rx chains bind
 * to. A screen then seeds the list with getVideoList or getVideoIds, and getNextAudioUrl,
 * getLastAudioUrl or playNextRandomAudio move currIndex, whose setter pages in more items near
 * either end. Subtitle files go from a download, through server-side encoding conversion into the
 * cache, to WaitingUploadSubtitleFileLivaData, where timerUploadSubtitle later picks them up for
 * upload.
 */
package com.bradetro.febboxtv.view.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.LocaleList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.avery.subtitle.format.FormatSRT
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.base.BaseObservableViewModel
import com.bradetro.febboxtv.http.Http
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.requestApi
import com.bradetro.febboxtv.http.requestApiList
import com.bradetro.febboxtv.http.setApi
import com.bradetro.febboxtv.http.setLoadingView
import com.bradetro.febboxtv.livedata.ImdbInfoLivaData
import com.bradetro.febboxtv.livedata.VideoFileItemsPreviewLiveData
import com.bradetro.febboxtv.livedata.WaitingUploadSubtitleFileLivaData
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.OnlineAudioTrack
import com.bradetro.febboxtv.model.SelectSubtitleResponse
import com.bradetro.febboxtv.model.Subtitle
import com.bradetro.febboxtv.model.SubtitleResponse
import com.bradetro.febboxtv.model.TrafficFlow
import com.bradetro.febboxtv.model.TranscodeStatus
import com.bradetro.febboxtv.model.UploadSubtitleResponse
import com.bradetro.febboxtv.model.VideoInfo
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.NormalFileVideoPlayList
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.utils.TvShowsVideoPlayList
import com.bradetro.febboxtv.utils.UserDataHelper
import com.bradetro.febboxtv.utils.VideoPlayList
import com.bradetro.febboxtv.utils.callRequest
import com.bradetro.febboxtv.utils.findDefaultQualityItem
import com.bradetro.febboxtv.utils.getUsefulFid
import com.bradetro.febboxtv.utils.getUsefulUid
import com.bradetro.febboxtv.utils.logD
import com.bradetro.febboxtv.utils.resolveRememberedQuality
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.toMsg
import com.bradetro.febboxtv.utils.transform
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.view.widget.TvPlayVideoView
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.soltetec.diskpanda.http.HttpUploadRequest
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.io.File
import java.io.FileInputStream
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class VideoPlayVideoModel : BaseObservableViewModel() {

    /**
     * Set by init. checkSubtitleCode, uploadSubtitleFile, startTimerTraffic and
     * timerUploadSubtitle read it, and because it is lateinit they throw
     * UninitializedPropertyAccessException if init has not run.
     */
    internal lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Set to true only after a successful audio track request, and never set back to false here.
     */
    var loadedOnlineAudioTrack = false

    private var parentShareFid: String? = null
    private var parentFromUid: String? = null

    val currVideoInfo = MutableLiveData<VideoInfo>()
    /**
     * The ossFid that the cached currVideoInfo belongs to. It is set only on success, together
     * with currVideoInfo, and getVideoImdbInfo compares against it to skip a repeat request.
     */
    private var currVideoInfoOssFid: String? = null
    val urlItem = UnPeekLiveData<DownloadUrl>()
    val urlItemList = UnPeekLiveData<ArrayList<DownloadUrl>>()
    /**
     * The loaded window of the play list, in play order. Pages are only prepended or appended, so
     * existing indices shift only when an earlier page is prepended.
     */
    val videoFileItems = ArrayList<FileItem>()
    val audioTracks = UnPeekLiveData<ArrayList<OnlineAudioTrack>>()
    var hlsAudioTracks = ArrayList<OnlineAudioTrack>()
    val showAudioTrack = UnPeekLiveData<Boolean>()

    // Changing the index also loads the previous or next page of videos when close to an edge
    var currIndex = 0
        set(value) {
            // Runs on every assignment, including the += and -= done elsewhere. Example with 20
            // items: index 18 is above 20 - 3 = 17 and pages forward, while any index of 3 or less
            // pages back. A -1 from a failed lookup also counts as near the start. Paging back is
            // tried first when both cases apply.
            field = value
            // postValue lets this be assigned from the IO dispatcher in getVideoIds as well as
            // from the main thread.
            currVideoPos.postValue(value)
            val needRefresh = videoFileItems.size
            if (field <= 3 && hasLastVideos)
                getLastAudios()
            else if (hasMoreVideos && field > videoFileItems.size - 3)
                getNextAudios()
        }
    val currFileItem = MutableLiveData<FileItem>()
    /**
     * Position inside randomIndexList; it starts at 0, so the first shuffle step moves to entry 1.
     */
    var currRandomIndex = 0
    /**
     * Indices into videoFileItems in shuffled order. It stays empty until playNextRandomAudio is
     * first called, and the paging callbacks only extend it once it is non-empty.
     */
    val randomIndexList = ArrayList<Int>()

    /**
     * Becomes non-null once the traffic timer has subscribed, which stops startTimerTraffic from
     * starting a second timer.
     */
    private var trafficDisposable: Disposable? = null
    /**
     * Estimated bytes streamed and not yet reported to the server.
     */
    private var totalSize = 0L

    /**
     * Holds either the pending zero-delay timer or the running upload, so timerUploadSubtitle can
     * dispose whichever one is current.
     */
    private var uploadFileDisposable: Disposable? = null
    /**
     * uploadJob and saveDelayJob each keep only the latest launch, so a new request cancels the
     * one before it.
     */
    private var uploadJob: Job? = null
    private var saveDelayJob: Job? = null

    val subtitlesLiveData: MutableLiveData<LinkedHashMap<String, ArrayList<Subtitle>>> =
        MutableLiveData()
    val showSubtitleModel: MutableLiveData<Subtitle> = MutableLiveData()
    val checkCodeFailed: MutableLiveData<Subtitle> = MutableLiveData()
    val selectedSubtitle: MutableLiveData<Subtitle> = MutableLiveData()
    /**
     * The last subtitle list from getSubtitle, keyed by language in the order the server returned
     * them.
     */
    var subtitles: LinkedHashMap<String, ArrayList<Subtitle>>? = null

    /**
     * Both flags start true and are cleared when a page comes back empty. Once false they stay
     * false, and the currIndex setter stops paging in that direction.
     */
    private var hasMoreVideos = true
    private var hasLastVideos = true

    @SuppressLint("CheckResult")
    fun init(
        lifecycleOwner: LifecycleOwner, fid: String, parentShareFid: String?, parentFromUid: String?,
        imdbId: String?, season: Int, lang: String?
    ) {
        this.lifecycleOwner = lifecycleOwner
        // A null or blank imdbId selects a file-folder playlist. Otherwise the TV-show playlist is
        // used with season and lang, and a missing lang becomes "".
        videoPlayList = if (imdbId.isNullOrBlank())
            NormalFileVideoPlayList(viewModelScope, fid, parentShareFid, parentFromUid)
        else
            TvShowsVideoPlayList(viewModelScope, imdbId, season, lang ?: "")
    }

    /**
     * Assigned only in init; getVideoList, getLastAudios and getNextAudios all need it.
     */
    private lateinit var videoPlayList: VideoPlayList

    @SuppressLint("CheckResult")
    fun getVideoIds(fid: String?, parentShareFid: String?, parentFromUid: String?) {
        this.parentShareFid = parentShareFid
        this.parentFromUid = parentFromUid
        // Appends the preview items to whatever is already loaded; it does not clear the list
        // first. The lookup then takes the first item whose fid matches.
        viewModelScope.launch(Dispatchers.IO) {
            videoFileItems.addAll(VideoFileItemsPreviewLiveData.get().value ?: arrayListOf())
            // indexOfFirst gives -1 when the fid is absent. Assigning it still runs the setter,
            // where -1 is at most 3 and so asks for the previous page.
            currIndex = videoFileItems.indexOfFirst { it.fid == fid }
            if (currIndex != -1) {
                setCurrFileItem(videoFileItems[currIndex])
            } else {
                ToastUtils.showShort("Load failed:not found fid")
            }
        }
    }

    @SuppressLint("CheckResult")
    fun getVideoList(fid: String?, parentShareFid: String?, parentFromUid: String?) {
        this.parentFromUid = parentFromUid
        this.parentShareFid = parentShareFid
        // Only the data callback acts; the start and failure callbacks are empty. An empty first
        // page turns off paging in both directions. If fid is not among the items, currIndex and
        // currFileItem keep their old values.
        videoPlayList.loadVideoList({
        }, { data ->
            if (data.isEmpty()) {
                hasMoreVideos = false
                hasLastVideos = false
            }
            videoFileItems.addAll(data)
            val index = videoFileItems.indexOfFirst {
                it.fid == fid
            }
            if (index != -1) {
                currIndex = index
                setCurrFileItem(videoFileItems[currIndex])
            }
        }, {
        })
    }

    @SuppressLint("CheckResult")
    private fun setCurrFileItem(fileItem: FileItem) {
        // Looks up the item's IMDb binding before publishing it, so observers of currFileItem see
        // bind_imdb_id filled in when the server knows it.
        viewModelScope.requestApi(VideoInfo::class.java) {
            setApi(
                callRequest(
                    Api.getFileImdbInfo(
                        fileItem.getUsefulFid(),
                        fileItem.oss_fid,
                        fileItem.getUsefulUid()
                    )
                )
            )
            onSuccess {
                val imdbId = it.imdb_info?.imdb_id ?: ""
                // Missing IMDb info stores "" instead of null; savePlayingProgress treats a blank
                // value as absent and falls back to its own imdbId.
                fileItem.bind_imdb_id = imdbId
                currFileItem.postValue(fileItem)
            }
            onFail {
                // A failed lookup still publishes the item, with bind_imdb_id left as it was.
                currFileItem.postValue(fileItem)
            }
            onStart {
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun getLastAudios() {
        // The loading view is shown when the request starts and hidden when data arrives.
        videoPlayList.loadLastVideoList({
            showLoadingView()
        }, { data ->
            hideLoadingView()
            if (data.isEmpty()) {
                hasLastVideos = false
            }
            // Prepending shifts every existing item right by data.size. currIndex and the random
            // indices are moved by the same amount so they keep pointing at the same items.
            videoFileItems.addAll(0, data)
            // This assignment runs the currIndex setter again. For example, index 2 plus 10 new
            // items becomes 12, which is no longer near the start, so no further page is
            // requested.
            currIndex += data.size
            if (randomIndexList.isNotEmpty()) {
                // Existing random entries are shifted first. Then a fresh shuffle of every index,
                // old and new, is appended, so the random order grows by the full list size on
                // each page.
                for (i in randomIndexList.indices) randomIndexList[i] += data.size
                val list = ArrayList<Int>()
                for (i in videoFileItems.indices) {
                    list.add(i)
                }
                list.shuffle()
                randomIndexList.addAll(list)
            }
        }, {
        })
    }

    @SuppressLint("CheckResult")
    private fun getNextAudios() {
        videoPlayList.loadNextVideoList({
            showLoadingView()
        }, { data ->
            hideLoadingView()
            if (data.isEmpty()) {
                hasMoreVideos = false
            }
            // Appended items take indices after the existing ones, so currIndex and
            // randomIndexList need no shift here. Only a non-empty random order gets a new
            // shuffled pass of all indices.
            videoFileItems.addAll(data)
            if (randomIndexList.isNotEmpty()) {
                val list = ArrayList<Int>()
                for (i in videoFileItems.indices) {
                    list.add(i)
                }
                list.shuffle()
                randomIndexList.addAll(list)
            }
        }, {
        })
    }

    fun getTraffic() {
        viewModelScope.requestApi(TrafficFlow::class.java) {
            setApi(HttpRequest.post("user_traffic_query").request())
            // Publishes the traffic figures with setValue, so observers get the latest
            // TrafficFlow.
            onSuccess { it ->
                trafficFlow.value = it
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun getOnlineUrls(fid: String, fidOrg: String, ossFid: String) {
        // Only the first entry returned is used. Any failure, including a null list failing the !!
        // check, is caught and turned into an empty list, which gives a DownloadUrl carrying only
        // ossFid and fid.
        viewModelScope.launch(Dispatchers.Main) {
            flow {
                val localFid = CommonUtils.getUsefulId(fidOrg, fid)
                val fromUid = UserDataHelper.instance.oriUid
                val res = Api.getOnlineUrls(localFid, "", fromUid)
                emit(requireNotNull(res.list!!))
            }.flowOn(Dispatchers.IO).catch {
                it.printStackTrace()
                emit(arrayListOf())
            }.collect {
                urlItem.value = (it.firstOrNull()?.download_url?.let { downloadUrl ->
                    DownloadUrl(
                        "", it.firstOrNull()?.quality ?: "", downloadUrl, "", ossFid,
                        it.firstOrNull()?.scraber_name ?: "", ossFid, fid, ""
                    )
                } ?: DownloadUrl("", "", "", "", ossFid, "", ossFid, fid, ""))
                // urlItemList always holds exactly one item. It is a blank entry when both
                // download_url and download_url_qcode are blank; otherwise it carries the first
                // entry's quality, download_url and scraber_name.
                urlItemList.value =
                    arrayListOf(
                        if (it.firstOrNull()?.download_url.isNullOrBlank() && it.firstOrNull()?.download_url_qcode.isNullOrBlank())
                            DownloadUrl(
                                "",
                                "",
                                "",
                                "",
                                ossFid,
                                "",
                                ossFid,
                                fid,
                                ""
                            )
                        else if (it.firstOrNull()?.download_url_qcode.isNullOrBlank())
                            DownloadUrl(
                                "",
                                it.firstOrNull()?.quality ?: "",
                                it.firstOrNull()?.download_url
                                    ?: "",
                                "",
                                ossFid,
                                it.firstOrNull()?.scraber_name ?: "",
                                ossFid,
                                fid,
                                ""
                            )
                        else DownloadUrl(
                            "",
                            it.firstOrNull()?.quality ?: "",
                            it.firstOrNull()?.download_url
                                ?: "",
                            "",
                            ossFid,
                            it.firstOrNull()?.scraber_name ?: "",
                            ossFid,
                            fid,
                            ""
                        )
                    )
            }
        }
    }

    @SuppressLint("CheckResult")
    fun vipTranscodeRank(
        fid: String?, uid: String?, fileItem: FileItem, parentShareFid: String?, parentFromUid: String?
    ) {
        // After a successful queue jump, it refetches play URLs and the selected subtitle. The
        // true, false arguments make getVideoUrl ask the server rather than read a local file. A
        // failure only shows a toast.
        viewModelScope.requestApi(HashMap::class.java) {
            setApi(
                HttpRequest.post("ffmpeg_vip_queue_jump").param("fid", fid).param("owner_uid", uid)
                    .request()
            )
            setLoadingView(this@VideoPlayVideoModel)
            onSuccess {
                getTranscodeStatus(fid, uid, fileItem, parentShareFid, parentFromUid, true, false)
            }
            onFail {
                ToastUtils.showShort("Load failed:${it.message}")
            }
        }
    }

    //transcode
    @SuppressLint("CheckResult")
    fun getTranscodeStatus(
        fid: String?,
        uid: String?,
        fileItem: FileItem,
        parentShareFid: String?,
        parentFromUid: String?,
        replay: Boolean = true,
        localFile: Boolean
    ) {
        // localFile goes into getVideoUrl's replay slot. true plays the item's downloaded copy;
        // false requests play URLs from the server.
        getVideoUrl(fileItem, parentShareFid, parentFromUid, replay, localFile)
        // The selected subtitle is fetched in parallel with the URLs, keyed by the item's oss_fid.
        getSelectSubtitle(fileItem.oss_fid)
    }

    @SuppressLint("CheckResult")
    fun getVideoUrl(
        fileItem: FileItem,
        parentShareFid: String?, parentFromUid: String?, loading: Boolean, replay: Boolean = false
    ) {
        val localFid =
            CommonUtils.getUsefulId(fileItem.fid_org, fileItem.fid)

        viewModelScope.launch(Dispatchers.Main) {
            flow {
                val fromUid =
                    CommonUtils.getUsefulId(
                        fileItem.from_uid,
                        UserDataHelper.instance.oriUid
                    )
                // A true value builds a single entry from the downloaded copy with a fixed 1080p
                // label, and makes no network call.
                if (replay) {
                    emit(
                        arrayListOf(
                            DownloadUrl().apply {
                                quality = "1080p"
                                // A plain download keeps its folder as localPath, an HLS one its playlist.
                                download_url = FileUtils.file2URI(File(fileItem.localPath).let {
                                    if (it.isDirectory) File(it, fileItem.file_name ?: "") else it
                                })
                                oss_fid = fileItem.oss_fid
                            }
                        )
                    )
                } else {
                    // A null list makes requireNotNull throw inside the flow; the catch below
                    // turns that into an empty list.
                    emit(
                        requireNotNull(
                            Api.getPlayUrls(
                                localFid,
                                fileItem.oss_fid,
                                fromUid
                            ).list
                        )
                    )
                }
            }.flowOn(Dispatchers.IO).catch {
                // Errors from either branch end as an empty list, so observers always receive
                // urlItemList and urlItem, even if both are blank.
                it.printStackTrace()
                emit(arrayListOf())
            }.collect {
                // Null entries are dropped. The default pick is put at the front when no entry has
                // the same hashCode, which covers a pick that is not one of the list's own
                // entries.
                urlItemList.value = withoutNullItems(it).apply {
                    resolveDefaultQuality(this)?.let { initialQuality ->
                        if (find { candidate -> candidate.hashCode() == initialQuality.hashCode() } == null) {
                            add(0, initialQuality)
                        }
                    }
                }
                // Audio tracks are requested for every item, whether it is played locally or
                // online.
                getAudioTracks(fileItem)
                // Resolved again from the final list. If nothing in it has a URL, observers get an
                // all-blank DownloadUrl.
                urlItem.value =
                    resolveDefaultQuality(urlItemList.value ?: arrayListOf()) ?: DownloadUrl(
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
            }
        }
    }

    /**
     * Returns a new list with null entries skipped; a null input gives an empty list, never the
     * input itself.
     */
    internal fun withoutNullItems(items: ArrayList<DownloadUrl>?): ArrayList<DownloadUrl> {
        if (items == null) return arrayListOf()
        val out = arrayListOf<DownloadUrl>()
        for (i in items.indices) out.add(items.getOrNull(i) ?: continue)
        return out
    }

    /**
     * Tries in order: the remembered quality (only when that setting is on), then
     * findDefaultQualityItem, then the first entry with a non-blank URL. For example, with the
     * setting off, no default match and the list [A with a blank URL, B with a URL], it returns B.
     * An empty list gives null.
     */
    internal fun resolveDefaultQuality(qualityItems: List<DownloadUrl>): DownloadUrl? {
        if (SettingManager.isRememberVideoQuality()) {
            resolveRememberedQuality(qualityItems, SettingManager.getLastVideoQuality())?.let {
                return it
            }
        }
        return findDefaultQualityItem(qualityItems)
            ?: qualityItems.firstOrNull { !it.download_url.isNullOrBlank() }
    }

    @SuppressLint("CheckResult")
    fun disSelectSubtitle(sid: String?, ossFid: String?) {
        // Asks the server to drop the subtitle selection for ossFid; success and failure are only
        // logged.
        viewModelScope.requestApi {
            setApi(
                HttpRequest.post("user_subtitle_select").param("sid", sid).param("type", "delete")
                    .param("oss_fid", ossFid).request()
            )
            onSuccess { logD("") }
            onFail { logD("") }
        }
    }

    fun getSelectSubtitle(ossFid: String?) {
        viewModelScope.requestApi(SelectSubtitleResponse::class.java) {
            setApi(HttpRequest.post("subtitle_user_selected").param("oss_fid", ossFid).request())
            // A response without a subtitle leaves selectedSubtitle unchanged, so an earlier
            // selection stays.
            onSuccess { it.subtitle?.let { subtitle -> selectedSubtitle.value = subtitle } }
        }
    }

    @SuppressLint("CheckResult")
    fun getSubtitle(fid: String?, uid: String?) {
        viewModelScope.requestApi(SubtitleResponse::class.java) {
            setApi(
                HttpRequest.post("file_subtitle_list").param("fid", fid)
                    .param("owner_uid", uid).request()
            )
            setLoadingView(this@VideoPlayVideoModel)
            onSuccess {
                // The map is rebuilt on each success. A null language is keyed under "", and a
                // repeated language replaces the earlier list.
                subtitles = linkedMapOf()
                it.srt_list?.forEach { language ->
                    subtitles!![language.language ?: ""] = language.subtitles ?: arrayListOf()
                }
                subtitlesLiveData.value = subtitles
            }
            onFail {
                ToastUtils.showShort("Load subtitle failed:${it.message}")
            }
        }
    }

    @SuppressLint("CheckResult")
    fun getVideoImdbInfo(ossFid: String?, fileName: String?) {
        // Once currVideoInfo is set for this ossFid, no request is made and the cached info is
        // republished with the new fileName.
        if (currVideoInfo.value == null || currVideoInfoOssFid != ossFid) {
            viewModelScope.requestApi(VideoInfo::class.java) {
                setApi(HttpRequest.post("file_imdb_info").param("oss_fid", ossFid).request())
                setLoadingView(this@VideoPlayVideoModel)
                onSuccess {
                    currVideoInfo.value = it
                    // Only success records the ossFid, so after a failure the next call for the
                    // same file asks the server again.
                    currVideoInfoOssFid = ossFid
                    ImdbInfoLivaData.get().value = hashMapOf(
                        "imdbId" to (it.imdb_info?.imdb_id ?: ""),
                        "fileName" to (fileName ?: ""),
                        "videoName" to (it.imdb_info?.title ?: "")
                    )
                }
                onFail {
                    ToastUtils.showShort("Load failed:${it.message}")
                    // The file name still reaches observers, with blank IMDb id and title.
                    ImdbInfoLivaData.get().value =
                        hashMapOf("imdbId" to "", "fileName" to (fileName ?: ""), "videoName" to "")
                }
            }
        } else {
            ImdbInfoLivaData.get().value = hashMapOf(
                "imdbId" to (currVideoInfo.value!!.imdb_info?.imdb_id ?: ""),
                "fileName" to (fileName ?: ""),
                "videoName" to (currVideoInfo.value!!.imdb_info?.title ?: "")
            )
        }
    }

    @SuppressLint("CheckResult")
    fun getAudioTracks(filePreviewModel: FileItem) {
        viewModelScope.requestApiList(
            OnlineAudioTrack::class.java,
            "list"
        ) {
            setApi(
                HttpRequest.post("video_audio_list")
                    .param("fid", CommonUtils.getUsefulId(filePreviewModel.fid_org, filePreviewModel.fid))
                    .param("oss_fid", filePreviewModel.oss_fid).request()
            )
            setLoadingView(this@VideoPlayVideoModel)
            onSuccess {
                // Success also raises showAudioTrack. Failure publishes an empty track list but
                // leaves showAudioTrack and loadedOnlineAudioTrack untouched.
                loadedOnlineAudioTrack = true
                audioTracks.value = it
                showAudioTrack.value = true
            }
            onFail {
                ToastUtils.showShort("Audio Track load failed:${it.message}")
                audioTracks.value = arrayListOf()
            }
        }
    }

    fun checkSubtitleCode(subtitle: Subtitle) {
        // A blank URL returns at once and posts to neither showSubtitleModel nor checkCodeFailed.
        if (subtitle.url.isNullOrBlank()) return
        // Example: the URL "subs/en/movie.zip" gives "en/movie.zip", which cacheFileName cuts to
        // "movie.zip". The downloaded body is stored under that name in the cache, then sent for
        // conversion as a zip with UTF-8 encoding.
        val streamToZipObservable = { body: ResponseBody ->
            val fileName = subtitle.url.substring(subtitle.url.indexOf("/") + 1)
            val file = FileUtils.getCacheFile(cacheFileName(fileName))
            FileUtils.writeFileFromIS(file, body.byteStream())
            getTransCodeObservable(file!!, true, "UTF-8")
        }
        val openSubtitle = Http.getService().getOpenSubtitle(subtitle.url)
        // Any error, including an invalid cache name rejected by require, hides the loading view
        // and posts the subtitle to checkCodeFailed. On success the parsed captions are not passed
        // on; only the subtitle itself goes to showSubtitleModel.
        openSubtitle.flatMap(Function(streamToZipObservable))
            .transform(lifecycleOwner)
            .subscribeTo(
                onError = {
                    hideLoadingView()
                    checkCodeFailed.value = subtitle
                },
                onSubscribe = { showLoadingView() },
                onNext = {
                    hideLoadingView()
                    showSubtitleModel.value = subtitle
                })
    }

    private fun cacheFileName(name: String): String {
        // Keeps only the last path segment, so "a/../x.srt" becomes "x.srt". An empty result, ".",
        // or ".." makes require throw IllegalArgumentException.
        val baseName = File(name).name
        require(baseName.isNotEmpty() && baseName != "." && baseName != "..") { "Invalid file name: $name" }
        return baseName
    }

    /**
     * isZip only chooses the upload content type, and code is sent as the encoding parameter. The
     * reply is read as a map with srt_content and srt_name; when srt_content is a string, srt_name
     * must be one too.
     */
    private fun getTransCodeObservable(file: File, isZip: Boolean, code: String): Observable<List<com.avery.subtitle.model.Subtitle>> {
        // Saves the converted SRT to the cache and parses its captions
        val parseTransCodeMap: (HashMap<*, *>) -> List<com.avery.subtitle.model.Subtitle> = { map ->
            val content = map["srt_content"]
            val name = map["srt_name"]
            if (content is String) {
                // Any existing cache file with that name is deleted first, so the converted
                // content replaces it.
                val cacheFile = FileUtils.getCacheFile(cacheFileName(name as String))
                if (cacheFile.exists()) {
                    cacheFile.delete()
                }
                FileUtils.writeFileFromString(cacheFile, content, false)
                // Posting the file here is what later lets timerUploadSubtitle find something to
                // upload.
                WaitingUploadSubtitleFileLivaData.get().postValue(cacheFile)
                // The name passed to the parser drops everything up to the first "/", so
                // "/cache/a.srt" becomes "cache/a.srt".
                val timedTextObject =
                    FormatSRT().parseFile(
                        cacheFile.path.substring(cacheFile.path.indexOf("/") + 1),
                        FileInputStream(cacheFile)
                    )
                // Caption values are copied into a new list in the parser's map order.
                arrayListOf<com.avery.subtitle.model.Subtitle>().apply {
                    addAll(timedTextObject.captions.values)
                }
            } else {
                // A reply without string srt_content yields no captions and writes nothing to the
                // cache.
                arrayListOf()
            }
        }
        return HttpUploadRequest().addBaseParams(
            "subtitle_convert_encoding",
            if (isZip) "application/zip" else "text/plain",
            file, "zip_file"
        ).addParam("encoding", code).executeUploadObservable2()
            .compose(RxUtils.rxTranslate2Bean(HashMap::class.java))
            .map(Function(parseTransCodeMap))
    }

    //upload subtitle
    @SuppressLint("CheckResult")
    private fun uploadSubtitleFile(ossFid: String?, language: String?, lang: String?, sid: String?) {
        // On API 24 and later, the first entry of the default LocaleList is used; older versions
        // use Locale.getDefault.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault().get(0)
        } else {
            Locale.getDefault()
        }
        // zh-CN and zh-TW get fixed names. Other locales use their English display name and
        // language code, so a French locale gives "French" and "fr".
        val displayLanguage =
            when {
                MyApplication.getDeviceLang() == "zh-CN" -> "Chinese(simplified)"
                MyApplication.getDeviceLang() == "zh-TW" -> "Chinese(traditional)"
                else -> locale?.getDisplayLanguage(Locale.ENGLISH)
            }
        val languageTemp =
            if (MyApplication.getDeviceLang() == "zh-CN" || MyApplication.getDeviceLang() == "zh-TW") MyApplication.getDeviceLang() else locale?.language
        (if (!currVideoInfo.value?.imdb_info?.imdb_id.isNullOrBlank()) {
            HttpUploadRequest().addBaseParams(
                "upload_subtitle",
                "application/x-subrip",
                WaitingUploadSubtitleFileLivaData.get().value, "subtitle"
            ).addParam("imdb_id", currVideoInfo.value?.imdb_info?.imdb_id)
                .addParam("language", language.takeIf { it.isNullOrBlank().not() }
                    ?: displayLanguage)
                .addParam("lang", lang.takeIf { it.isNullOrBlank().not() } ?: languageTemp)
                .addParam("sid", sid).executeUploadObservable2()
                .compose(RxUtils.rxTranslate2Bean(UploadSubtitleResponse::class.java))
        } else {
            HttpUploadRequest().addBaseParams(
                "upload_subtitle_to_file",
                "application/x-subrip", WaitingUploadSubtitleFileLivaData.get().value,
                "subtitle"
            ).addParam("language", language.takeIf { it.isNullOrBlank().not() } ?: displayLanguage)
                .addParam("lang", lang.takeIf { it.isNullOrBlank().not() } ?: languageTemp)
                .addParam("oss_fid", ossFid)
                .addParam("sid", sid).executeUploadObservable2()
                .compose(RxUtils.rxTranslate2Bean(UploadSubtitleResponse::class.java))
        }).compose(RxUtils.rxSchedulerHelper()).`as`(RxUtils.bindLifecycleOwner(lifecycleOwner))
            .subscribeTo(
                onError = { logD("") },
                onSubscribe = { uploadFileDisposable = it },
                onNext = {
                    uploadSubtitle.postValue(it.subtitle_info)
                })
    }

    fun getLastAudioUrl() {
        // Stops at 0 and replays the first item there, unlike getNextAudioUrl, which wraps from
        // the last item back to 0.
        if (currIndex != 0) {
            currIndex -= 1
        }
        // Guards against an empty list; only a valid index loads the item and its URLs.
        if (currIndex in videoFileItems.indices) {
            val fileItem = videoFileItems[currIndex]
            setCurrFileItem(fileItem)
            getTranscodeStatus(
                CommonUtils.getUsefulId(fileItem.fid_org, fileItem.fid),
                CommonUtils.getUsefulId(fileItem.from_uid, UserDataHelper.instance.oriUid),
                fileItem,
                fileItem.fid_org,
                fileItem.from_uid,
                false,
                !fileItem.localPath.isNullOrBlank()
            )
        }
    }

    fun getNextAudioUrl() {
        val itemIndex = videoFileItems.size - 1
        // With 5 items, index 4 wraps to 0. The assignment runs the setter, which may page forward
        // or back.
        currIndex = if (currIndex == itemIndex) {
            0
        } else {
            currIndex + 1
        }
        if (currIndex in videoFileItems.indices) {
            val fileItem = videoFileItems[currIndex]
            setCurrFileItem(fileItem)
            getTranscodeStatus(
                CommonUtils.getUsefulId(fileItem.fid_org, fileItem.fid),
                CommonUtils.getUsefulId(fileItem.from_uid, UserDataHelper.instance.oriUid),
                fileItem,
                fileItem.fid_org,
                fileItem.from_uid,
                false,
                !fileItem.localPath.isNullOrBlank()
            )
        }
    }

    fun playNextRandomAudio() {
        // The shuffle order is built lazily from the list as it stands at the first shuffle step.
        if (randomIndexList.isEmpty()) {
            initRandomIndex()
        }
        // Wraps around: with 3 entries, position 2 goes back to 0.
        if (currRandomIndex == randomIndexList.size - 1) {
            currRandomIndex = 0
        } else {
            currRandomIndex++
        }
        // This assignment runs the currIndex setter, which may page in more items.
        currIndex = randomIndexList[currRandomIndex]
        val fileItem = videoFileItems[currIndex]
        setCurrFileItem(fileItem)
        getTranscodeStatus(
            CommonUtils.getUsefulId(fileItem.fid_org, fileItem.fid),
            CommonUtils.getUsefulId(fileItem.from_uid, UserDataHelper.instance.oriUid),
            fileItem,
            fileItem.fid_org,
            fileItem.from_uid,
            false,
            !fileItem.localPath.isNullOrBlank()
        )
    }

    private fun initRandomIndex() {
        // The result is a permutation of every index of videoFileItems, replacing any earlier
        // order. The shuffle moves currIndex to a random position as well.
        val list = arrayListOf<Int>()
        list.add(currIndex)
        for (i in videoFileItems.indices) {
            if (i != currIndex) list.add(i)
        }
        list.shuffle()
        randomIndexList.clear()
        randomIndexList.addAll(list)
    }

    var currVideoPos = MutableLiveData<Int>()
    var uploadSubtitle = MutableLiveData<Subtitle>()
    val trafficFlow: MutableLiveData<TrafficFlow> = MutableLiveData()

    @SuppressLint("CheckResult")
    fun uploadTrafficManual() {
        // Bytes are converted to whole MB; anything under 1 MB returns early without resetting, so
        // it keeps accumulating. Example: 3.5 MB sends 3 and resets the total to 0.
        val l = totalSize / 1024 / 1024
        if (l == 0L) return
        totalSize = 0
        HttpRequest.post("traffic_feedback")
            .param("traffic", l).asRequest().compose(RxUtils.rxSchedulerHelper())
            .subscribeTo(onNext = { logD("") })
    }

    @SuppressLint("CheckResult")
    private fun uploadTraffic(size: Long) {
        // The total is reset before the request is sent, and a failed request does not restore it.
        this.totalSize = 0
        viewModelScope.requestApi {
            setApi(HttpRequest.post("traffic_feedback").param("traffic", size).request())
            onSuccess { }
            onFail { logD("") }
        }
    }

    fun startTimerTraffic(player: TvPlayVideoView, size: Long, duration: Int) {
        // size is in bytes and duration in ms. For example, 1073741824 bytes over 3600000 ms is
        // 3600 s, which gives 298261 bytes per second.
        val flowPerSec = size / (duration / 1000)
        // Only the first call starts the timer; later calls with a different size or duration do
        // not change the rate.
        if (trafficDisposable == null) {
            val accumulateTraffic: (Long) -> Unit = {
                if (player.isPlaying) {
                    totalSize += flowPerSec
                }
            }
            Observable.interval(1, TimeUnit.SECONDS)
                .map(Function(accumulateTraffic)).compose(RxUtils.rxSchedulerHelper())
                .`as`(RxUtils.bindLifecycleOwner(lifecycleOwner))
                .subscribeTo(
                    onSubscribe = { trafficDisposable = it },
                    onNext = {
                        val pendingTraffic = totalSize
                        // report once at least 20 MB have accumulated, in MB
                        if (pendingTraffic >= 20971520L) {
                            // At 298261 bytes per second, the 71st playing second brings the total
                            // to 21176531 bytes, which reports 20 MB.
                            uploadTraffic(pendingTraffic / 1048576)
                        }
                    })
        }
    }

    @SuppressLint("CheckResult")
    fun savePlayingProgress(
        filePreviewModel: FileItem,
        progress: Long,
        duration: Long,
        imdbId: String?,
        shareFid: String?,
        fromUid: String?
    ) {
        // GlobalScope lets the local save finish even after the model is cleared. It stores the
        // position in ms in the local store the URL loader resumes from.
        GlobalScope.launch(Dispatchers.IO) {
            // This two-argument overload does the local save on the IO dispatcher.
            savePlayingProgress(filePreviewModel, progress)
        }
        // With an imdbId, two submits are sent that differ only in save_to_movie=1 on the second.
        // runtime and seconds are whole seconds, so 125500 ms is sent as 125. The item's
        // bind_imdb_id takes precedence over the imdbId argument.
        if (!imdbId.isNullOrBlank()) {
            HttpRequest.post("user_video_progress_submit")
                .param("fid", filePreviewModel.getUsefulFid())
                .param("runtime", duration.div(1000))
                .param(
                    "imdb_id",
                    if (filePreviewModel.bind_imdb_id.isNullOrBlank().not()) filePreviewModel.bind_imdb_id else imdbId
                )
                .param("share_fid", CommonUtils.getAvaId(filePreviewModel.fid_org, shareFid))
                .param("from_uid", CommonUtils.getAvaId(filePreviewModel.from_uid, fromUid))
                .param("seconds", progress.div(1000)).asRequest().toMsg()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeTo(onError = {
                    logD("")
                }, onNext = {
                    logD("")
                })

            HttpRequest.post("user_video_progress_submit").param(
                "fid",
                filePreviewModel.getUsefulFid()
            ).param("runtime", duration.div(1000))
                .param(
                    "imdb_id",
                    if (filePreviewModel.bind_imdb_id.isNullOrBlank().not()) filePreviewModel.bind_imdb_id else imdbId
                )
                .param("share_fid", CommonUtils.getAvaId(filePreviewModel.fid_org, shareFid))
                .param("from_uid", CommonUtils.getAvaId(filePreviewModel.from_uid, fromUid))
                .param("save_to_movie", 1).param("seconds", progress.div(1000)).asRequest().toMsg()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeTo(onError = {
                    logD("")
                }, onNext = {
                    logD("")
                })
        } else {
            // Without an imdbId, SavePlayingProgressTask sends the progress instead, with null
            // strings passed as "".
            CoroutineScope(Dispatchers.IO).launch {
                SavePlayingProgressTask(filePreviewModel, duration, shareFid.orEmpty(), fromUid.orEmpty(), progress, imdbId.orEmpty())
                    .execute(this)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun timerUploadSubtitle(
        language: String?,
        ossFid: String?,
        lang: String?,
        sid: String? = null
    ) {
        // Does nothing unless a converted subtitle file is waiting and still exists on disk.
        if (WaitingUploadSubtitleFileLivaData.get().value?.exists() == true) {
            // Disposes the previous timer or upload, so only the latest request runs.
            uploadFileDisposable?.dispose()
            // A zero-second timer defers the upload to the Rx scheduler chain and keeps it bound
            // to the lifecycle.
            Observable.timer(0, TimeUnit.SECONDS)
                .compose(RxUtils.rxSchedulerHelper())
                .`as`(RxUtils.bindLifecycleOwner(lifecycleOwner))
                .subscribeTo(
                    onError = { },
                    onSubscribe = { uploadFileDisposable = it },
                    onNext = {
                        uploadSubtitleFile(ossFid, language, lang, sid)
                    })
        }
    }

    fun uploadSelectSubtitle(sid: String?, oss_fid: String?) {
        // The latest selection wins; a selection still in flight is cancelled.
        uploadJob?.cancel()
        uploadJob = viewModelScope.launch { UploadSelectSubtitleCoroutine(this@VideoPlayVideoModel, sid.orEmpty(), oss_fid.orEmpty()).run() }
    }

    fun saveSubtitleDelay(ossFid: String?, sid: String?, delayMs: Int) {
        // Blank ids skip the save entirely. A save that is still running is cancelled in favour of
        // the new delay.
        if (ossFid.isNullOrBlank() || sid.isNullOrBlank()) return
        saveDelayJob?.cancel()
        saveDelayJob = viewModelScope.launch { SaveSubtitleDelayTask(this@VideoPlayVideoModel, sid, ossFid, delayMs).execute() }
    }

    var transcodeStatus = MutableLiveData<TranscodeStatus>()
    var vipRank = MutableLiveData<String>()

}
