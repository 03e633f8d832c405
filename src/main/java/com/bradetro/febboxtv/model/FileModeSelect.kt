/*
 * Bundles a mode value with a shared folder id, a sender uid and a folder id.
 */
package com.bradetro.febboxtv.model

data class FileModeSelect(
    val mode: String? = null,
    val shareFid: String? = null,
    val fromUid: String? = null,
    val fid: String? = null
)
