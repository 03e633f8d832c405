/*
 * Holds transcode queue state: ffmpeg status, queue count, estimated wait and ranking; every field
 * defaults to zero.
 */
package com.bradetro.febboxtv.model

data class TranscodeStatus (
    var ffmpeg_status: Int = 0,
    val queue_count: Int = 0, // 当前排队数
    val wait_time: Long = 0, // 预计等待时间
    val notify_me_status: Int = 0,
    val vip_ranking: Int = 0 // 优先处理ranking
)
