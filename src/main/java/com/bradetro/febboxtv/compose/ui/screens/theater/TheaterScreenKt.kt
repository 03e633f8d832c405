/*
 * Builds the theater home screen: TheaterScreen collects a list of rows from TheaterViewModel and
 * lays them out in a vertical lazy list, passing each row to TheaterItemContent. Each row
 * composable here renders one horizontal lazy list of a single item type, with shared 16dp edge
 * padding and spacing. Three of them append a trailing more card once their list reaches a size
 * threshold. The view model's loading and refreshing flags drive a loading dialog wrapper and an
 * inline spinner, and dismissing the dialog clears loading.
 */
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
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
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.LoadingDialogContainer
import com.bradetro.febboxtv.compose.ui.composables.common.MediaMoreContentCard
import com.bradetro.febboxtv.compose.ui.composables.common.MoreCard
import com.bradetro.febboxtv.model.IMDBInfo
import com.bradetro.febboxtv.view.page.theater.TheaterViewModel

@Composable
fun TheaterScreen() {
    val context = LocalContext.current
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so
    // recompositions reuse the same TheaterViewModel rather than creating a new one.
    val viewModel = hiltViewModel<TheaterViewModel>()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // row list stops updating while the screen is in the background.
    val homeData by viewModel.homeData.collectAsStateWithLifecycle()
    Surface(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Dismissal writes false into viewModel.loading from the UI side, so the next
        // recomposition reads false and hides the dialog.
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
                // The spinner sits inside the Column above the list, so while refreshing it pushes
                // the LazyColumn down by its 40dp height.
                if (viewModel.refreshing) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.CenterHorizontally),
                        color = MaterialTheme.colorScheme.primary,
                        strokeWidth = 4.dp
                    )
                }

                // Item keys must be unique across homeData: two rows sharing both serviceType and
                // class produce the same string, which LazyColumn rejects. contentType by type
                // lets rows of the same type reuse composition while scrolling.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentPadding = PaddingValues(top = 0.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Each row is drawn by TheaterItemContent, which picks the row composable and its
                    // click handlers from the item's class.
                    items(
                        count = homeData.size,
                        // Key combines the service type with the concrete item class
                        key = { index ->
                            "${homeData[index].serviceType}${homeData[index]::class.simpleName}"
                        },
                        contentType = { index -> homeData[index].type }
                    ) { index ->
                        TheaterItemContent(homeData, context, viewModel)(this, index)
                    }
                }
            }
        }
    }
}

@Composable
internal fun TitleItem(
    title: String,
    modifier: Modifier = Modifier
) {
    // The 16dp horizontal padding matches the start contentPadding of the row lists below, so a
    // title lines up with the first card of its row.
    Text(
        modifier = modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
        text = title,
        color = FebBoxTheme.colors.primaryText,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
internal fun MediaItem(
    list: List<IMDBInfo>,
    detailClick: (IMDBInfo) -> Unit,
    moreClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
    ) {
        // Each IMDBInfo key must be unique within list, and the card content is looked up from
        // list and index.
        itemsIndexed(list, key = { _, item -> item.key }) { index, mData ->
            MediaItemIndexedContent(list, detailClick)(this, index, currentComposer, 0)
        }
        // The more card appears only at 15 or more items: 14 items render 14 cards, while 15
        // render 15 cards plus the more card. The size check also keeps list.first() from throwing
        // on an empty list.
        if (list.size >= 15) {
            val firstItem = list.first()
            item {
                // aspectRatio is width over height, so 145dp at 0.66 gives a card about 220dp
                // tall.
                MediaMoreContentCard(firstItem.type, moreClick, Modifier.width(145.dp).aspectRatio(0.66f))
            }
        }
    }
}

@Composable
internal fun MovieListItem(
    list: List<MovieList>,
    itemClick: (MovieList) -> Unit,
    moreClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
    ) {
        // Rows are keyed by uuid, so duplicate uuids within one list would clash.
        itemsIndexed(list, key = { _, item -> item.uuid }) { index, mData ->
            MovieListItemIndexedContent(list, itemClick)(this, index, currentComposer, 0)
        }
        // The threshold here is 10 rather than 15: a list of 10 gets the MoreCard as its eleventh
        // entry.
        if (list.size >= 10) {
            val firstItem = list.first()
            item {
                // At 200dp wide and a ratio of 2.27, the card is about 88dp tall. Unlike the media
                // rows, MoreCard receives no item type.
                MoreCard(moreClick, Modifier.width(200.dp).aspectRatio(2.27f))
            }
        }
    }
}

@Composable
internal fun FestivalItem(
    list: List<MediaFestival>,
    itemClick: (MediaFestival) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
    ) {
        // No trailing more card is appended here at any list size, and festivals are keyed by
        // item.key.
        itemsIndexed(list, key = { _, item -> item.key }) { index, mData ->
            FestivalItemContent(list, itemClick)(this, index)
        }
    }
}

@Composable
internal fun GenreItem(
    list: List<MovieGenre>,
    itemClick: (MovieGenre) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
    ) {
        // Genres are keyed by name, so two genres with the same name in one list would clash.
        itemsIndexed(list, key = { _, item -> item.name }) { index, mData ->
            GenreItemContent(list, itemClick)(this, index)
        }
    }
}

@Composable
internal fun ContinuePlayItem(
    list: List<IMDBInfo>,
    playClick: (IMDBInfo) -> Unit,
    openClick: (IMDBInfo) -> Unit,
    moreClick: () -> Unit,
    watchAgain: Boolean,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
    ) {
        // The same watchAgain flag is passed to every item's content, so it applies to the whole
        // row.
        itemsIndexed(list, key = { _, item -> item.key }) { index, mData ->
            ContinuePlayItemContent(list, watchAgain, playClick, openClick)(this, index)
        }
        // This uses the same 15-item threshold as MediaItem.
        if (list.size >= 15) {
            val firstItem = list.first()
            item {
                // At 220dp wide and 16:9, the card is 123.75dp tall, matching the shape of a video
                // frame rather than a poster.
                MediaMoreContentCard(firstItem.type, moreClick, Modifier.width(220.dp).aspectRatio(16f / 9f))
            }
        }
    }
}
