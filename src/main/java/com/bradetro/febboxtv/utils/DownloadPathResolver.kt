/*
 * Resolves the download, cache and offline directories from the user's configured download path,
 * falling back to Constant defaults when that setting is empty. Each method reads SettingManager
 * again on every call, so a changed path takes effect on the next call without any reset.
 */
package com.bradetro.febboxtv.utils

import java.io.File

object DownloadPathResolver {

    fun getDownloadRoot(): String {
        return SettingManager.getDownloadPath().ifEmpty {
            Constant.DIR
        }
    }

    fun getM3u8CacheDir(): File {
        val downloadPath = SettingManager.getDownloadPath()
        return if (downloadPath.isEmpty()) {
            File(Constant.DIR, "m3u8Cache")
        } else {
            File(downloadPath, "m3u8Cache")
        }
    }

    fun getHlsCacheDir(): File {
        val downloadPath = SettingManager.getDownloadPath()
        return if (downloadPath.isEmpty()) {
            File(Constant.DIR, "hlsCache")
        } else {
            File(downloadPath, "hlsCache")
        }
    }

    fun getOfflineRoot(): String {
        val downloadPath = SettingManager.getDownloadPath()
        return if (downloadPath.isEmpty()) {
            // With no custom path, the offline root is Constant.OFFLINE itself rather than an
            // "offline" subfolder of Constant.DIR.
            Constant.OFFLINE
        } else {
            "$downloadPath${File.separator}offline"
        }
    }

    fun getOfflineParentPath(relativePath: String): String {
        // Offline files are grouped by oriUid, giving offlineRoot/<oriUid>/relativePath.
        return "${getOfflineRoot()}${File.separator}${UserDataHelper.getInstance().oriUid}${File.separator}$relativePath"
    }

    /**
     * The default argument is evaluated on each call; an empty path goes through getDownloadRoot,
     * which reads the setting again and ends at Constant.DIR.
     */
    fun getStorageStatsPath(downloadPath: String = SettingManager.getDownloadPath()): String {
        return downloadPath.ifEmpty {
            getDownloadRoot()
        }
    }

    fun getInternalStorageStatsPath(): String {
        return Constant.DIR
    }
}
