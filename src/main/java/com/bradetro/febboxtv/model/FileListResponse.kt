package com.bradetro.febboxtv.model

import java.util.ArrayList

/**
 * One page of a folder listing (file_list); a missing file_list stays null.
 */
data class FileListResponse(
    val file_list: ArrayList<FileItem>? = null
)
