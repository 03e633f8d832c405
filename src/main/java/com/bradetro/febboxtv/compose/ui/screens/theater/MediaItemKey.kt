/*
 * Turns a list index into a lazy-list key by passing the index and its IMDBInfo to key.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import com.bradetro.febboxtv.model.IMDBInfo

class MediaItemKey(
    val key: (Int, IMDBInfo) -> Any,
    val items: List<IMDBInfo>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])

}
