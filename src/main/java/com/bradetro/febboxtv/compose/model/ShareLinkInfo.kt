/*
 * Pairs a fid string with an owner_uid string as one value holder.
 */
package com.bradetro.febboxtv.compose.model

data class ShareLinkInfo (
    val fid: String,
    val owner_uid: String
)
