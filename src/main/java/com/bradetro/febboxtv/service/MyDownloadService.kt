/*
 * Runs the Media3 download service and keeps the app's own download records in step with Media3
 * download states. State changes reach setDownloadStatus by two paths. One is the download tracker
 * listener, added in onCreate and removed in onDestroy. The other is each foreground-notification
 * refresh, which replays the items that are downloading on a background coroutine.
 * setDownloadStatus writes a numeric status into the matching record, or deletes the record on
 * removal, while a separate manager listener posts completion and failure notifications under
 * their own ids.
 */
package com.bradetro.febboxtv.service

import android.app.Notification
import android.content.Context

import androidx.annotation.OptIn
import androidx.media3.common.util.NotificationUtil
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.PlatformScheduler
import androidx.media3.exoplayer.scheduler.Scheduler

import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.LogUtils
import com.bradetro.febboxtv.utils.download.DownloadTracker
import com.bradetro.febboxtv.utils.download.DownloadUtil
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// This service handles the downloading process by media3.
@OptIn(UnstableApi::class)
class MyDownloadService : DownloadService(
    FOREGROUND_NOTIFICATION_ID, /* foregroundNotificationUpdateInterval= */
    1000,
    "download_exo_channel",
    R.string.exo_download_notification_channel_name,
    0
) {

    // The tracker outlives this service: its listener goes at destroy, so a service made again
    // does not leave the old one hearing each event.
    private val trackerListener = DownloadTracker.Listener {
        LogUtils.logD("MyDownloadService", "${it.request.id} ${it.state}")
        setDownloadStatus(it)
    }

    override fun onCreate() {
        super.onCreate()
        var downloadTracker = DownloadUtil.getDownloadTracker(MyApplication.context)
        downloadTracker.addListener(trackerListener)
    }

    override fun onDestroy() {
        DownloadUtil.getDownloadTracker(MyApplication.context).removeListener(trackerListener)
        super.onDestroy()
    }

    /**
     * SupervisorJob keeps one failing record update from cancelling later launches in this scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    fun setDownloadStatus(download: Download) {
        val id = download.request.id
        LogUtils.logD("MyDownloadService", "${download.request.id} ${download.state}")
        // The request id is used as the record's fid, and when no record matches, nothing is
        // written for this event.
        val downloadFile = DownloadFileHelper.instance.findDownloadByFid(id).firstOrNull()
        downloadFile?.let {
            when (download.state) {
                Download.STATE_QUEUED -> {
                    it.status = 8
                    DownloadFileHelper.instance.updateDownloadFile(it)
                }

                Download.STATE_DOWNLOADING -> {
                    it.status = 6
                    if (download.percentDownloaded.toInt() != -1) {
                        // The total size is estimated from progress, so 5,000,000 bytes at 25.0
                        // percent gives 5,000,000 / 25 * 100 = 20,000,000.
                        it.size = (download.bytesDownloaded / download.percentDownloaded * 100).toLong()
                        if (download.bytesDownloaded != 0L) {
                            // The speed is the byte difference from the downloadSize saved on the
                            // previous call, shown with a per-second suffix, so it must be read
                            // before downloadSize is overwritten below.
                            it.speed = "${FileUtils.byte2FitMemorySize(download.bytesDownloaded - it.downloadSize)}/s"
                        } else {
                            it.speed = ""
                        }
                    }
                    // Saved as the baseline for the next speed calculation, and written even when
                    // no percentage is known.
                    it.downloadSize = download.bytesDownloaded
                    DownloadFileHelper.instance.updateDownloadFile(it)
                }

                Download.STATE_REMOVING -> {
                    // A removal deletes the record instead of updating its status.
                    DownloadFileHelper.instance.delete(it)
                }

                Download.STATE_STOPPED -> {
                    if (download.stopReason == 2) {
                        it.status = 2
                    } else {
                        it.status = 2
                    }
                    DownloadFileHelper.instance.updateDownloadFile(it)
                }

                Download.STATE_COMPLETED -> {
                    it.status = 1
                    DownloadFileHelper.instance.updateDownloadFile(it)
                }

                Download.STATE_FAILED -> {
                    it.status = 7
                    DownloadFileHelper.instance.updateDownloadFile(it)
                }
            }
        }
    }

    override fun getDownloadManager(): DownloadManager {
        // Note: This should be the same as the DownloadManager used in DownloadUtil
        val downloadManager = DownloadUtil.getDownloadManager(this)
        val downloadNotificationHelper =
            DownloadUtil.getDownloadNotificationHelper(this)
        // The terminal-state listener numbers its notifications from FOREGROUND_NOTIFICATION_ID +
        // 1, which is 2, so they never reuse id 1 of the progress notification.
        downloadManager.addListener(
            TerminalStateNotificationHelper(
                this, downloadNotificationHelper, FOREGROUND_NOTIFICATION_ID + 1
            )
        )
        return downloadManager
    }

    override fun getForegroundNotification(
        downloads: MutableList<Download>, notMetRequirements: Int
    ): Notification {
        // Record updates run in the background and are not awaited, and the progress notification
        // is built from the same list straight away.
        coroutineScope.launch(Dispatchers.Default) {
            downloads.filter { it.state == Download.STATE_DOWNLOADING }
                .forEach { setDownloadStatus(it) }
        }
        return DownloadUtil.getDownloadNotificationHelper(this)
            .buildProgressNotification(this, R.drawable.ic_video, null, null, downloads, notMetRequirements)
    }

    override fun getScheduler(): Scheduler? {
        // The JobScheduler-backed scheduler lets the system restart the service when download
        // requirements are met again, and JOB_ID identifies that job.
        return PlatformScheduler(this, JOB_ID)
    }

    // This listener can show UI notifications upon terminal events.
    class TerminalStateNotificationHelper(
        context: Context,
        private val notificationHelper: DownloadNotificationHelper,
        private var nextNotificationId: Int
    ) : DownloadManager.Listener {

        /**
         * Only the application context is kept, because this listener is attached to the download
         * manager rather than bound to one service instance.
         */
        private val context: Context = context.applicationContext

        override fun onDownloadChanged(
            downloadManager: DownloadManager, download: Download, finalException: Exception?
        ) {
            val notification = when (download.state) {
                Download.STATE_COMPLETED -> {
                    // The notification message is the request's data bytes decoded as UTF-8, and
                    // failures below build their message the same way.
                    notificationHelper.buildDownloadCompletedNotification(
                        context,
                        R.drawable.ic_downloadcheckdark,
                        null,
                        Util.fromUtf8Bytes(download.request.data)
                    )
                }

                Download.STATE_FAILED -> {
                    notificationHelper.buildDownloadFailedNotification(
                        context,
                        R.drawable.ic_downloadcheckdark,
                        null,
                        Util.fromUtf8Bytes(download.request.data)
                    )
                }

                else -> {
                    // Non-terminal states post nothing and do not use up an id.
                    return
                }
            }

            // Each post takes the current id and then increments it, so successive notifications
            // get 2, 3, 4 and do not replace one another.
            NotificationUtil.setNotification(context, nextNotificationId++, notification)
        }
    }

    companion object {
        /**
         * Both values are 1 without clashing, because one is a scheduler job id and the other a
         * notification id.
         */
        private const val JOB_ID = 1
        private const val FOREGROUND_NOTIFICATION_ID = 1
    }
}
