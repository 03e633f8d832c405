/*
 * Folder reference: folder id, shared folder id, parent id, sender uid and name.
 */
package com.bradetro.febboxtv.model

data class FileFolder(
    /** 文件夹id */
    val fid: String? = null,
    /** 分享文件夹id */
    val shareFid: String? = null,
    val parentId: String? = null,
    val fromUid: String? = null,
    val fileName: String? = null
)
