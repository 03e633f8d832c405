/*
 * Binds one MediaFestival to its click callback, as a no-argument function for the festival card.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import com.bradetro.febboxtv.compose.model.MediaFestival

internal class FestivalItemClick(
    val itemClick: (MediaFestival) -> Unit,
    val item: MediaFestival,
) : () -> Unit {
    override fun invoke() {
        itemClick(item)
    }
}
