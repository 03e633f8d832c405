/*
 * Turns URIs into short labels for debug messages from the HLS player code.
 */
package com.bradetro.febboxtv.view.player

import kotlin.text.substringAfterLast
import kotlin.text.substringBefore

object HlsDebugLog {
    private const val TAG = "DEBUG-hls"

    /** 当前不输出日志 */
    fun i(message: String) {
    }

    /** 简短展示 URI：去掉查询参数，只保留最后一段路径 */
    fun uri(uri: Any?): String {
        val raw = uri?.toString().orEmpty()
        val noQuery = raw.substringBefore('?')
        val tail = noQuery.substringAfterLast('/')
        return tail.ifBlank { noQuery }
    }
}
