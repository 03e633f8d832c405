package com.bradetro.febboxtv.compose.data.source.file

import com.bradetro.febboxtv.compose.model.FileAndParentInfo
import com.bradetro.febboxtv.model.FileItem
import java.lang.reflect.Type

/**
 * Looks up a file's parent chain; getFileAndParentInfo needs a non-empty list.
 */
interface FileCommonDataSource {
    suspend fun getFileAndParentInfo(fid: String): FileAndParentInfo

    suspend fun getParentFileList(fid: String): List<FileItem>

    /**
     * 1 when the file is in the user's music favourites, 0 when it is not.
     */
    suspend fun getFavoriteStatus(fileItem: FileItem): Int

    /**
     * The file's detail ("file_more_info") parsed as type; null when the reply has no data.
     */
    suspend fun <T> getFileDetail(fileItem: FileItem, type: Type): T?
}

suspend inline fun <reified T> FileCommonDataSource.getFileDetail(fileItem: FileItem): T? =
    getFileDetail(fileItem, T::class.java)
