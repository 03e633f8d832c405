/*
 * Three Long progress values and an Int over, all defaulting to zero.
 */
package com.bradetro.febboxtv.model

data class VideoServerProgress(
    val lastTime: Long = 0,
    val seconds: Long = 0,
    val runtime: Long = 0,
    val over: Int = 0
)
