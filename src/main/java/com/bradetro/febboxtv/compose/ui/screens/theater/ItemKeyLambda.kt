/*
 * Maps a list index to the key that key returns for the item at that index.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

class ItemKeyLambda(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
