/*
 * Builds a music playlist screen as two side-by-side panes: a fixed-width header panel on the left
 * and a song list filling the rest. The header shows the title, an optional song count, "play all"
 * and "shuffle all" buttons, and a description. CommonMusicList takes a plain list of files, while
 * CommonMusicListPager takes paged items. Both build the same header through LeftContent and hand
 * the files and the item callback to a list composable. Clicks are not handled here but forwarded
 * to the callbacks supplied by the caller.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.common.BodySecondText
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.ImmutableIcon
import com.bradetro.febboxtv.model.FileItem

/**
 * The count is passed separately from files, so the number shown in the header is whatever the
 * caller supplies and need not equal files.size.
 */
@Composable
fun CommonMusicList(
    title: String,
    count: Int,
    desc: String,
    files: List<FileItem>,
    itemClick: (Int, FileItem) -> Unit,
    playClick: () -> Unit,
    shuffleClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The header has a fixed width, so the list composable gets all remaining horizontal space in
    // the row.
    Row(
        modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        LeftContent(
            title = title,
            desc = desc,
            count = count,
            playClick = playClick,
            shuffleClick = shuffleClick
        )
        MusicListContent(files, itemClick)
    }
}


/**
 * Same header and layout as CommonMusicList; only the list source differs, so changes to the
 * header arrangement should be made in both.
 */
@Composable
private fun CommonMusicListPager(
    title: String,
    count: Int,
    desc: String,
    items: LazyPagingItems<FileItem>,
    itemClick: (Int, FileItem) -> Unit,
    playClick: () -> Unit,
    shuffleClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        LeftContent(
            title = title,
            desc = desc,
            count = count,
            playClick = playClick,
            shuffleClick = shuffleClick
        )
        MusicListPagerContent(items, itemClick)
    }
}

@Composable
private fun LeftContent(
    title: String,
    desc: String,
    count: Int,
    playClick: () -> Unit,
    shuffleClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding comes after the background in the chain, so the surfaceTint colour also fills
    // the 20dp and 30dp inset area.
    Column(
        modifier
            .width(280.dp)
            .fillMaxHeight()
            .background(MaterialTheme.colorScheme.surfaceTint)
            .padding(horizontal = 20.dp, vertical = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = FebBoxTheme.colors.primaryText,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
        )
        // A count of zero or less hides both the count text and its 16dp spacer, so the buttons
        // move up beneath the title.
        if (count > 0) {
            Spacer(Modifier.height(16.dp))
            // The count is passed twice: once to choose the plural form and once as the format
            // argument, e.g. 1 selects the singular form and fills in 1.
            BodySecondText(
                pluralStringResource(
                    R.plurals.song_plural,
                    count,
                    count
                )
            )
        }
        Spacer(Modifier.height(30.dp))
        // The buttons do no work themselves; they call the playClick and shuffleClick callbacks
        // passed in from the top-level composable.
        MusicButtonItem(
            R.drawable.ic_play,
            stringResource(R.string.action_play_all),
            playClick
        )
        Spacer(Modifier.height(16.dp))
        MusicButtonItem(
            R.drawable.ic_shuffle,
            stringResource(R.string.action_shuffle_all),
            shuffleClick
        )
        Spacer(Modifier.height(30.dp))
        // The description is always rendered, even when it is empty.
        BodySecondText(desc)
    }
}

@Composable
fun MusicButtonItem(
    @DrawableRes icon: Int,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The size is appended to the caller's modifier, so every button is a 200 by 50dp card that
    // runs onClick when clicked.
    CardContainer(
        modifier.size(200.dp, 50.dp),
        onClick
    ) {
        // The icon-and-label row is centred inside the card.
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            ImmutableIcon(
                icon, Modifier.size(24.dp),
                tint = FebBoxTheme.colors.primaryText
            )
            Spacer(Modifier.width(16.dp))
            BodyText(title)
        }
    }
}
