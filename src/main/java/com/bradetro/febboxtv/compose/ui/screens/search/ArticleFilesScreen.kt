/*
 * A single composable renders the screen from one ArticleFilesViewModel state snapshot, which
 * feeds both the header row and the grid. State is collected with lifecycle awareness, so updates
 * stop while the screen is below STARTED and resume afterwards. Each card's click hands the link's
 * fields to ShareLinkFilesActivity.start, using the context captured during composition.
 */
package com.bradetro.febboxtv.compose.ui.screens.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.LabelText
import com.bradetro.febboxtv.compose.ui.composables.common.UserAvatar
import com.bradetro.febboxtv.compose.vm.ArticleFilesViewModel
import com.bradetro.febboxtv.view.activity.ShareLinkFilesActivity

/**
 * The share links of one article: the channel's avatar, name and post time above a grid of the
 * shared folders and files; a card opens that share's files.
 */
@Composable
fun ArticleFilesScreen() {
    // hiltViewModel resolves the view model from the current ViewModelStoreOwner, so
    // recompositions reuse the same instance and its state.
    val viewModel: ArticleFilesViewModel = hiltViewModel()
    // Delegating with `by` makes each uiState read a state read, so a new state recomposes both
    // the header and the grid.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Read during composition because the click lambdas run outside it, where LocalContext cannot
    // be read.
    val context = LocalContext.current

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The avatar is fixed at 32dp, so the header height does not depend on the loaded
                // image.
                UserAvatar(name = uiState.channelName, imageUrl = uiState.avatar, modifier = Modifier.size(32.dp))
                Spacer(modifier = Modifier.width(10.dp))
                // maxLines = 1 keeps a long channel name on one line, level with the avatar.
                BodyText(text = uiState.channelName, maxLines = 1)
                Spacer(modifier = Modifier.width(16.dp))
                LabelText(text = uiState.time, maxLines = 1)
            }
            // Always four columns, whatever the width. For example, on a 960dp-wide grid,
            // subtracting 2×20dp padding and 3×16dp gaps leaves (960−40−48)/4 = 218dp per card.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Items have no key, so they are tracked by position. A card counts as a folder
                // only when is_dir equals 1, and a null key, password, fid or name reaches the
                // activity as an empty string.
                items(uiState.list) { link ->
                    FileItem(
                        isDir = link.is_dir == 1,
                        name = link.file_name.orEmpty(),
                        thumb = link.thumb.orEmpty(),
                        onClick = {
                            ShareLinkFilesActivity.start(
                                context,
                                link.key.orEmpty(),
                                link.password.orEmpty(),
                                link.fid.orEmpty(),
                                link.file_name.orEmpty()
                            )
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
