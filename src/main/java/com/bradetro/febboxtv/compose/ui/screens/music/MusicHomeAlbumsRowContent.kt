/*
 * Fills a horizontal lazy list with one card per album, followed by a single trailing "more" card.
 * The class is itself a LazyListScope function, so it can be passed straight in as lazy-list
 * content. Invoking it casts the held home item to the albums item, emits the album cards and then
 * the extra item. An album click shows a detail fragment built from that album, and the "more"
 * card shows the full album dialog. Both clicks reach the fragment manager through the activity
 * found from the context and do nothing when no activity or manager is found.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeAlbumsItem
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.model.music.MusicAlbum
import com.bradetro.febboxtv.utils.getActivity

class MusicHomeAlbumsRowContent(
    private val item: BaseMusicHomeItem,
    private val context: Context
) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Throws a ClassCastException if the home item is not an albums item. An empty list still
        // yields the trailing "more" card.
        val albums = (item as MusicHomeAlbumsItem).list
        // Null cover and title become empty strings, and null images become an empty list. The
        // song count both selects the plural form and fills its placeholder, so 1 gives the
        // singular text and 12 the plural text showing 12. autoClear is true only when customCover
        // equals 1.
        lazyListScope.items(albums) { album ->
            com.bradetro.febboxtv.compose.ui.composables.MusicAlbum(
                poster = album.cover ?: "",
                name = album.title ?: "",
                desc = pluralStringResource(
                    R.plurals.default_songs_count,
                    album.songCount,
                    album.songCount
                ),
                onClick = {
                    val fragment = MusicAlbumsDetailFragment.newInstance(album)
                    context.getActivity()
                        ?.also { activity ->
                            activity.supportFragmentManager?.also {
                                // The tag names the shown dialog in the fragment manager.
                                fragment.show(it, "MusicAlbumsDetailFragment")
                            }
                        }
                },
                modifier = Modifier.width(150.dp),
                autoClear = album.customCover == 1,
                images = album.images ?: emptyList(),
            )
        }
        // Trailing card that opens the full album list
        lazyListScope.item {
            // A 150dp square, matching the width of the album cards before it.
            CardContainer(
                modifier = Modifier.size(150.dp),
                onClick = {
                    context.getActivity()
                        ?.also { activity ->
                            activity.supportFragmentManager?.also {
                                MusicAlbumsDialogFragment()
                                    .show(it, "MusicAlbumsDialogFragment")
                            }
                        }
                },
            ) {
                // The text fills the whole card and is centered horizontally, while the icon is
                // aligned to the bottom center, so it sits over the lower part of the text area.
                Text(
                    text = stringResource(id = R.string.default_more),
                    modifier = Modifier.fillMaxSize(),
                    textAlign = TextAlign.Center,
                )
                Icon(
                    imageVector = Icons.Default.MoreHoriz,
                    contentDescription = "More",
                    modifier = Modifier.size(24.dp).align(Alignment.BottomCenter),
                )
            }
        }
    }
}
