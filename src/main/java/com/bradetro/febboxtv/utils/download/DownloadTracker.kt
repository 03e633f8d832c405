/*
 * Mirrors a DownloadManager's downloads in a map keyed by request uri. The map is filled once from
 * the download index at construction. After that, the manager's change and removal callbacks keep
 * it current, and each of them also notifies the registered listeners.
 */
package com.bradetro.febboxtv.utils.download

import android.content.Context
import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Keeps the downloads of a DownloadManager by their uri and tells listeners of each change.
 */
@OptIn(UnstableApi::class)
class DownloadTracker(
    context: Context,
    private val dataSourceFactory: DataSource.Factory,
    private val downloadManager: DownloadManager
) {
    /** Told of a download that changed or was removed. */
    fun interface Listener {
        fun onDownloadsChanged(download: Download)
    }

    /**
     * A copy-on-write set: adding or removing a listener during a notification does not change the
     * loop already running, and adding the same listener twice keeps only one.
     */
    private val listeners = CopyOnWriteArraySet<Listener>()
    private val downloads = HashMap<Uri, Download>()

    init {
        downloadManager.addListener(object : DownloadManager.Listener {
            override fun onDownloadChanged(manager: DownloadManager, download: Download, finalException: Exception?) {
                // A later change for the same uri replaces the earlier entry.
                downloads[download.request.uri] = download
                listeners.forEach { it.onDownloadsChanged(download) }
            }

            override fun onDownloadRemoved(manager: DownloadManager, download: Download) {
                downloads.remove(download.request.uri)
                listeners.forEach { it.onDownloadsChanged(download) }
            }
        })
        // A failed index read is swallowed, leaving only what the callbacks report.
        runCatching {
            downloadManager.downloadIndex.getDownloads().use { cursor ->
                while (cursor.moveToNext()) {
                    // use closes the cursor when the loop ends or throws.
                    downloads[cursor.download.request.uri] = cursor.download
                }
            }
        }
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** The download of this uri, or null if there is none. */
    fun getDownload(uri: Uri?): Download? = uri?.let { downloads[it] }
}
