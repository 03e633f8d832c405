/*
 * Gives every index the content type null, after looking up that index in the media list.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import com.bradetro.febboxtv.model.IMDBInfo

class MediaItemContentType(val items: List<IMDBInfo>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
