/*
 * Backs the audio preview screen. It keeps a playlist seeded from AudioFileItemsPreviewLiveData
 * and an index into it that moves in order or through a shuffled index list, and it pages in more
 * items as the index nears the end. Each move publishes currFileItem and calls getAudioUrl.
 * getAudioUrl prefers an on-disk download over the URL API, attaches a resume position from the
 * server or the local progress store, and publishes the first URL to urlItem. init must run before
 * getAudioUrl or deleteDownloadFile, because they read the lateinit lifecycleOwner and binding.
 */
package com.bradetro.febboxtv.view.detail

import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.base.BaseObservableViewModel
import com.bradetro.febboxtv.databinding.ActivityAudioPreviewBinding
import com.bradetro.febboxtv.http.ApiException
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.requestApiList
import com.bradetro.febboxtv.livedata.AudioFileItemsPreviewLiveData
import com.bradetro.febboxtv.livedata.AudioPlayModeLiveData
import com.bradetro.febboxtv.livedata.RefreshRecentLiveData
import com.bradetro.febboxtv.model.AudioPlayMode
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.VideoServerProgress
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.callRequest
import com.bradetro.febboxtv.utils.request
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.toMsg
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.bradetro.febboxtv.utils.helper.VideoProgressHelper
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.ToastUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioPreviewViewModel : BaseObservableViewModel() {

    /**
     * Captured by getAudioIds and reused for every later URL request and playlist page.
     */
    private var parentFromUid: String? = null
    private var parentShareFid: String? = null
    val downloadFile = MutableLiveData<DownloadFile>()
    val urlItem = MutableLiveData<DownloadUrl>()
    val downloadUrl = MutableLiveData<DownloadUrl>()
    /**
     * Playlist filled by getAudioIds and extended by getNextAudios; currIndex and every entry of
     * randomIndexList index into it.
     */
    val audioFileItems = ArrayList<FileItem>()
    val currFileItem = MutableLiveData<FileItem>()
    /**
     * Shuffled order of playlist indices walked by currRandomIndex; it stays empty until a random
     * step first needs it.
     */
    val randomIndexList = ArrayList<Int>()
    var currRandomIndex = 0
    /**
     * Every assignment runs this setter, including navigation and the initial lookup in
     * getAudioIds, which may assign -1.
     */
    var currIndex = 0
        set(value) {
            field = value
            // With a single item, both navigation flags are cleared and paging is skipped; these
            // are the only places that set the flags.
            if (audioFileItems.size == 1) {
                hasPre.set(false)
                hasNext.set(false)
                return
            }

            // Cleared once a page comes back empty, so no further pages are requested after that.
            if (!hasMoreAudios) {
                return
            }

            // prefetch more audios near the end of the list
            if (currIndex >= (audioFileItems.size - 3)) {
                getNextAudios()
            }
        }

    private var hasMoreAudios: Boolean = true

    val hasPre = ObservableBoolean(true)
    val hasNext = ObservableBoolean(true)
    private var singleAudio: Boolean = false

    /**
     * Used by deleteDownloadFile to reset the download view after a delete; set through init.
     */
    lateinit var binding: ActivityAudioPreviewBinding
    lateinit var lifecycleOwner: LifecycleOwner;

    fun init(binding: ActivityAudioPreviewBinding, lifecycleOwner: LifecycleOwner) {
        this.binding = binding
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Saves locally on IO through GlobalScope, so the save is not cancelled with viewModelScope,
     * and also posts to the server. Milliseconds become whole seconds, e.g. 90500 ms is sent as
     * 90. A blank or "0" share or owner id is sent as null. Errors are ignored, and success flags
     * the recent list for refresh.
     */
    fun savePlayingProgress(
        fid: String?,
        progress: Long,
        duration: Long,
        shareFid: String?,
        fromUid: String?
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            VideoProgressHelper.getInstance().save(fid, progress)
        }
        HttpRequest.post("user_video_progress_submit")
            .param("fid", fid)
            .param("seconds", progress / 1000L)
            .param("runtime", duration / 1000L)
            .param(
                "share_fid",
                if (shareFid.isNullOrBlank() || shareFid == "0") null else shareFid
            )
            .param(
                "from_uid",
                if (fromUid.isNullOrBlank() || fromUid == "0") null else fromUid
            )
            .asRequest()
            .toMsg()
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeTo({ }) {
                RefreshRecentLiveData.get().value = true
            }
    }

    /**
     * Posts the first matching download record, or null when there is none, so observers can clear
     * a stale record.
     */
    fun getDownloadFile(fid: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val datas = DownloadFileHelper.getInstance().findDownloadByFid(fid)
            if (!datas.isNullOrEmpty()) {
                downloadFile.postValue(datas.first())
            } else {
                downloadFile.postValue(null)
            }
        }
    }

    /**
     * Removes the first matching download's file and its database record off the main thread. It
     * then returns to Main to hide loading and reset the download view, which happens even when
     * nothing matched.
     */
    fun deleteDownloadFile(fid: String?) {
        showLoadingView();
        viewModelScope.launch(Dispatchers.IO) {
            val datas = DownloadFileHelper.getInstance().findDownloadByFid(fid)
            if (!datas.isNullOrEmpty()) {
                val data = datas.first();
                val file = File(data.localPath, data.fileName)
                FileUtils.delete(file)
                DownloadFileHelper.getInstance().delete(data)
            }
            withContext(Dispatchers.Main) {
                hideLoadingView();
                binding.downloadView.reset()
            }
        }
    }

    /**
     * Requests one id, the one CommonUtils.getUsefulId picks from shareFid and fid, or "" when it
     * returns null. Only the first returned URL is published, and an empty result leaves
     * downloadUrl unchanged.
     */
    fun getDownloadUrl(fid: String?, shareFid: String?, fromUid: String?) {
        viewModelScope.requestApiList(DownloadUrl::class.java) {
            api = Api.fileDownloadUrl(
                arrayListOf(CommonUtils.getUsefulId(shareFid, fid) ?: ""),
                shareFid,
                fromUid
            ).callRequest()
            loadingView = this@AudioPreviewViewModel
            onSuccess {
                if (it.isNotEmpty()) {
                    downloadUrl.value = it.first()
                }
            }
            onFail {
                ToastUtils.showShort("Load failed:${it.message}")
            }
        }
    }

    @SuppressLint("CheckResult")
    fun getAudioUrl(
        fileItem: FileItem,
        shareParentFid: String?,
        fromUid: String?,
    ) {
        // The same id is used for the URL request and for the local download and progress lookups
        // below.
        var fid = CommonUtils.getUsefulId(fileItem.fid_org, fileItem.fid)
        viewModelScope.launch(Dispatchers.Main) {
            // collect data from db;
            val localDownloadSource = Observable.create(ObservableOnSubscribe<Any> { emitter ->
                emitLocalDownload(fid, emitter)
            })

            // fetch data from api
            val remoteSource = Api.fileDownloadUrl(
                arrayListOf(CommonUtils.getUsefulId(fileItem.fid_org, fileItem.fid) ?: ""),
                shareParentFid,
                fromUid
            ).request()
                .compose(RxUtils.rxTranslate2List(DownloadUrl::class.java))

            // 先从本地数据库中取
            localDownloadSource
                .concatWith(remoteSource)
                .firstElement()
                .toObservable()
                .map { rawData ->
                    val urlList = toDownloadUrlList(rawData)

                    // request server progress;
                    HttpRequest.post("user_video_progress_query")
                        .param("fid", fid)
                        .asRequest()
                        .compose(RxUtils.rxTranslate2Bean(VideoServerProgress::class.java))
                        .map { serverProgress ->
                            applyServerProgress(fid, urlList, serverProgress)!!
                        }
                        .onErrorReturn { e ->
                            fallbackProgressList(fid, urlList, e)!!
                        }
                        .concatWith(
                            Observable.create { emitter ->
                                val localProgress = VideoProgressHelper.getInstance().get(fid)
                                if (null != localProgress) {
                                    urlList?.forEach {
                                        // Local progress is stored in milliseconds and a finished
                                        // track restarts. Example: 125000 of 200000 gives 125
                                        // seconds, and 200000 of 200000 gives 0.
                                        if (localProgress.duration == localProgress.progress) {
                                            it.progress = 0
                                        } else {
                                            it.progress = localProgress.progress / 1000
                                        }
                                    }
                                    emitter.onNext(urlList)
                                } else {
                                    // Completing here leaves no element, so onUrlLoaded is not
                                    // called.
                                    emitter.onComplete()
                                }
                            }
                        )
                        .firstElement()
                        .toObservable()

                }
                .flatMap {
                    it
                }
                .compose(RxUtils.rxSchedulerHelper())
                .`as`(RxUtils.bindLifecycleOwner(lifecycleOwner))
                .subscribeTo({
                    // Loading is shown on subscribe and hidden again on either error or success.
                    onUrlLoadError(this@AudioPreviewViewModel, it);
                }, onSubscribe = {
                    onUrlLoadStart(this@AudioPreviewViewModel, it);
                }) {
                    onUrlLoaded(this@AudioPreviewViewModel, it)
                }

        }
    }

    /**
     * Steps backward. In random mode it walks randomIndexList and wraps from 0 to its last slot.
     * Otherwise it wraps the playlist index, e.g. with 5 items, index 0 goes to 4. Assigning
     * currIndex can trigger paging through its setter.
     */
    fun playPreAudio() {
        if (AudioPlayModeLiveData.get().value == AudioPlayMode.RANDOM_PLAY) {
            if (randomIndexList.isEmpty()) {
                initRandomIndex()
            }
            currRandomIndex = if (currRandomIndex == 0) {
                randomIndexList.size - 1
            } else {
                currRandomIndex - 1
            }
            currIndex = randomIndexList[currRandomIndex]
            val fileItem = audioFileItems[currIndex]
            currFileItem.value = fileItem
            getAudioUrl(fileItem, parentShareFid, parentFromUid)
        } else {
            currIndex = if (currIndex <= 0) {
                audioFileItems.size - 1
            } else {
                currIndex - 1
            }
            val fileItem = audioFileItems[currIndex]
            currFileItem.value = fileItem
            getAudioUrl(fileItem, parentShareFid, parentFromUid)
        }

    }

    /**
     * Steps forward. In random mode it follows randomIndexList; otherwise it follows playlist
     * order. In both cases the last position wraps to 0.
     */
    fun playNextAudio() {
        if (AudioPlayModeLiveData.get().value == AudioPlayMode.RANDOM_PLAY) {
            if (randomIndexList.isEmpty()) {
                initRandomIndex()
            }
            currRandomIndex = if (currRandomIndex == randomIndexList.size - 1) {
                0
            } else {
                currRandomIndex + 1
            }
            currIndex = randomIndexList[currRandomIndex]
            val fileItem = audioFileItems[currIndex]
            currFileItem.value = fileItem

            getAudioUrl(fileItem, parentShareFid, parentFromUid)
        } else {
            currIndex = if (currIndex == audioFileItems.size - 1) {
                0
            } else {
                currIndex + 1
            }
            val fileItem = audioFileItems[currIndex]
            currFileItem.value = fileItem

            getAudioUrl(fileItem, parentShareFid, parentFromUid)
        }
    }

    /**
     * Takes the next shuffled entry whatever the current play mode is.
     */
    fun playNextRandomAudio() {
        if (randomIndexList.isEmpty()) {
            initRandomIndex()
        }
        currRandomIndex = if (currRandomIndex == randomIndexList.size - 1) {
            0
        } else {
            currRandomIndex + 1
        }
        currIndex = randomIndexList[currRandomIndex]
        val fileItem = audioFileItems[currIndex]
        currFileItem.value = fileItem
        getAudioUrl(fileItem, parentShareFid, parentFromUid)
    }

    /**
     * Builds a permutation in which every playlist index appears exactly once. It is shuffled in a
     * local list and then copied into the shared list.
     */
    private fun initRandomIndex() {
        val randomIndexList = ArrayList<Int>()
        randomIndexList.add(currIndex)
        audioFileItems.forEachIndexed { index, fileItem ->
            if (index == currIndex) {
                return@forEachIndexed
            }
            randomIndexList.add(index)
        }
        randomIndexList.shuffle()
        this.randomIndexList.clear()
        this.randomIndexList.addAll(randomIndexList)
    }

    /**
     * Sequential next with wraparound, regardless of the current play mode.
     */
    fun getNextAudioUrl() {
        currIndex = if (currIndex == audioFileItems.size - 1) {
            0
        } else {
            currIndex + 1
        }
        val fileItem = audioFileItems[currIndex]
        currFileItem.value = fileItem
        getAudioUrl(fileItem, parentShareFid, parentFromUid)
    }

    /**
     * Appends the preview list rather than replacing it, and locates fid by exact match. Example:
     * with 3 items and a match at index 0, the setter sees 0 >= 0 and requests a page right away.
     */
    @SuppressLint("CheckResult")
    fun getAudioIds(fid: String?, parentShareFid: String?, parentFromUid: String?) {
        this.parentShareFid = parentShareFid
        this.parentFromUid = parentFromUid
        viewModelScope.launch(Dispatchers.IO) {
            audioFileItems.addAll(AudioFileItemsPreviewLiveData.get().value ?: ArrayList())
            currIndex = audioFileItems.indexOfFirst { it.fid == fid }
            if (currIndex != -1) {
                currFileItem.postValue(audioFileItems[currIndex])
            } else {
                ToastUtils.showShort("Load failed:not found fid")
            }
        }
    }

    /**
     * Pages 10 items after the last playlist item's fid, ordered by update time descending, using
     * the stored share and owner ids, with blank or "0" sent as null.
     */
    private fun getNextAudios() {
        viewModelScope.requestApiList(FileItem::class.java) {
            api = HttpRequest.post("file_audio_list")
                .param("order", "update_desc")
                .param("slide_type", "forward")
                .param("fid", audioFileItems.lastOrNull()?.fid)
                .param("pagelimit", 10)
                .param(
                    "share_fid",
                    if (parentShareFid.isNullOrBlank() || parentShareFid == "0") null else parentShareFid
                )
                .param(
                    "from_uid",
                    if (parentFromUid.isNullOrBlank() || parentFromUid == "0") null else parentFromUid
                )
                .request()
            onSuccess {
                // An empty page marks the end, but the addAll below still runs harmlessly.
                if (it.isEmpty()) {
                    hasMoreAudios = false
                }
                audioFileItems.addAll(it)

                // Once shuffling is in use, a fresh shuffle of every index is appended rather than
                // merged. Example: a 10-entry order plus a 5-item page becomes 25 entries, and the
                // new items appear only in the last 15.
                if (randomIndexList.isNotEmpty()) {
                    val ints = ArrayList<Int>()
                    for (i in 0 until audioFileItems.size) {
                        ints.add(i)
                    }
                    ints.shuffle()
                    randomIndexList.addAll(ints)
                }
            }
            onFail {
                ToastUtils.showShort("Load failed:${it.message}")
            }
        }
    }

    /**
     * Helpers receive the view model explicitly instead of capturing it.
     */
    private companion object {
        private fun onUrlLoadError(model: AudioPreviewViewModel, e: ApiException) {
            model.hideLoadingView();
            ToastUtils.showShort("Load failed:${e.message}")
        }

        private fun onUrlLoadStart(model: AudioPreviewViewModel, it: Disposable) {
            model.showLoadingView();
        }

        /**
         * Hides loading and publishes the first URL; an empty list publishes nothing.
         */
        private fun onUrlLoaded(model: AudioPreviewViewModel, it: ArrayList<DownloadUrl>?) {
            model.hideLoadingView();
            if (it!!.isNotEmpty()) {
                // 选中默认清晰度
                model.urlItem.value = it.first()
            }
        }

        /**
         * The newer record by lastTime wins. Newer local progress is converted from milliseconds
         * to seconds and becomes 0 when progress equals duration. A newer or only server record
         * gives 0 when over is 1 (checked only when a local record exists) or when seconds equals
         * runtime. Example: server 60 of 300 with no local record gives 60.
         */
        private fun applyServerProgress(
            fid: String?,
            urlList: ArrayList<DownloadUrl>?,
            serverProgress: VideoServerProgress,
        ): ArrayList<DownloadUrl>? {
            val localProgress = VideoProgressHelper.getInstance().get(fid)
            if (localProgress != null) {
                if (localProgress.lastTime > serverProgress.lastTime) {
                    urlList?.forEach {
                        it.progress = if (localProgress.duration == localProgress.progress) {
                            0
                        } else {
                            localProgress.progress / 1000
                        }
                    }
                } else {
                    urlList?.forEach {
                        it.progress = if (serverProgress.over == 1) {
                            0
                        } else {
                            if (serverProgress.runtime == serverProgress.seconds) {
                                0
                            } else {
                                serverProgress.seconds
                            }
                        }
                    }
                }
            } else {
                urlList?.forEach {
                    it.progress = if (serverProgress.runtime == serverProgress.seconds) {
                        0
                    } else {
                        serverProgress.seconds
                    }
                }
            }
            return urlList
        }

        /**
         * Used when the server query fails. It applies local progress, converted to seconds, and
         * leaves the list untouched when there is no local record.
         */
        private fun fallbackProgressList(
            fid: String?,
            urlList: ArrayList<DownloadUrl>?,
            e: Throwable,
        ): ArrayList<DownloadUrl>? {
            val localProgress = VideoProgressHelper.getInstance().get(fid)
            if (localProgress != null) {
                urlList?.forEach {
                    it.progress = if (localProgress.duration == localProgress.progress) {
                        0
                    } else {
                        localProgress.progress / 1000
                    }
                }
            }
            return urlList
        }

        /**
         * A local download becomes a single URL entry with its on-disk path, its quality, and its
         * size read from the file. Any other value is treated as the remote URL list.
         */
        private fun toDownloadUrlList(rawData: Any?): ArrayList<DownloadUrl> {
            return if (rawData is DownloadFile) {
                val downloadUrl = DownloadUrl()
                downloadUrl.download_url = File(rawData.localPath, rawData.fileName).path
                downloadUrl.quality = rawData.quality
                downloadUrl.file_size = File(rawData.localPath, rawData.fileName).length()
                arrayListOf(downloadUrl)
            } else {
                rawData as ArrayList<DownloadUrl>
            }
        }

        @SuppressLint("CheckResult")
        private fun emitLocalDownload(fid: String?, emitter: ObservableEmitter<Any>) {
            // Emits only when a downloaded record exists and its file is still on disk; otherwise
            // it completes so the remote source is used.
            val local =
                DownloadFileHelper.getInstance().findDownloadedByFid(fid)
            when (local != null) {
                true -> {
                    if (File(local?.localPath, local?.fileName).exists())
                        emitter.onNext(local!!)
                    else
                        emitter.onComplete()
                }
                false -> emitter.onComplete()
            }
        }
    }
}
