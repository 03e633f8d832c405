/*
 * Runs file downloads through OkDownload inside an Android service, reports each download's life
 * cycle to DownloadLiveData and stores its status through DownloadFileHelper. Start intents carry
 * a list of DownloadUrl items. doDownload turns them into tasks, keeps each task in downloadTasks
 * by fid, records a DownloadFile row for it and enqueues it. onCreate also re-enqueues saved rows
 * and registers pause, resume and delete handlers with DownloadLiveData. Each task carries its fid
 * as its main tag, plus keyed tags for status, total size and folder, and the one shared listener
 * reads these in every callback. Pause and delete must set the STATUS tag before cancel(), because
 * taskEnd uses it to tell them apart from other cancellations.
 */
package com.bradetro.febboxtv

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import com.bradetro.febboxtv.livedata.DownloadLiveData
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.DownloadPathResolver
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.LogUtils
import com.bradetro.febboxtv.utils.logD
import com.bradetro.febboxtv.utils.request
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.toMsg
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.bradetro.febboxtv.utils.tool.NetworkUtils
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import com.liulishuo.okdownload.core.exception.PreAllocateException
import com.liulishuo.okdownload.core.exception.ServerCanceledException
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import io.reactivex.Observable
import java.util.ArrayList
import javax.net.ssl.SSLException

class DownloadService : Service() {

    /**
     * Progress and state callbacks keyed by fid; the service's listener reports through
     * DownloadLiveData methods of the same names rather than through this interface.
     */
    interface DownloadListener {

        fun onStart(fid: String)

        fun onPause(fid: String)

        fun onDelete(fid: String)

        fun onFailed(fid: String, msg: String?)

        fun onStartLoading(fid: String)

        fun onProgress(fid: String, downloadSize: Long, totalSize: Long, speed: String)

        fun onWaiting(fid: String)

        fun onComplete(fid: String)
    }

    /**
     * Implemented in onCreate and registered with DownloadLiveData; each call carries url, folder
     * and name so that a task can be rebuilt when downloadTasks has no entry for the fid.
     */
    interface DownloadActionListener {

        fun deleteDownload(fid: String, url: String, parentPath: String, fileName: String)

        fun resumeDownload(fid: String, url: String, parentPath: String, fileName: String)

        fun pauseDownload(fid: String, url: String, parentPath: String, fileName: String)

    }

    /**
     * High-water mark of a byte offset. progress moves it forward whenever a task gets more than
     * 50 MiB past it, and any completed task resets it to 0; all tasks share this one field.
     */
    private var lastTrafficTotal = 0L

    /**
     * Current task per fid. doDownload, resume, pause and the 410 retry put tasks here, and a new
     * task for the same fid replaces the old entry.
     */
    private val downloadTasks: HashMap<String, DownloadTask> = hashMapOf()

    /**
     * One listener serves all tasks and identifies a download only through task.tag, which must be
     * the fid String or the casts below throw.
     */
    private var listener: DownloadListener4WithSpeed? = object : DownloadListener4WithSpeed() {
        override fun infoReady(
            task: DownloadTask,
            info: BreakpointInfo,
            fromBreakpoint: Boolean,
            model: Listener4SpeedAssistExtend.Listener4SpeedModel
        ) {
            // progress receives only the current offset, so the total length is kept in the
            // TOTAL_SIZE tag for later calls to read.
            task.addTag(TOTAL_SIZE, info.totalLength)

            DownloadLiveData.getInstance().onProgress(
                task.tag as String,
                info.totalOffset,
                info.totalLength,
                ""
            )
        }

        override fun progressBlock(
            task: DownloadTask,
            blockIndex: Int,
            currentBlockOffset: Long,
            blockSpeed: SpeedCalculator
        ) {
        }

        override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
            // 50 * 1024 * 1024 = 52,428,800 bytes. With the mark at 0, an offset of 60,000,000
            // moves it to 60,000,000; a later offset of 100,000,000 is only 40,000,000 ahead and
            // leaves it there.
            val threshold = 50 * 1024 * 1024
            if (currentOffset - lastTrafficTotal > threshold) {
                lastTrafficTotal = currentOffset
            }
            // Until infoReady has stored TOTAL_SIZE, the total is sent as 0.
            DownloadLiveData.getInstance().onProgress(
                task.tag as String,
                currentOffset,
                task.getTag(TOTAL_SIZE) as? Long ?: 0,
                taskSpeed.speed()
            )
        }

        override fun blockEnd(
            task: DownloadTask,
            blockIndex: Int,
            info: BlockInfo?,
            blockSpeed: SpeedCalculator
        ) {
        }

        override fun taskStart(task: DownloadTask) {
            // Stores status 4 for the row matching this fid and the task's PATH tag, then
            // announces the start.
            var fileId = task.tag as String

            DownloadFileHelper.getInstance()
                .updateStatusByFid(
                    fileId,
                    task.getTag(PATH) as? String,
                    4
                )
            DownloadLiveData.getInstance().onStart(fileId)
        }

        override fun connectStart(
            task: DownloadTask,
            blockIndex: Int,
            requestHeaderFields: MutableMap<String, MutableList<String>>
        ) {

        }

        override fun connectEnd(
            task: DownloadTask,
            blockIndex: Int,
            responseCode: Int,
            responseHeaderFields: MutableMap<String, MutableList<String>>
        ) {

        }

        override fun taskEnd(
            task: DownloadTask,
            cause: EndCause,
            e: java.lang.Exception?,
            taskSpeed: SpeedCalculator
        ) {
            // Maps OkDownload's end cause to one DownloadLiveData call and, for most causes, a
            // stored status for the fid and PATH pair.
            when (cause) {
                EndCause.CANCELED -> {
                    // pauseDownload and deleteDownload set this tag before cancel(). Any other
                    // cancel, including one after resumeDownload removed the tag, is reported as a
                    // failure with the exception message or an empty string.
                    var status = task.getTag(STATUS)
                    when (status) {
                        PAUSE -> {
                            DownloadLiveData.getInstance().onPause(task.tag as String)
                        }

                        DELETE -> {
                            DownloadLiveData.getInstance().onDelete(task.tag as String)
                        }

                        else -> {
                            DownloadLiveData.getInstance()
                                .onFailed(task.tag as String, e?.message ?: "")
                        }
                    }
                }

                EndCause.COMPLETED -> {
                    if (lastTrafficTotal == 0L) {
                        task.file
                    }
                    // Clears the shared mark; status 1 is then stored and onComplete sent.
                    lastTrafficTotal = 0

                    val fid = task.tag as String
                    DownloadFileHelper.getInstance()
                        .updateStatusByFid(
                            fid,
                            task.getTag(PATH) as? String,
                            1
                        )

                    DownloadLiveData.getInstance().onComplete(fid)
                }

                EndCause.ERROR -> {
                    val fid = task.tag as String

                    // Status 7 is stored before the exception is examined, so every error branch
                    // leaves the row at 7, the 410 retry included.
                    DownloadFileHelper.getInstance()
                        .updateStatusByFid(
                            fid,
                            task.getTag(PATH) as? String,
                            7
                        )
                    // Codes other than 410 are reported as the message and code joined by a colon;
                    // for example, message "x" with code 403 gives "x:403".
                    if (e is ServerCanceledException) {
                        when (e.responseCode) {
                            410 -> {
                                // The lookup runs asynchronously and, when it returns a non-empty
                                // list, enqueues a task for the fresh URL in place of the one held
                                // in downloadTasks for this fid.
                                getDownloadUrl(fid, task.getTag(PATH) as? String)
                            }

                            else -> {
                                DownloadLiveData.getInstance()
                                    .onFailed(fid, "${e.message ?: ""}:${e.responseCode}")
                            }
                        }
                    } else if (e is SSLException) {
                        // SSL failures are split by current connectivity: a connected device gets
                        // "Connecting error" and an offline one gets "No internet".
                        when (NetworkUtils.isConnected()) {
                            true -> {
                                DownloadLiveData.getInstance().onFailed(fid, "Connecting error")
                            }

                            else -> {
                                DownloadLiveData.getInstance().onFailed(fid, "No internet")
                            }
                        }
                    } else {
                        DownloadLiveData.getInstance().onFailed(fid, e?.message ?: "")
                    }
                }

                EndCause.PRE_ALLOCATE_FAILED -> {
                    if (e is PreAllocateException) {
                        // requireSpace is a byte count that FileUtils formats for display; the
                        // same text is sent to observers and stored with status 7. Other
                        // exceptions under this cause store an empty message.
                        val requireSpace = FileUtils.byte2FitMemorySize(e.requireSpace)
                        val msg = "Free space less than $requireSpace"
                        DownloadLiveData.getInstance().onFailed(task.tag as String, msg)
                        DownloadFileHelper.getInstance()
                            .updateStatusByFid(
                                task.tag as String,
                                task.getTag(PATH) as? String,
                                7,
                                msg
                            )
                    } else {
                        val msg = e?.message ?: ""
                        DownloadLiveData.getInstance().onFailed(task.tag as String, msg)
                        DownloadFileHelper.getInstance()
                            .updateStatusByFid(
                                task.tag as String,
                                task.getTag(PATH) as? String,
                                7,
                                ""
                            )
                    }
                }

                EndCause.SAME_TASK_BUSY -> {
                    // Stores status 8 and reports waiting when OkDownload ends the task because
                    // the same task is already busy.
                    DownloadFileHelper.getInstance()
                        .updateStatusByFid(
                            task.tag as String,
                            task.getTag(PATH) as? String,
                            8
                        )

                    DownloadLiveData.getInstance().onWaiting(task.tag as String)
                }

                else -> {
                    // Remaining causes, such as FILE_BUSY, only notify observers and leave the
                    // stored status unchanged.
                    DownloadLiveData.getInstance().onFailed(task.tag as String, e?.message ?: "")
                }
            }
        }
    }

    companion object {

        const val DOWNLOAD_FOREGROUND_ID = 100

        const val DOWNLOAD_CHANNEL_ID = "download_channel_id"

        /**
         * Keys for OkDownload's keyed tags, separate from the main tag that holds the fid.
         */
        const val STATUS = 1

        const val TOTAL_SIZE = 2

        const val PATH = 3

        /**
         * Values of the STATUS tag that taskEnd compares against when a task ends as CANCELED.
         */
        const val PAUSE = "pause"

        const val DELETE = "delete"

        const val ACTION_DOWNLOAD = "action_download"

        const val ACTION_DELETE = "action_delete"

        const val DOWNLOAD_ACTION = "download_action"

        /**
         * Puts the list under "downloadUrls", the only extra that doDownload reads; onStartCommand
         * never reads the "action" extra.
         */
        fun startDownload(context: Context?, list: ArrayList<DownloadUrl>) {
            context?.startService(Intent(context, DownloadService::class.java).apply {
                putExtra("downloadUrls", list)
                putExtra("action", ACTION_DOWNLOAD)
            })
        }

        fun start(context: Context?) {
            context?.startService(Intent(context, DownloadService::class.java))
        }

        /**
         * The action, fid, url, parentPath and fileName extras reach doDownload, which reads only
         * "downloadUrls", so this intent starts the service without creating tasks.
         */
        fun start(
            context: Context?,
            action: String,
            fid: String?,
            url: String?,
            parentPath: String?,
            fileName: String?
        ) {
            context?.let {
                val intent = Intent(it, DownloadService::class.java)
                intent.putExtra("action", action)
                intent.putExtra("fid", fid)
                intent.putExtra("url", url)
                intent.putExtra("parentPath", parentPath)
                intent.putExtra("fileName", fileName)
                it.startService(intent)
            }
        }

        /**
         * BIND_AUTO_CREATE creates the service on bind, which runs onCreate and its restore of
         * saved downloads even without a start intent.
         */
        fun bind(context: Context?, serviceConnection: ServiceConnection) {
            context?.bindService(
                Intent(context, DownloadService::class.java), serviceConnection, BIND_AUTO_CREATE
            )
        }

        fun unBind(context: Context?, serviceConnection: ServiceConnection) {
            context?.unbindService(serviceConnection)
        }
    }

    /**
     * A bare Binder exposes no methods, so binding only keeps the service created.
     */
    override fun onBind(intent: Intent?): IBinder = Binder()

    override fun onCreate() {
        super.onCreate()

        // Lets up to 20 tasks run at once in OkDownload's dispatcher; further enqueued tasks wait
        // their turn.
        DownloadDispatcher.setMaxParallelRunningCount(20)
        initDownloadingTask()
        DownloadLiveData.getInstance()
            .registerActionListener(object : DownloadActionListener {
                override fun deleteDownload(fid: String, url: String, parentPath: String, fileName: String) {
                    // The row delete, cancel and file removal run inside an Observable composed
                    // with RxUtils.rxSchedulerHelper, and onDelete is sent from onNext once that
                    // map step returns.
                    Observable.just("")
                        .map { _ ->
                            DownloadFileHelper.getInstance().deleteByFidAndPath(fid, parentPath)
                            downloadTasks[fid]?.apply {
                                // DELETE is tagged before cancel() so that taskEnd reports
                                // onDelete rather than a failure. The file and its breakpoint
                                // record are then removed, so a later download of the same file
                                // does not resume old data.
                                addTag(STATUS, DELETE)
                                cancel()
                                file?.delete()
                                OkDownload.with().breakpointStore().remove(id)
                            } ?: run {
                                // With no stored task, one built from the same url, folder and
                                // name is used only to reach the file and its breakpoint record.
                                // It gets no fid tag and is not added to downloadTasks.
                                buildDownloadTask(url, parentPath, fileName).apply {
                                    addTag(STATUS, DELETE)
                                    cancel()
                                    file?.delete()
                                    OkDownload.with().breakpointStore().remove(id)
                                }
                            }
                            Unit
                        }.compose(RxUtils.rxSchedulerHelper())
                        .subscribeTo(onNext = {
                            DownloadLiveData.getInstance().onDelete(fid)
                        })
                }

                override fun resumeDownload(
                    fid: String,
                    url: String,
                    parentPath: String,
                    fileName: String
                ) {
                    downloadTasks[fid]?.apply {
                        // Removes PAUSE or DELETE so that taskEnd does not read a later cancel of
                        // this task as a pause or delete.
                        removeTag(STATUS)
                        enqueue(listener)
                    } ?: run {
                        // A rebuilt task needs the fid as its main tag before enqueue, since every
                        // listener callback casts task.tag to String.
                        buildDownloadTask(url, parentPath, fileName).apply {
                            removeTag(STATUS)
                            setTag(fid)
                            downloadTasks[fid] = this
                            enqueue(listener)
                        }
                    }
                }

                override fun pauseDownload(fid: String, url: String, parentPath: String, fileName: String) {
                    // Status 2 is stored at once, but observers learn of the pause only when
                    // taskEnd sees the PAUSE tag.
                    DownloadFileHelper.getInstance()
                        .updateStatusByFid(fid, parentPath, 2)
                    downloadTasks[fid]?.apply {
                        addTag(STATUS, PAUSE)
                        cancel()
                    } ?: run {
                        // The rebuilt task is stored under the fid, so a later resumeDownload
                        // removes its PAUSE tag and enqueues this same object.
                        buildDownloadTask(url, parentPath, fileName).apply {
                            setTag(fid)
                            downloadTasks[fid] = this
                            addTag(STATUS, PAUSE)
                            cancel()
                        }
                    }
                }
            })
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY lets the system restart the service with a null intent; doDownload then
        // does nothing because the extras are null.
        doDownload(intent?.extras)
        return START_STICKY
    }

    private fun doDownload(extras: Bundle?) {
        extras?.let {
            // The work runs in an Observable through RxUtils.rxSchedulerHelper; any exception
            // while building tasks or adding rows is logged and shown as "Download failed:"
            // followed by its message.
            Observable.just(it)
                .map { bundle ->
                    val downloadUrls = bundle.getParcelableArrayList<DownloadUrl>("downloadUrls")
                    val tasks = arrayListOf<DownloadTask>()
                    // A missing "downloadUrls" extra makes this null, so nothing is built.
                    downloadUrls?.forEach {
                        // Each item yields a task in the offline folder resolved from its path. A
                        // duplicate fid replaces the earlier map entry, though addDownloadFile is
                        // still called for every item.
                        buildDownloadTask(
                            it.download_url,
                            DownloadPathResolver.getOfflineParentPath(it.path),
                            it.file_name
                        ).apply task@{
                            setTag(it.fid)
                            tasks.add(this)
                            downloadTasks[it.fid] = this

                            // The row records the task id and status 8, the same status that
                            // SAME_TASK_BUSY stores, before the task is enqueued.
                            DownloadFile().apply {
                                this.fid = it.fid
                                this.localPath = DownloadPathResolver.getOfflineParentPath(it.path)
                                this.url = it.download_url
                                this.fileName = it.file_name
                                this.shareFid = it.fid_org
                                this.fromUid = it.from_uid
                                this.quality = it.quality
                                this.taskId = this@task.id
                                this.thumb = it.thumb
                                this.status = 8

                                DownloadFileHelper.getInstance().addDownloadFile(this)
                            }
                        }
                    }
                    // Enqueuing waits until every row has been added, so each task's row exists
                    // before its callbacks update it by fid and path.
                    if (tasks.isNotEmpty()) {
                        tasks.forEach { task ->
                            task.enqueue(listener)
                        }
                    }
                    ""
                }.compose(RxUtils.rxSchedulerHelper())
                .subscribeTo(onError = { e ->
                    logD(e.message)
                    ToastUtils.showShort("Download failed:${e.message}")
                })
        }
    }

    private fun initDownloadingTask() {
        Observable.just("")
            .map {
                // Only rows with status 6 are restored, each with a fresh task tagged with its fid
                // and enqueued. A null localPath becomes "", and a null fid is used as the map key
                // "".
                DownloadFileHelper.getInstance().allDownloadingFile().forEach { downloadFile ->
                    if (downloadFile.status == 6) {
                        var task = buildDownloadTask(
                            downloadFile.url,
                            downloadFile.localPath ?: "",
                            downloadFile.fileName
                        )
                        task.removeTag(STATUS)
                        task.setTag(downloadFile.fid)
                        downloadTasks[downloadFile.fid ?: ""] = task
                        task.enqueue(listener)
                    }
                }
            }.subscribeTo()
    }

    private fun getDownloadUrl(fid: String, localPath: String?) {
        Observable.just(fid)
            .flatMap {
                // The saved row supplies shareFid and fromUid for the URL request; with no row for
                // this fid and path the stream completes empty and nothing is retried.
                val downloadFile = DownloadFileHelper.getInstance().findDownloadByFidPath(fid, localPath)
                if (downloadFile != null) {
                    Api.fileDownloadUrl(
                        arrayListOf(fid), downloadFile.shareFid, downloadFile.fromUid
                    ).request()
                } else {
                    Observable.empty()
                }
            }
            .compose(RxUtils.rxTranslate2List(DownloadUrl::class.java))
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeTo(onNext = { list ->
                val task = downloadTasks[fid]
                if (list.isNotEmpty() && task != null) {
                    // A retry needs a non-empty list and a task still held for the fid, whose
                    // filename is reused. The first URL builds a replacement task that takes over
                    // the map entry and is enqueued with the shared listener.
                    buildDownloadTask(list[0].download_url, localPath ?: "", task.filename ?: "").apply {
                        setTag(fid)
                        downloadTasks[fid] = this
                        enqueue(listener)
                    }
                }
            }, onError = { throwable ->
                DownloadLiveData.getInstance()
                    .onFailed(fid, "Download failed:${throwable.message}")
            }, onErrorCallback = { bean ->
                when (bean.code) {
                    -1 -> {
                        // An error callback with code -1 reports that the file does not exist;
                        // other codes send no message here.
                        DownloadLiveData.getInstance()
                            .onFailed(fid, "File does not exist")
                    }
                }
            })
    }

    /**
     * A null url becomes "". The filename is fixed instead of taken from the response, and
     * progress callbacks arrive at most once per 1000 ms. The PATH tag holds the folder, which
     * taskStart and taskEnd pass to updateStatusByFid with the fid.
     */
    private fun buildDownloadTask(url: String?, localPath: String, fileName: String) =
        DownloadTask.Builder(url ?: "", localPath, fileName)
            .setFilenameFromResponse(false)
            .setFilename(fileName)
            .setMinIntervalMillisCallbackProcess(1000)
            .build().apply {
                addTag(PATH, localPath)
            }

    private fun uploadTraffic(traffic: Long, url: String?) {
        if (url?.contains("/vip/") == true) {
            toMsg(
                Api.uploadDownloadTraffic(traffic).request()
            ).compose(RxUtils.rxSchedulerHelper())
                .subscribeTo(onNext = {
                    LogUtils.logD("uploadTraffic", traffic.toString())
                })
        }
    }
}
