/*
 * Gives every index the content type null, after looking up that index in the festival list.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import com.bradetro.febboxtv.compose.model.MediaFestival

class FestivalItemContentType(val items: List<MediaFestival>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
