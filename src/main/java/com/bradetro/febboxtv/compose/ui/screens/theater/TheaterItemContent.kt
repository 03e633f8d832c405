/*
 * Renders one row of the theater home lazy list. The item at the given index is matched by its
 * runtime type to a row composable, and each row gets click-handler objects built from the stored
 * context. The play handlers also take viewModel, and some handlers take the row item itself. An
 * index outside items throws, and any subtype that is not listed draws nothing.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradetro.febboxtv.compose.model.BaseTheaterHomeItem
import com.bradetro.febboxtv.compose.model.TheaterHomeFestivalItem
import com.bradetro.febboxtv.compose.model.TheaterHomeGenreItem
import com.bradetro.febboxtv.compose.model.TheaterHomeMediaItem
import com.bradetro.febboxtv.compose.model.TheaterHomeRecentItem
import com.bradetro.febboxtv.compose.model.TheaterHomeTitleItem
import com.bradetro.febboxtv.compose.model.TheaterHomeWatchAgainItem
import com.bradetro.febboxtv.compose.model.TheaterMovieListItem
import com.bradetro.febboxtv.view.page.theater.TheaterViewModel

class TheaterItemContent(
    private val items: List<BaseTheaterHomeItem>,
    private val context: Context,
    private val viewModel: TheaterViewModel
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Each branch reads items[index] again and casts it to the type just matched, so those
        // casts hold as long as the list does not change between the reads.
        when (items[index]) {
            is TheaterHomeTitleItem -> {
                TitleItem(
                    title = (items[index] as TheaterHomeTitleItem).title,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            is TheaterMovieListItem -> {
                // New handler objects are created every time this item recomposes; moreClick
                // receives the whole row item, not one entry of list.
                MovieListItem(
                    list = (items[index] as TheaterMovieListItem).list,
                    itemClick = OpenMovieListDetail(context),
                    moreClick = OpenMovieListType(items[index], context),
                    modifier = Modifier.fillMaxWidth()
                )
            }

            is TheaterHomeRecentItem -> {
                // The recent and watch-again rows share ContinuePlayItem and differ only in their
                // four handlers and in the watchAgain flag, which is false here.
                ContinuePlayItem(
                    list = (items[index] as TheaterHomeRecentItem).list,
                    playClick = RecentItemPlayClick(viewModel, context),
                    openClick = RecentItemOpenClick(context),
                    moreClick = ContinueMediaListClick(context, items[index]),
                    watchAgain = false,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            is TheaterHomeGenreItem -> {
                GenreItem(
                    list = (items[index] as TheaterHomeGenreItem).list,
                    itemClick = GenreMediaListClick(context)
                )
            }

            is TheaterHomeMediaItem -> {
                // detailClick receives the IMDBInfo entries of list, while moreClick is bound to
                // the row item itself.
                MediaItem(
                    list = (items[index] as TheaterHomeMediaItem).list,
                    detailClick = MediaDetailClick(context),
                    moreClick = MediaMoreListClick(items[index], context)
                )
            }

            is TheaterHomeFestivalItem -> {
                FestivalItem(
                    list = (items[index] as TheaterHomeFestivalItem).list,
                    itemClick = FestivalMediaListClick(context, items[index])
                )
            }

            is TheaterHomeWatchAgainItem -> {
                // Watch-again variant of ContinuePlayItem, with watchAgain set to true and
                // moreClick bound to this row item.
                ContinuePlayItem(
                    list = (items[index] as TheaterHomeWatchAgainItem).list,
                    playClick = ResumeMediaClick(viewModel, context),
                    openClick = OpenMediaDetail(context),
                    moreClick = OpenWatchAgainList(context, items[index]),
                    watchAgain = true,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            else -> {}
        }
    }
}
