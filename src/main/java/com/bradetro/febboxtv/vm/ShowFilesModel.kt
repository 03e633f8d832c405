package com.bradetro.febboxtv.vm

import com.bradetro.febboxtv.model.FileItem

/**
 * 展示资源列表通知。
 */
data class ShowFilesModel(val id: Long, val list: List<FileItem>)
