package com.bradetro.febboxtv.compose.data.source.file

import com.bradetro.febboxtv.compose.model.FileAndParentInfo
import com.bradetro.febboxtv.model.FileItem

/**
 * Looks up a file's parent chain; getFileAndParentInfo needs a non-empty list.
 */
interface FileCommonDataSource {
    suspend fun getFileAndParentInfo(fid: String): FileAndParentInfo

    suspend fun getParentFileList(fid: String): List<FileItem>
}
