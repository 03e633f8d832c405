/*
 * Turns a per-item key function into an index-based key by looking up items[index].
 */
package com.bradetro.febboxtv.compose.ui.screens.music

internal class IndexedItemKey(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
