/*
 * Holds one recent-file entry with every field defaulted, so a bare constructor call yields nulls
 * and zeros; sub_files nests FileItem entries beneath it.
 */
package com.bradetro.febboxtv.model

import java.util.ArrayList

/**
 * is_dir is kept as an Int, not a Boolean, and update_time as a Long defaulting to zero.
 */
data class RecentFileItem(
    val sub_files: ArrayList<FileItem>? = null,
    val fid: String? = null,
    val fid_org: String? = null,
    val from_uid: String? = null,
    val file_name: String? = null,
    val parent_id: String? = null,
    val path: String? = null,
    val share_fid: String? = null,
    val update_time: Long = 0,
    val is_dir: Int = 0
)
