/*
 * These are folder paths only; nothing here creates a folder, so callers must make one before
 * writing into it.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.utils.tool.Utils
import java.io.File

/**
 * The app's folders on the device, under its external files folder (its files folder when there is
 * no external storage).
 */
object Constant {
    /**
     * Computed on each access, so every path follows the storage state at that moment;
     * getExternalFilesDir returns null while shared storage is unavailable.
     */
    private val root: File
        get() = Utils.getApp().getExternalFilesDir(null) ?: Utils.getApp().filesDir

    /** Default download folder. */
    val DIR: String get() = File(root, "Download").path

    /** Default folder of files kept for offline use. */
    val OFFLINE: String get() = File(root, "offline").path

    val DIR_LYRIC: String get() = File(root, "lyric").path

    /** Subtitles of downloaded videos, as DIR_SUBTITLE/uid/fid. */
    val DIR_SUBTITLE: String get() = File(root, "subtitle").path

    /** Subtitles fetched from the web for a file, as DIR_WEB_DOWNLOAD_SUBTITLE/fid. */
    val DIR_WEB_DOWNLOAD_SUBTITLE: String get() = File(root, "webSubtitle").path
}
