/*
 * Mode choice: string resource id (default -1), mode value and a mutable selected flag.
 */
package com.bradetro.febboxtv.model

data class FileMode(
    /** 名称 */
    val resId: Int = -1,
    /** 模式 */
    val mode: String? = null,
    /** 是否选中 */
    var select: Boolean = false
)
