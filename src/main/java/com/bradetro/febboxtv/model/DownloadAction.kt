package com.bradetro.febboxtv.model

/**
 * Names which operation a download request performs on a file.
 */
enum class DownloadAction {
    DOWNLOAD,   // 启动新下载
    TOGGLE,     // 切换暂停/继续
    DELETE      // 删除下载
}
