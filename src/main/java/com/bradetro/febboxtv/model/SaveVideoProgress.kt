/*
 * Records progress and duration for one fid, with a time value defaulting to zero.
 */
package com.bradetro.febboxtv.model

data class SaveVideoProgress(
    val progress: Int = 0,
    val duration: Int = 0,
    val fid: String? = null,
    val time: Long = 0,
)
