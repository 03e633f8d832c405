/*
 * Turns a list index into a lazy-list key by passing the index and its MediaFestival to key.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import com.bradetro.febboxtv.compose.model.MediaFestival

class FestivalItemKey(
    val key: (Int, MediaFestival) -> Any,
    val items: List<MediaFestival>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])

}
