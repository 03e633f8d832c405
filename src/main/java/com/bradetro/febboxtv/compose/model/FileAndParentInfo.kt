package com.bradetro.febboxtv.compose.model

import com.bradetro.febboxtv.model.FileItem

/**
 * currFileInfo 当前目录或文件信息
 * parentShareFileInfo 上一个目录信息
 */
data class FileAndParentInfo(
    val currFileInfo: FileItem,
    val parentShareFileInfo: FileItem? = null
)
