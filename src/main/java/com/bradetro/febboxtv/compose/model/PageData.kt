/*
 * Pairs one page's items with the overall total count.
 */
package com.bradetro.febboxtv.compose.model

data class PageData<T>(
    val total: Int,
    val list: List<T>
)
