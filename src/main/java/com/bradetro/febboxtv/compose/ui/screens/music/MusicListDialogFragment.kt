package com.bradetro.febboxtv.compose.ui.screens.music

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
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
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.base.BaseComposeDialogFragment
import com.bradetro.febboxtv.compose.model.music.MusicList
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.common.PagingLazyVerticalGrid
import com.bradetro.febboxtv.compose.vm.music.MusicListViewModel
import com.bradetro.febboxtv.utils.activity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MusicListDialogFragment: Hilt_MusicListDialogFragment() {

    companion object {
        private const val GRID_CELLS = 5
        private const val MUSIC_LIST_DETAIL_TAG = "MusicListDetailFragment"

        /**
         * The lint check is suppressed because this Unit-returning composable keeps a lowercase
         * name.
         */
        @SuppressLint("ComposableNaming")
        @Composable
        private fun buildSurfaceContent(
            musicLists: LazyPagingItems<MusicList>,
            context: Context
        ) {
            Surface(
                modifier = Modifier.fillMaxSize()
            ) {
                buildListContent(musicLists, context)
            }
        }

        @Composable
        private fun BoxScope.buildListContent(
            musicLists: LazyPagingItems<MusicList>,
            context: Context,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                val surfaceTint = MaterialTheme.colorScheme.surfaceTint
                // The header band is fixed at 80dp, and its title is centred vertically at the
                // start edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(surfaceTint)
                        .height(80.dp)
                        .padding(horizontal = 20.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = stringResource(id = R.string.album),
                        modifier = Modifier.align(Alignment.CenterStart),
                        color = FebBoxTheme.colors.primaryText,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                // The grid always has five columns, whatever the screen width. Rows and columns
                // are spaced 16dp apart, inside 20dp of padding.
                PagingLazyVerticalGrid(
                    items = musicLists,
                    columns = GridCells.Fixed(GRID_CELLS),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    contentPadding = PaddingValues(20.dp)
                ) {
                    buildMusicListItem(context, it)
                }
            }
        }

        @SuppressLint("ComposableNaming")
        @Composable
        private fun LazyGridItemScope.buildMusicListItem(
            context: Context,
            musicList: MusicList
        ) {
            // Only a custom cover uses the list's own cover image
            val coverUrl = musicList.run {
                // A custom cover with a null cover becomes an empty string, and a non-custom list
                // always gets an empty string, so the item falls back to the images.
                if (customCover == 1) cover ?: "" else ""
            }
            // Null images or a null name become empty values, so the item never receives null.
            val coverUrls = musicList.images ?: emptyList()
            val name = musicList.name ?: ""
            val isCustomCover = musicList.customCover == 1
            // The count is passed twice: once to pick the plural form and once as the format
            // argument. For example, 1 picks the singular form and prints "1".
            val musicCount = pluralStringResource(
                id = R.plurals.paged_music_list_music_count,
                count = musicList.musicCount,
                musicList.musicCount
            )
            // The click lambda is remembered per list and context, so recomposition reuses the
            // same instance instead of allocating a new one for every visible grid cell.
            MusicHomeMusicListItem(
                coverUrl = coverUrl,
                coverUrls = coverUrls,
                itemName = name,
                itemDesc = musicCount,
                isCustomCover = isCustomCover,
                modifier = Modifier.fillMaxWidth(),
                onClick = remember(musicList, context) {
                    { musicList.showMusicListDetail(context) }
                }
            )
        }

        private fun MusicList.showMusicListDetail(context: Context) {
            val fragment = MusicListDetailFragment.newInstance(this)
            // When the context does not resolve to an activity, or that activity has no fragment
            // manager, the click does nothing and no detail dialog appears.
            context.activity?.supportFragmentManager?.let {
                // Each detail dialog is shown under this fixed tag.
                fragment.show(it, MUSIC_LIST_DETAIL_TAG)
            }
        }
    }

    @Composable
    override fun OnContent() {
        val musicListViewModel = hiltViewModel<MusicListViewModel>()
        // The pager is collected here, so page loading follows this dialog's composition. The view
        // model comes from Hilt, so paging state can survive recomposition.
        val musicLists = musicListViewModel.pager.collectAsLazyPagingItems()
        val context = LocalContext.current
        FebBoxTheme {
            buildSurfaceContent(musicLists, context)
        }
    }

}
