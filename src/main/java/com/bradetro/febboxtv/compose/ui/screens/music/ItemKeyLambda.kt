/*
 * Maps a list position to an item key by running the given key function on the item at that
 * position.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

class ItemKeyLambda(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
