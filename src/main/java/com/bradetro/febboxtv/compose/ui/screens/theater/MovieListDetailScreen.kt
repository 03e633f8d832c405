/*
 * Shows one movie list on a TV screen, with an info panel on the left and a paged poster grid on
 * the right. MovieListDetailScreen gets its view model from Hilt, shows a full-screen spinner
 * while refresh is true and otherwise reads uiState. The name, count, collect flag and description
 * go to LeftContent, and its favorite button calls toggleCollect. The paging flow in uiState feeds
 * the grid, and each card opens its media detail through toMediaDetail.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.LoadingDialogContainer
import com.bradetro.febboxtv.compose.ui.composables.common.BodySecondText
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.MediaItemCard
import com.bradetro.febboxtv.compose.ui.composables.common.PagingLazyVerticalGrid
import com.bradetro.febboxtv.compose.util.toMediaDetail
import com.bradetro.febboxtv.compose.vm.MovieListDetailViewModel

@Composable
fun MovieListDetailScreen() {
    val movieListDetailViewModel = hiltViewModel<MovieListDetailViewModel>()
    Surface(modifier = Modifier.fillMaxSize()) {
        // Dismissing the loading dialog clears the view model's loading flag directly, so the
        // dialog closes even if no load has finished.
        LoadingDialogContainer(movieListDetailViewModel.loading, { movieListDetailViewModel.loading = false }, Modifier.fillMaxSize()) {
            // Since uiState is only collected in the else branch, nothing reads the list while
            // refresh is true.
            if (movieListDetailViewModel.refresh) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(modifier = Modifier.size(40.dp), color = MaterialTheme.colorScheme.primary, strokeWidth = 4.dp)
                }
            }else{
                // The context is read here in composable scope because the card click lambda below
                // is not composable and cannot read LocalContext itself.
                val context = LocalContext.current
                val uiState by movieListDetailViewModel.uiState.collectAsStateWithLifecycle()
                // Requires uiState.list to be non-null whenever refresh is false, because the
                // non-null assertion throws otherwise.
                val items = uiState.list!!.collectAsLazyPagingItems()

                Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // The favorite icon follows uiState.collect, so after toggleCollect it changes
                    // only once the view model emits a new state.
                    LeftContent(uiState.name, totalCount =  uiState.totalCount, isFavorite = uiState.collect, subtitle =  uiState.desc, onClick = { movieListDetailViewModel.toggleCollect() }, modifier = Modifier
                        .width(250.dp)
                        .fillMaxHeight())

                    // The key uses peek, which unlike get does not trigger a page load. Slots that
                    // are not loaded yet get "placeholder_$index" keys, for example
                    // "placeholder_5", so they stay distinct from loaded keys. GridCells.Adaptive
                    // fits as many columns of at least 120dp as the width allows. A card with no
                    // poster gets an empty string, and the rating is passed as text.
                    PagingLazyVerticalGrid(
                        items = items,
                        columns = GridCells.Adaptive(minSize = 120.dp),
                        contentPadding = PaddingValues(24.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        key = { index -> items.peek(index)?.key ?: "placeholder_$index" },
                        modifier = Modifier.fillMaxSize(),
                        itemContent = { item ->
                            MediaItemCard(
                                kind = item.type,
                                poster = item.poster ?: "",
                                imdbRating = item.rating.toString(),
                                onClick = { item.toMediaDetail(context) },
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun LeftContent(
    title: String,
    totalCount: Int,
    isFavorite: Boolean,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Background is applied before padding, so the container color also fills the 24dp and 30dp
    // padded border.
    Column(
        modifier = modifier
            .background(FebBoxTheme.colors.container)
            .padding(horizontal = 24.dp, vertical = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = title, color = FebBoxTheme.colors.primaryText, fontSize = 20.sp, fontWeight = FontWeight.Bold)

        Spacer(modifier = Modifier.height(16.dp))

        // Count followed by its plural label, e.g. "13 Videos"
        BodySecondText(text = "$totalCount ${pluralStringResource(R.plurals.mv_videos_btn_title, totalCount)}")

        Spacer(modifier = Modifier.height(16.dp))

        // The drawable is chosen from isFavorite on each recomposition, and a click only forwards
        // to onClick. The 20dp icon sits centered in the 50dp card.
        CardContainer(modifier = Modifier.size(50.dp), onClick = onClick, content = {
            Icon(
                painter = painterResource(if (isFavorite) R.drawable.icon_favorite_selected else R.drawable.icon_favorite_default),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(alignment = Alignment.Center),
            )
        })

        Spacer(modifier = Modifier.height(12.dp))

        // The description comes last, after a 12dp gap below the favorite button.
        BodyText(text = subtitle)
    }
}
