/*
 * Turns a list index into a lazy-list key by passing the index and its item to key.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import com.bradetro.febboxtv.model.IMDBInfo

class ContinuePlayItemKey(
    val key: (Int, IMDBInfo) -> Any,
    val items: List<IMDBInfo>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])

}
