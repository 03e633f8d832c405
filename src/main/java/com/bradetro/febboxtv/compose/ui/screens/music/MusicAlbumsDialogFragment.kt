/*
 * Shows a full-screen list of music albums as a paged grid under a title bar, and opens a detail
 * fragment for whichever album is clicked. The Hilt-provided view model supplies a pager. Its
 * pages are collected into lazy paging items that feed a five-column grid. Each cell's click
 * handler builds the detail fragment and shows it through the hosting activity's fragment manager.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.model.music.MusicAlbum
import com.bradetro.febboxtv.compose.ui.composables.common.PagingLazyVerticalGrid
import com.bradetro.febboxtv.compose.vm.music.MusicAlbumsViewModel
import com.bradetro.febboxtv.utils.getActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt's entry-point annotation pairs with the Hilt_ base class extended here, which is what lets
 * hiltViewModel below resolve MusicAlbumsViewModel.
 */
@AndroidEntryPoint
class MusicAlbumsDialogFragment: Hilt_MusicAlbumsDialogFragment(){

    /**
     * Builds the screen: an 80dp title bar stacked above the album grid, both inside the app
     * theme.
     */
    @Composable
    override fun OnContent() {
        // hiltViewModel returns the same instance across recompositions, so the pager and its
        // loaded pages are not rebuilt each time this runs.
        val viewModel = hiltViewModel<MusicAlbumsViewModel>()
        // The grid recomposes as new pages arrive or reload, because it reads from these lazy
        // paging items.
        val list = viewModel.pager.collectAsLazyPagingItems()
        // Read here because a composition local can only be read during composition, not inside
        // the click lambda that later uses it.
        val context = LocalContext.current
        FebBoxTheme {
            Surface(
                modifier = Modifier.fillMaxSize()
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.surfaceTint)
                            .height(80.dp)
                            .padding(horizontal = 20.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Centered vertically in the 80dp bar by its own align modifier, even
                        // though the Box's default alignment is TopStart.
                        Text(
                            modifier = Modifier.align(Alignment.CenterStart),
                            text = stringResource(id = R.string.music_albums_title),
                            color = FebBoxTheme.colors.primaryText,
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // Null album fields fall back to an empty string, an empty list or a count of
                    // 0, so a partial album still renders. A null songCount therefore picks the
                    // plural form for 0. GridCells.Fixed(5) splits the width into five equal
                    // cells, and each card inside is 150dp wide.
                    PagingLazyVerticalGrid(
                        items = list,
                        columns = GridCells.Fixed(5),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        contentPadding = PaddingValues(20.dp)
                    ) { album ->
                        com.bradetro.febboxtv.compose.ui.composables.MusicAlbum(
                            poster = album.cover ?: "",
                            name = album.title ?: "",
                            desc = pluralStringResource(
                                id = R.plurals.music_albums_subtitle,
                                count = album?.songCount ?: 0,
                                album?.songCount ?: 0
                            ),
                            images = album.images ?: listOf(),
                            autoClear = album.customCover == 1,
                            onClick = remember(album, context) {
                                {
                                    // The handler is remembered per album and context, so a
                                    // recycled cell showing a different album gets a fresh lambda.
                                    val fragment = MusicAlbumsDetailFragment.newInstance(album)
                                    // Only shown when the context belongs to an activity
                                    context.getActivity()?.supportFragmentManager?.let {
                                        // Shown under this tag in the activity's fragment manager.
                                        fragment.show(it, "MusicAlbumsDetailFragment")
                                    }
                                }
                            },
                            modifier = Modifier.width(150.dp)
                        )
                    }
                }
            }
        }
    }

}
