package com.bradetro.febboxtv.vm

/**
 * 没有资源通知
 */
internal data class ShowNoFiles(val text: String)
