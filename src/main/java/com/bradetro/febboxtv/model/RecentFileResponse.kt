/*
 * Wraps a list of RecentFileItem entries, which defaults to null rather than empty.
 */
package com.bradetro.febboxtv.model

import java.util.ArrayList

data class RecentFileResponse(
    val file_list: ArrayList<RecentFileItem>? = null
)
