/*
 * Acts as a process-wide hub for download events and download commands. Each on* method forwards
 * its event to every registered DownloadListener in the order they were added. pauseDownload,
 * resumeDownload and deleteDownload instead go to the single registered DownloadActionListener.
 * The listener list and the action listener are state shared by all users of the one instance,
 * which is reached through the companion.
 */
package com.bradetro.febboxtv.livedata

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import com.bradetro.febboxtv.DownloadService
import com.bradetro.febboxtv.utils.databinding.addObserver
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
class DownloadLiveData private constructor() {
    /**
     * Keeps listeners in the order they were added. Adding the same listener twice makes it
     * receive every event twice until both entries are removed.
     */
    private val listeners = ArrayList<DownloadService.DownloadListener>()

    /**
     * Stays null until registerActionListener runs, and until then the three action methods
     * silently do nothing.
     */
    private var downloadActionListener: DownloadService.DownloadActionListener? = null

    fun registerActionListener(downloadActionListener: DownloadService.DownloadActionListener){
        // A later registration replaces the earlier one rather than adding a second receiver.
        this.downloadActionListener = downloadActionListener
    }

    fun registerListener(lifecycleOwner: LifecycleOwner, listener: DownloadService.DownloadListener) {
        listeners.add(listener)

        // The block handed to this addObserver helper removes the listener again, which ties its
        // place in the list to lifecycleOwner. remove drops only the first matching entry.
        lifecycleOwner.lifecycle.addObserver {
            listeners.remove(listener)
        }
    }

    fun onStart(fid: String) {
        listeners.forEach {
            it.onStart(fid)
        }
    }

    fun onWaiting(fid: String) {
        listeners.forEach {
            it.onWaiting(fid)
        }
    }

    fun onStartLoading(fid: String) {
        listeners.forEach {
            it.onStartLoading(fid)
        }
    }

    fun onPause(fid: String) {
        listeners.forEach {
            it.onPause(fid)
        }
    }


    fun onDelete(fid: String) {
        listeners.forEach {
            it.onDelete(fid)
        }
    }


    fun onFailed(fid: String, msg: String?) {
        listeners.forEach {
            it.onFailed(fid, msg)
        }
    }

    fun onProgress(fid: String, downloadSize: Long, totalSize: Long, speed: String) {
        listeners.forEach {
            it.onProgress(fid, downloadSize, totalSize, speed)
        }
    }

    fun onComplete(fid: String) {
        listeners.forEach {
            it.onComplete(fid)
        }
    }



    fun pauseDownload(fid: String, url: String, parentPath: String, fileName: String) {
        downloadActionListener?.pauseDownload(fid,url, parentPath, fileName)
    }

    fun resumeDownload(fid: String, url: String, parentPath: String, fileName: String) {
        downloadActionListener?.resumeDownload(fid,url, parentPath, fileName)
    }

    fun deleteDownload(fid: String, url: String, parentPath: String, fileName: String) {
        downloadActionListener?.deleteDownload(fid,url, parentPath, fileName)
    }

    companion object {
        // Callers reach the singleton both as instance and as getInstance().
        @JvmName("instanceOf") fun getInstance(): DownloadLiveData = instance
        @JvmStatic
        val instance : DownloadLiveData by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DownloadLiveData()
        }
    }
}
