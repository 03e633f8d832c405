/*
 * Adapts a per-item content-type function to the index-based form by reading items[index] first.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

internal class IndexedItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
