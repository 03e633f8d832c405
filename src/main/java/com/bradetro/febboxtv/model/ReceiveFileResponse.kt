/*
 * Carries a nullable list of shared FileItem entries, which is null by default.
 */
package com.bradetro.febboxtv.model

data class ReceiveFileResponse(
    val share_list: ArrayList<FileItem>? = null
)
