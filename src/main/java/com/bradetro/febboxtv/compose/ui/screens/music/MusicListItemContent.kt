/*
 * Renders one music-list cell. It maps the list at the given index to a poster, preview images, a
 * title and a pluralized track count. These go to a 130dp-wide MusicHomeMusicListItem, and a click
 * opens the list's detail fragment.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.model.music.MusicList

internal class MusicListItemContent(
    private val items: List<MusicList>,
    private val contextInlined: Context?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val itemData = items[index]
        // The stored cover is shown only when customCover is exactly 1. For example, customCover 0
        // with a non-null cover gives an empty poster.
        val cover = if (itemData.customCover == 1) (itemData.cover ?: "") else ""
        val images = itemData.images ?: emptyList()
        val title = itemData.name ?: ""
        // The same customCover check drives the selected flag.
        val hasCover = itemData.customCover == 1
        // musicCount both picks the plural form and fills the format argument. For example, 1
        // selects the singular text and 5 the plural.
        val musicCount = pluralStringResource(
            id = R.plurals.music_count,
            count = itemData.musicCount,
            itemData.musicCount
        )
        // Matches the 130dp size of the trailing add card.
        val modifier = Modifier.width(130.dp)
        MusicHomeMusicListItem(
            poster = cover,
            images = images,
            selected = hasCover,
            modifier = modifier,
            filename = title,
            desc = musicCount,
            onClick = remember(itemData, contextInlined) {
                OpenMusicListDetailAction(itemData, contextInlined)
            }
        )
    }
}
