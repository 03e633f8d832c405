/*
 * Callbacks for a queued download; the failure message may be null.
 */
package com.bradetro.febboxtv.utils.download

/**
 * The outcome of queuing a download.
 */
interface DownloadCallback {
    fun onStartDownload()

    fun onDownloadFailed(msg: String?)
}
