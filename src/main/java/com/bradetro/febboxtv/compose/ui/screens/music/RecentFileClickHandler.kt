/*
 * Turns a two-argument file click callback into a one-argument one by supplying the recent item's
 * service type as the second argument.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeRecentItem
import com.bradetro.febboxtv.model.FileItem

internal class RecentFileClickHandler(
    private val fileItemClick: (FileItem, String) -> Unit,
    private val item: BaseMusicHomeItem
) : (FileItem) -> Unit {
    override fun invoke(it: FileItem) {
        // The cast throws unless item is a MusicHomeRecentItem.
        fileItemClick(it, (item as MusicHomeRecentItem).serviceType)
    }
}
