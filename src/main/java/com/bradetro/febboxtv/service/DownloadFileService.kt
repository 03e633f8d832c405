/*
 * An Android started service that takes download requests as intents and drives three download
 * engines. Plain files go to OkDownload tasks, and HLS items with an hlsDownloadDao row go to
 * VideoDownloadManager. HLS items without such a row go to the Media3 download tracker. Every
 * engine callback is handed to a handler task launched on one serial coroutine scope, which keeps
 * database writes in callback order. The companion helpers build the intents, and onStartCommand
 * maps each intent's action onto a DownloadAction constant to start, pause, resume or delete work.
 */
package com.bradetro.febboxtv.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadService
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.db.appDb
import com.bradetro.febboxtv.model.DownloadAction
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.model.DownloadFileParam
import com.bradetro.febboxtv.utils.DownloadPathResolver
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.utils.download.DownloadUtil
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.jeffmony.downloader.VideoDownloadManager
import com.jeffmony.downloader.listener.DownloadListener
import com.jeffmony.downloader.model.VideoTaskItem
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.xiaolei.OkhttpCacheInterceptor.Log.Log
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Holds no per-download state; every OkDownload task carries its record's fid as its tag, and the
 * shared listeners use that tag to find the record.
 */
class DownloadFileService : Service() {

    /**
     * SupervisorJob keeps one failed handler coroutine from cancelling the others launched from
     * the listeners; they run one at a time, in the order launched, so the last callback's write wins.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())

    companion object {
        private const val TAG = "DownloadFileService"

        // Each helper's action string is parsed with DownloadAction.valueOf in onStartCommand, so
        // it must match an enum constant name exactly or the intent is dropped.
        fun startDownload(context: Context, data: DownloadFileParam) {
            val intent = Intent(context, DownloadFileService::class.java)
            intent.putExtra("data", data)
            intent.action = "DOWNLOAD"
            context.startService(intent)
        }
        
        fun toggleDownload(context: Context, downloadFile: DownloadFile) {
            val intent = Intent(context, DownloadFileService::class.java)
            intent.action = "TOGGLE"
            intent.putExtra("data", downloadFile)
            context.startService(intent)
        }
        
        // An empty list returns before any intent is built, so the service is not started for
        // nothing.
        fun deleteDownload(context: Context, files: ArrayList<DownloadFile>) {
            if (files.isEmpty()) {
                return
            }
            val intent = Intent(context, DownloadFileService::class.java)
            intent.action = "DELETE"
            intent.putExtra("data", files)
            context.startService(intent)
        }
    }

    /**
     * Builds a DownloadFile record from the request, checks free space for plain files, then
     * stores the record before starting either engine.
     */
    internal fun doDownloadFile(item: DownloadFileParam) {
        // Both the folder and the file name are cleaned; path separators are left alone, so a
        // nested path still becomes nested folders.
        val dir = item.fileItem.path.sanitizeFileName()
        val fileName = item.fileItem.file_name.sanitizeFileName()
        val downloadFile = DownloadFile().apply {
            fid = item.fileItem.fid
            localPath = DownloadPathResolver.getOfflineParentPath(dir)
            url = item.downloadUrl.download_url
            this.fileName = fileName
            shareFid = item.fileItem.fid_org
            fromUid = item.fileItem.from_uid
            quality = item.downloadUrl.quality
            oss_fid = item.fileItem.oss_fid
            thumb = item.fileItem.thumb
            runtime = item.downloadUrl.runtime.toLong()
            imdbId = item.imdbId
            parentImdbId = item.parentImdbId
            size = item.downloadUrl.file_size
            isHls = item.downloadUrl.isHls
        }

        // 检查磁盘空间
        if (!item.downloadUrl.isHls) {
            val file = File(downloadFile.localPath)
            // The folder is created first so that the free-space lookup runs on a path that
            // exists.
            FileUtils.createOrExistsDir(file)
            val availableSpace = FileUtils.getAvailableSpace(file.path)
            // For example, a file_size of 5000 against 4000 bytes free stores the record with
            // status 7 and an error message and returns without starting a task. HLS sizes are
            // never checked here.
            if (item.downloadUrl.file_size > availableSpace) {
                downloadFile.status = 7
                downloadFile.errorMsg = "No enough space"
                DownloadFileHelper.getInstance().addDownloadFile(downloadFile)
                return
            }
        }

        // The record is saved with status 8 before any download starts, so the later listener
        // handlers run after it is in the database.
        downloadFile.status = 8
        DownloadFileHelper.getInstance().addDownloadFile(downloadFile)

        if (item.downloadUrl.isHls) {//下载hls
            // The stored row is read back by fid rather than passing the local object. If several
            // rows share the fid, the first is used; if none is found, no HLS download starts.
            val find = DownloadFileHelper.getInstance().findDownloadByFid(downloadFile.fid).firstOrNull()
            find?.let {
                downloadHls(it)
            }
        } else {
            // Progress callbacks for new tasks come at most every 3000 ms; tasks rebuilt on TOGGLE
            // use 1000 ms.
            val task = DownloadTask.Builder(downloadFile.url ?: "",  downloadFile.localPath ?: "", downloadFile.fileName)
                .setMinIntervalMillisCallbackProcess(3000).build()
            // The tag must be the fid: TOGGLE finds running and waiting tasks by comparing tag
            // with fid.
            task.tag = downloadFile.fid
            task.enqueue(downloadListener)
        }
    }


    /**
     * 下载m3u8
     */
    private val hlsDownloadListener: DownloadListener = object : DownloadListener() {

        // Set in onCreate as the manager's global listener, so it gets callbacks for every HLS
        // task. Each override calls super first and then queues its handler on the serial scope.
        override fun onDownloadPause(item: VideoTaskItem) {
            super.onDownloadPause(item)
            // 启动协程处理完整的暂停逻辑
            coroutineScope.launch {
                HlsDownloadPauseLambda(item).run()
            }
        }

        override fun onDownloadProgress(item: VideoTaskItem) {
            super.onDownloadProgress(item)
            // 启动协程处理完整的进度逻辑
            coroutineScope.launch {
                HlsDownloadProgressLambda(item).run()
            }
        }

        @OptIn(UnstableApi::class)
        override fun onDownloadSuccess(item: VideoTaskItem) {
            super.onDownloadSuccess(item)
            // 启动协程处理完整的下载成功逻辑
            coroutineScope.launch {
                HlsDownloadSuccessLambda(item).run()
            }
        }
    }

    /**
     * 下载m3u8
     */
    private fun downloadHls(downloadFile: DownloadFile) {
        // HLS downloads start in turn with the listeners' writes.
        coroutineScope.launch {
            DownloadHlsTask(downloadFile, this@DownloadFileService).run()
        }
    }


    /**
     * Reads the size query parameter of each URL and adds them. A missing or non-numeric value
     * counts as 0, so size=100 and a URL without size give 100.
     */
    internal fun getAudioSize(audioUrl: String, audioEacUrl: String): Long {
        var size1 = (Uri.parse(audioUrl).getQueryParameter("size") ?: "").toLongOrNull() ?: 0
        val size2 = (Uri.parse(audioEacUrl).getQueryParameter("size") ?: "").toLongOrNull() ?: 0
        return size1 + size2
    }

    /**
     * Starting work is queued on the same serial scope as the listener handlers, so it runs in
     * order with their writes.
     */
    private fun initDownload(item: DownloadFileParam) {
        coroutineScope.launch {
            InitDownloadTask(item, this@DownloadFileService).run()
        }
    }

    /**
     * 清洗文件名中的非法字符
     */
    private fun String.sanitizeFileName(): String {
        // Each of : * ? " < > | becomes an underscore, so "Show: Part 1?" becomes "Show_ Part 1_".
        return this.replace(Regex("[:*?\"<>|]"), "_")
    }

    /**
     * One listener instance is shared by every OkDownload task in this service. Only infoReady,
     * progress, taskStart and taskEnd forward work; the connection and block callbacks are left
     * empty.
     */
    private val downloadListener: DownloadListener4WithSpeed =
        object : DownloadListener4WithSpeed() {
            // Fired once breakpoint info is known; fromBreakpoint and the speed model are not
            // passed on, only the task and info.
            override fun infoReady(
                task: DownloadTask,
                info: BreakpointInfo,
                fromBreakpoint: Boolean,
                model: Listener4SpeedAssistExtend.Listener4SpeedModel
            ) {
                Log.d(TAG, "infoReady:" + info.totalOffset)
                // 启动协程处理完整的 infoReady 逻辑
                coroutineScope.launch {
                    DownloadInfoReadyTask(task, info).run()
                }
            }

            override fun connectStart(
                task: DownloadTask,
                blockIndex: Int,
                requestHeaderFields: Map<String, List<String>>
            ) {
            }

            override fun connectEnd(
                task: DownloadTask,
                blockIndex: Int,
                responseCode: Int,
                responseHeaderFields: Map<String, List<String>>
            ) {
            }

            // The handler gets the running offset and the speed calculator as they are at the time
            // of the callback.
            override fun progress(
                task: DownloadTask,
                currentOffset: Long,
                taskSpeed: SpeedCalculator
            ) {
                Log.d(TAG, "progress:" + currentOffset)
                // 启动协程处理完整的进度更新逻辑
                coroutineScope.launch {
                    DownloadProgressTask(task, currentOffset, taskSpeed).run()
                }
            }

            override fun progressBlock(
                task: DownloadTask,
                blockIndex: Int,
                currentBlockOffset: Long,
                blockSpeed: SpeedCalculator
            ) {
            }

            override fun blockEnd(
                task: DownloadTask,
                blockIndex: Int,
                info: BlockInfo?,
                blockSpeed: SpeedCalculator
            ) {
            }

            override fun taskStart(task: DownloadTask) {
                Log.d(TAG, "taskStart:" + task.tag)
                // 启动协程处理完整的任务启动逻辑
                coroutineScope.launch {
                    TaskStartLambda(task).run()
                }
            }

            // Each end cause goes to its own handler task; only SAME_TASK_BUSY does nothing, since
            // that task is already queued.
            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: Exception?,
                taskSpeed: SpeedCalculator
            ) {
                Log.d(TAG, "taskEnd:" + cause)
                when (cause) {
                    EndCause.COMPLETED -> {
                        // 启动协程处理完整的下载完成逻辑
                        coroutineScope.launch {
                            DownloadTaskEndCompletedTask(task).run()
                        }
                    }

                    EndCause.CANCELED -> {
                        // 启动协程处理完整的下载取消逻辑
                        coroutineScope.launch {
                            DownloadTaskEndPausedTask(task).run()
                        }
                    }

                    EndCause.SAME_TASK_BUSY -> {
                        // 该Task已经开始下载，并且处于队列中
                    }

                    EndCause.FILE_BUSY -> {
                        // 启动协程处理完整的文件忙碌逻辑
                        coroutineScope.launch {
                            DownloadTaskEndCanceledTask(task).run()
                        }
                    }

                    EndCause.WAITING -> {
                        // 启动协程处理完整的任务等待逻辑
                        coroutineScope.launch {
                            TaskEndCompletedLambda(task).run()
                        }
                    }

                    // realCause may be null here, and it is passed on to the handler as it is.
                    EndCause.ERROR -> {
                        Log.d(TAG, "ERROR:" + realCause?.message)
                        // 启动协程处理完整的错误处理逻辑
                        coroutineScope.launch {
                            DownloadTaskEndFailedTask(task, realCause).run()
                        }
                    }

                    // Pre-allocation failure gets its own handler, which also receives the
                    // possibly null realCause.
                    EndCause.PRE_ALLOCATE_FAILED -> {
                        // 启动协程处理完整的预分配失败逻辑
                        coroutineScope.launch {
                            TaskEndErrorLambda(task, realCause).run()
                        }
                    }
                }
            }


        }

    /**
     * Limits OkDownload to three tasks running at once, so further tasks wait in the dispatcher's
     * ready queue; TOGGLE checks that queue separately.
     */
    override fun onCreate() {
        super.onCreate()
        // 下载hls
        DownloadDispatcher.setMaxParallelRunningCount(3)
        VideoDownloadManager.getInstance().fetchDownloadItems { }
        // The HLS listener is installed once per service instance, before any command is handled.
        VideoDownloadManager.getInstance().setGlobalDownloadListener(hlsDownloadListener)
    }

    @OptIn(UnstableApi::class)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action ?: ""
        // A null intent or an action that is not a DownloadAction constant makes valueOf throw;
        // the exception is caught as null and the method returns START_STICKY without doing
        // anything.
        val downloadAction = try {
            DownloadAction.valueOf(action)
        } catch (e: Exception) {
            null
        } ?: return START_STICKY

        when (downloadAction) {
            DownloadAction.DOWNLOAD -> {
                // A missing or unparcelable extra is ignored silently.
                val data = intent?.getParcelableExtra<DownloadFileParam>("data")
                if (data != null) {
                    initDownload(data)
                }
            }

            DownloadAction.TOGGLE -> {
                val downloadFile = intent?.getParcelableExtra<DownloadFile>("data")
                if (downloadFile != null) {
                    // HLS items split on whether an hlsDownloadDao row exists for the record's id;
                    // with a row, VideoDownloadManager handles them, and without one, the Media3
                    // tracker does.
                    if (downloadFile.isHls) {
                        val findByDownloadId =
                            appDb.hlsDownloadDao.findByDownloadId(downloadFile.id)
                        if (findByDownloadId != null) {
                            //状态为6的任务暂停，其余的重新下载
                            if (downloadFile.status == 6) {
                                // The video and both audio URLs are paused together, because an
                                // HLS item may have up to three tracks.
                                VideoDownloadManager.getInstance().pauseDownloadTask(
                                    listOf(
                                        findByDownloadId.videoUrl,
                                        findByDownloadId.audioUrl,
                                        findByDownloadId.audioEacUrl
                                    )
                                )
                            } else {
                                // Any other status restarts the item through the same serial path
                                // as new HLS downloads.
                                downloadHls(downloadFile)
                            }
                        } else {
                            val downloadTracker =
                                DownloadUtil.getDownloadTracker(MyApplication.context)
                            val download =
                                downloadTracker.getDownload(downloadFile.url?.let { Uri.parse(it) })
                            // Only downloading or queued items are stopped; any other state,
                            // including no download at all, starts a new download using the saved
                            // audio language.
                            if (download?.state == Download.STATE_DOWNLOADING || download?.state == Download.STATE_QUEUED) {
                                // The stop reason is set through MyDownloadService, and
                                // DownloadUtil is also told about the pause by fid.
                                DownloadService.sendSetStopReason(
                                    MyApplication.context,
                                    MyDownloadService::class.java,
                                    download.request.id,
                                    2,
                                    false
                                )
                                DownloadUtil.pauseDownload(downloadFile.fid)
                            } else {
                                DownloadUtil.doDownload(
                                    MyApplication.context,
                                    SettingManager.getDownloadAudioLanguage(MyApplication.context),
                                    downloadFile.fid,
                                    downloadFile.url,
                                    DownloadStatusCallback(downloadFile)
                                )
                            }
                        }
                    } else {
                        // A running task, found by its fid tag, is cancelled; cancelling ends it
                        // through the shared listener's taskEnd.
                        val task =
                            OkDownload.with().downloadDispatcher().tasks
                                .find { it.tag == downloadFile.fid }
                        if (task == null) {
                            // A task waiting for one of the three running slots is cancelled as
                            // well; only when the fid is in neither list is a new task built.
                            val findTask =
                                OkDownload.with().downloadDispatcher().readyTasks
                                    .find { it.tag == downloadFile.fid }
                            if (findTask != null) {//在等待队列中的任务，需要先取消
                                findTask.cancel()
                            } else {
                                val downloadTask =
                                    DownloadTask.Builder(
                                        downloadFile.url ?: "",
                                        downloadFile.localPath ?: "",
                                        downloadFile.fileName
                                    ).setMinIntervalMillisCallbackProcess(1000)
                                        .build()
                                // The rebuilt task gets the same fid tag so that later toggles can
                                // find it.
                                downloadTask.tag = downloadFile.fid
                                downloadTask.enqueue(downloadListener)
                            }
                        } else {
                            task.cancel()
                        }
                    }
                }
            }

            DownloadAction.DELETE -> {
                // Files are split by isHls so that each engine only gets its own items.
                val files = intent?.getParcelableArrayListExtra<DownloadFile>("data")
                if (files != null) {
                    // 按类型分离文件
                    val hlsFiles = files.filter { it.isHls }
                    val nonHlsFiles = files.filter { !it.isHls }

                    // 分别处理不同类型的文件
                    if (hlsFiles.isNotEmpty()) {
                        coroutineScope.launch {
                            // The HLS removal task also receives the whole list, not only the HLS
                            // part.
                            RemoveHlsDownloadsTask(hlsFiles, files).run()
                        }
                    }
                    if (nonHlsFiles.isNotEmpty()) {
                        // Passing Dispatchers.IO replaces the scope's single-slot dispatcher, so
                        // this job does not wait in line behind the listener handlers.
                        coroutineScope.launch(Dispatchers.IO) {
                            CancelNotHlsDownloadsTask(nonHlsFiles).run()
                        }
                    }
                }
            }
        }

        // Every path that handles an action ends in START_STICKY.
        return START_STICKY
    }


    /**
     * No binding is offered; clients only talk to the service through the companion's startService
     * intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
