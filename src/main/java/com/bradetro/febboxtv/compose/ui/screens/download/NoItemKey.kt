/*
 * Needs no state and ignores its argument, so one shared object can serve every list.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

/**
 * 为列表项提供默认的空内容类型
 */
object NoItemKey : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return null
    }
}
