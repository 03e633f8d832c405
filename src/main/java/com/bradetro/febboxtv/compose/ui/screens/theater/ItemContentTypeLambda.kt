/*
 * Maps a list index to the content type that contentType gives for the item at that index.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

class ItemContentTypeLambda(
    private val contentType: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return contentType(items[index])
    }
}
