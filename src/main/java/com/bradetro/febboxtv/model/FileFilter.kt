/*
 * Filter option with a title, a sort value and a mutable selected flag.
 */
package com.bradetro.febboxtv.model

data class FileFilter(
    /** 名称 */
    val title: String? = null,
    /** 排序 */
    val sort: String? = null,
    /** 是否选中 */
    var select: Boolean = false
)
