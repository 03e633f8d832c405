/*
 * Draws one entry of the music home feed, choosing how to draw it from the entry's concrete model
 * type. Title entries are drawn directly, and every other known type becomes a horizontal LazyRow
 * whose items come from a separate row-content builder. Each builder is cached with remember,
 * keyed on the inputs it was built from, so recomposing the same entry reuses it. The recommend
 * and recent rows also share a focus scheme. A remembered FocusRequester goes to the row content,
 * a remembered flag is kept in step by onFocusChanged, and onEnter redirects focus that comes from
 * outside the row to that requester.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeAlbumsItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeArtistsItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeDiscoveryItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeMusicListItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeNormalItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeRecentItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeRecommendItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeRecommendTitleItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeTagItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeTagTitleItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeTitleItem
import com.bradetro.febboxtv.model.FileItem

/**
 * Holds the feed list that the caller indexes into, plus a context and a file-click callback for
 * the row builders. Only the recent row receives fileItemClick.
 */
class MusicScreenItemContent(
    private val items: List<Any?>,
    private val context: Context,
    private val fileItemClick: (FileItem, String) -> Unit
) {
    /**
     * Called once per list position. The with block puts the LazyItemScope receiver in scope. The
     * type checks run in order and the first match wins. An entry that matches none of the types
     * draws nothing and takes no space.
     */
    @Composable
    fun invoke(item: LazyItemScope, index: Int) {
        with(item) {
            // Every entry must be a BaseMusicHomeItem. A null or any other type makes this cast
            // throw before any branch runs.
            val data = items[index] as BaseMusicHomeItem
            if (data is MusicHomeTitleItem) {
                TitleItem(
                    s = data.title,
                    modifier = Modifier.fillMaxWidth()
                )
            } else if (data is MusicHomeRecommendTitleItem) {
                // The click handler comes from data.fansLikeTitleClick and is made once for each
                // (context, data) pair, not on every recomposition.
                FansLikeTitleItem(
                    s1 = data.thumb,
                    s2 = data.title,
                    onClick = remember(context, data) { data.fansLikeTitleClick(context = context) },
                    modifier = Modifier
                )
            } else if (data is MusicHomeTagTitleItem) {
                // A tag title is drawn the same way as a plain title, with only its title text.
                TitleItem(
                    s = data.title,
                    modifier = Modifier.fillMaxWidth()
                )
            } else if (data is MusicHomeRecommendItem) {
                // This scroll state also drives the snap fling below, so a fling always settles
                // with an item aligned to the row's start.
                val lazyListState = rememberLazyListState()
                val configuration = LocalConfiguration.current
                val screenWidthDp = configuration.screenWidthDp
                // The width is a third plus an eighth of the screen width, using integer division.
                // For example, 960 dp gives 320 + 120 = 440 dp, and 1000 dp gives 333 + 125 = 458
                // dp.
                val width = (screenWidthDp / 3 + screenWidthDp / 8).dp
                // 记录列表的焦点请求器
                val focusRequester = remember { FocusRequester() }
                // 标记一行列表是否获得焦点
                val itemIsFocused = remember { mutableStateOf(false) }
                // The focus modifiers are remembered without keys because the requester and the
                // flag they capture are themselves remembered and stay the same across
                // recompositions. onFocusChanged sets the flag whenever any card in the row holds
                // focus. While the flag is false, entering the row sends focus to the requester.
                LazyRow(
                    state = lazyListState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusProperties(remember { rowFocusProperties(focusRequester, itemIsFocused) })
                        .onFocusChanged(remember { rowFocusChanged(itemIsFocused) }),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    flingBehavior = rememberSnapFlingBehavior(lazyListState, SnapPosition.Start),
                    content = remember(data, context, width) {
                        // This builder gets the width as a plain Float through width.value, while
                        // the recent row builder gets the Dp itself.
                        RecommendRowBuilder(
                            data,
                            context,
                            width.value,
                            focusRequester,
                        )
                    }
                )
            } else if (data is MusicHomeRecentItem) {
                // This is built like the recommend row, with its own scroll state, requester and
                // focus flag, so the two rows never share focus targets.
                val lazyListState = rememberLazyListState()
                val configuration = LocalConfiguration.current
                val screenWidthDp = configuration.screenWidthDp
                val width = (screenWidthDp / 3 + screenWidthDp / 8).dp
                // 记录列表的焦点请求器
                val focusRequester = remember { FocusRequester() }
                // 标记一行列表是否获得焦点
                val itemIsFocused = remember { mutableStateOf(false) }
                LazyRow(
                    state = lazyListState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusProperties(remember { rowFocusProperties(focusRequester, itemIsFocused) })
                        .onFocusChanged(remember { rowFocusChanged(itemIsFocused) }),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    flingBehavior = rememberSnapFlingBehavior(lazyListState, SnapPosition.Start),
                    content = remember(data, width, fileItemClick, context) {
                        // fileItemClick is one of the remember keys, so passing a new callback
                        // instance rebuilds the row content.
                        RecentRowContent(
                            data,
                            width,
                            focusRequester,
                            fileItemClick,
                            context
                        )
                    }
                )
            } else if (data is MusicHomeNormalItem) {
                // The normal row has no content padding, tighter 8 dp spacing and no focus
                // handling. Its content is keyed only on the entry.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = remember(data) { NormalRowContent(data) }
                )
            } else if (data is MusicHomeTagItem) {
                // The tag, albums, discovery, music-list and artist rows use the same layout: 16
                // dp side padding and 16 dp gaps. The content is rebuilt only when the entry or
                // the context changes.
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    modifier = Modifier.fillMaxWidth(),
                    content = remember(data, context) {
                        MusicTagRowLambda(
                            item = data,
                            context = context,
                        )
                    }
                )
            } else if (data is MusicHomeAlbumsItem) {
                // The albums entry goes to its own row builder along with the context.
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    modifier = Modifier.fillMaxWidth(),
                    content = remember(data, context) { MusicHomeAlbumsRowContent(data, context) }
                )
            } else if (data is MusicHomeDiscoveryItem) {
                // The discovery entry goes to its own row builder along with the context.
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    modifier = Modifier.fillMaxWidth(),
                    content = remember(data, context) { DiscoveryRowContent(data, context) }
                )
            } else if (data is MusicHomeMusicListItem) {
                // The music-list entry goes to its own row builder along with the context.
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    modifier = Modifier.fillMaxWidth(),
                    content = remember(data, context) { MusicListRowContent(data, context) }
                )
            } else if (data is MusicHomeArtistsItem) {
                // The artists entry goes to its own row builder along with the context.
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    modifier = Modifier.fillMaxWidth(),
                    content = remember(data, context) { ArtistRowBuilder(data, context) }
                )
            }
        }
    }
}

/** Focus entering a row from outside lands on the row's first card; moves inside the row stay. */
internal fun rowFocusProperties(
    first: FocusRequester,
    rowFocused: MutableState<Boolean>
): FocusProperties.() -> Unit = {
    onEnter = { if (!rowFocused.value) first.requestFocus() }
}

/** Keeps the row's "focus is inside" flag up to date. */
internal fun rowFocusChanged(rowFocused: MutableState<Boolean>): (FocusState) -> Unit =
    { rowFocused.value = it.hasFocus }
