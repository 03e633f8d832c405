/*
 * Wraps a list of IMDBInfo entries into a single response object.
 */
package com.bradetro.febboxtv.model

data class MediaListResponse(
    val list: List<IMDBInfo>
)
