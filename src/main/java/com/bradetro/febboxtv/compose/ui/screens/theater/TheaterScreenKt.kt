package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.bradetro.febboxtv.compose.model.MediaFestival
import com.bradetro.febboxtv.compose.model.MovieGenre
import com.bradetro.febboxtv.compose.model.MovieList
import com.bradetro.febboxtv.compose.model.BaseTheaterHomeItem
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.LoadingDialogContainer
import com.bradetro.febboxtv.compose.ui.composables.common.MediaMoreContentCard
import com.bradetro.febboxtv.compose.ui.composables.common.MoreCard
import com.bradetro.febboxtv.model.IMDBInfo
import com.bradetro.febboxtv.view.page.theater.TheaterViewModel

@Composable
fun TheaterScreen() {
    val context = LocalContext.current
    val viewModel = hiltViewModel<TheaterViewModel>()
    val homeData by viewModel.homeData.collectAsStateWithLifecycle()
    Surface(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Cancelling only clears the loading flag shown here; nothing in this screen stops the
        // work that set it.
        LoadingDialogContainer(
            showDialog = viewModel.loading,
            onDismissRequest = { viewModel.loading = false },
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The spinner sits above the list in the same Column, so while refreshing it
                // pushes the list down rather than covering it.
                if (viewModel.refreshing) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.CenterHorizontally),
                        color = MaterialTheme.colorScheme.primary,
                        strokeWidth = 4.dp
                    )
                }

                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentPadding = PaddingValues(top = 0.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    items(
                        items = homeData,
                        // Key combines the service type with the concrete item class
                        key = { item ->
                            "${item.serviceType}${item::class.simpleName}"
                        },
                        contentType = { item -> item.type }
                    ) { theaterHomeItem ->
                        when (theaterHomeItem) {
                            is TheaterHomeItem.EmptyItem -> {}
                            is TheaterHomeItem.TextItem -> {
                                TitleItem(
                                    text = theaterHomeItem.text,
                                )
                            }

                            is TheaterHomeItem.MediaItem -> {
                                MediaItem(
                                    list = theaterHomeItem.data,
                                    onItemClick = { imdb -> viewModel.onMediaClick(imdb) },
                                    onMoreClick = { viewModel.onMoreClick2(theaterHomeItem.serviceType, null, null) }
                                )
                            }

                            is TheaterHomeItem.MovieListItem -> {
                                MovieListItem(
                                    list = theaterHomeItem.data,
                                    onItemClick = { movieList -> viewModel.onMovieListClick(movieList) },
                                    onMoreClick = { viewModel.onMoreClick2(theaterHomeItem.serviceType, null, null) }
                                )
                            }

                            is TheaterHomeItem.FestivalItem -> {
                                // Festival rows have no "more" card, and clicking a festival goes
                                // to the service's listing filtered by that festival rather than
                                // to a detail page.
                                FestivalItem(
                                    list = theaterHomeItem.data,
                                    onItemClick = { festival ->
                                        viewModel.onMoreClick3(
                                            theaterHomeItem.serviceType,
                                            festival
                                        )
                                    },
                                )
                            }

                            is TheaterHomeItem.GenreItem -> {
                                // Genre rows also have no "more" card; clicking a genre opens the
                                // service's listing for that genre.
                                GenreItem(
                                    list = theaterHomeItem.data,
                                    onItemClick = { genre ->
                                        viewModel.onMoreClick(
                                            theaterHomeItem.serviceType,
                                            genre
                                        )
                                    }
                                )
                            }

                            is TheaterHomeItem.ContinuePlayItem -> {
                                // The "more" action here leaves the view model and jumps straight
                                // to the continue-watching screen through the context captured
                                // above.
                                ContinuePlayItem(
                                    list = theaterHomeItem.data,
                                    onItemClick = { item -> viewModel.onContinuePlay(item) },
                                    onItemFocus = { item -> viewModel.onItemFocus(item) },
                                    showProgress = viewModel.mShowVideoProgress,
                                    onMoreClick = {
                                        jump2ContinueWatching(context)
                                    }
                                )
                            }
                        }
                    }

                }
            }
        }
    }
}

@Composable
private fun TitleItem(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        modifier = modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
        text = text,
        color = FebBoxTheme.colors.primaryText,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
private fun MediaItem(
    list: List<IMDBInfo>,
    onItemClick: (IMDBInfo) -> Unit,
    onMoreClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
    ) {
        itemsIndexed(list, key = { _, item -> item.key }) { index, mData ->
            mediaItemContent(list, onItemClick, index, mData)
        }
        // The "more" card only appears once the row holds at least 15 items; a row of 14 or fewer
        // shows no entry point to the full list. Checking size first also keeps list.first() from
        // throwing on an empty list.
        if (list.size >= 15) {
            // The whole row is labelled with the first entry's type, so a row that mixes types
            // gets a "more" card for only one of them.
            val firstItem = list.first()
            item {
                // The 0.66 aspect ratio gives a card about 145 x 220 dp, which matches a portrait
                // poster.
                MediaMoreContentCard(firstItem.type, onMoreClick, Modifier.width(145.dp).aspectRatio(0.66f))
            }
        }
    }
}

@Composable
private fun MovieListItem(
    list: List<MovieList>,
    onItemClick: (MovieList) -> Unit,
    onMoreClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
    ) {
        itemsIndexed(list, key = { _, item -> item.uuid }) { index, mData ->
            movieListItemContent(list, onItemClick, index, mData)
        }
        // Movie lists use a lower threshold of 10 before the "more" card is added; the same size
        // check keeps list.first() from running on an empty list.
        if (list.size >= 10) {
            val firstItem = list.first()
            item {
                // The 2.27 ratio gives a card about 200 x 88 dp, a wide banner.
                MoreCard(onMoreClick, Modifier.width(200.dp).aspectRatio(2.27f))
            }
        }
    }
}

@Composable
private fun FestivalItem(
    list: List<MediaFestival>,
    onItemClick: (MediaFestival) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
    ) {
        itemsIndexed(list, key = { _, item -> item.key }) { index, mData ->
            festivalItemContent(list, onItemClick, index, mData)
        }
    }
}

@Composable
private fun GenreItem(
    list: List<MovieGenre>,
    onItemClick: (MovieGenre) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
    ) {
        // Genres are keyed by name, so two genres with the same name in one row would collide.
        itemsIndexed(list, key = { _, item -> item.name }) { index, mData ->
            genreItemContent(list, onItemClick, index, mData)
        }
    }
}

@Composable
private fun ContinuePlayItem(
    list: List<IMDBInfo>,
    onItemClick: (IMDBInfo) -> Unit,
    onItemFocus: (IMDBInfo) -> Unit,
    onMoreClick: () -> Unit,
    showProgress: Boolean,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
    ) {
        // Items are keyed by item.key, so duplicate keys within one row would crash LazyRow; each
        // row's data must hold unique keys.
        itemsIndexed(list, key = { _, item -> item.key }) { index, mData ->
            continuePlayItemContent(list, showProgress, onItemClick, onItemFocus, index, mData)
        }
        // Same 15-item threshold as the media row; the card's type comes from the first entry, so
        // this row assumes every entry shares that entry's type.
        if (list.size >= 15) {
            val firstItem = list.first()
            item {
                // The 16:9 ratio gives a card about 220 x 124 dp, a video thumbnail that matches
                // continue-play tiles.
                MediaMoreContentCard(firstItem.type, onMoreClick, Modifier.width(220.dp).aspectRatio(16f / 9f))
            }
        }
    }
}
