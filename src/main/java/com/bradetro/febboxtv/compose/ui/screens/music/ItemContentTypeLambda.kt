/*
 * Maps a list position to a content type by running the given function on the item at that
 * position.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

class ItemContentTypeLambda(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])

}
