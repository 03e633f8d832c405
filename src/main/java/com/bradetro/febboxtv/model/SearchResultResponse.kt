/*
 * Wraps search results as FileItem entries, which default to null rather than empty.
 */
package com.bradetro.febboxtv.model

import java.util.ArrayList

data class SearchResultResponse(
    val list: ArrayList<FileItem>? = null
)
