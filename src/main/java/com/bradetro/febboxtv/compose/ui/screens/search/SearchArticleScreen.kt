/*
 * Shows article search results from an injected view model as a two-column grid, or a centered
 * spinner while the model's refresh flag is true. Each result becomes a fixed-height card whose
 * null text fields are replaced with empty strings before display. Clicking a card opens
 * ArticleFilesActivity with that article's avatar, username, add time and share links.
 */
package com.bradetro.febboxtv.compose.ui.screens.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.LabelText
import com.bradetro.febboxtv.compose.ui.composables.common.UserAvatar
import com.bradetro.febboxtv.compose.vm.SearchArticleViewModel
import com.bradetro.febboxtv.view.activity.ArticleFilesActivity

@Composable
fun SearchArticleScreen() {
    val model = hiltViewModel<SearchArticleViewModel>()
    // The list is collected with lifecycle awareness, and reading its value inside the grid makes
    // the grid recompose when the view model emits a new list.
    val listState = model.articleList.collectAsStateWithLifecycle()
    // The context is read here because the onClick lambda below is not composable and cannot read
    // composition locals itself.
    val context = LocalContext.current

    Surface(modifier = Modifier.fillMaxSize()) {
        // The spinner replaces the grid entirely, so no stale results are shown while refreshing.
        if (model.refresh) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 4.dp
                )
            }
        } else {
            // With two fixed columns, 24dp padding on each side and a 20dp gap, each card gets
            // (width - 48 - 20) / 2; for example, 960dp of width gives 446dp per card.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(24.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                items(listState.value) { item ->
                    val avatar = item.avatar ?: ""
                    val username = item.username ?: ""
                    val title = item.title ?: ""
                    val content = item.content ?: ""
                    ArticleItem(
                        avatar = avatar,
                        username = username,
                        title = title,
                        content = content,
                        onClick = {
                            ArticleFilesActivity.start(context, avatar, username, item.add_time, item.share_links ?: java.util.ArrayList())
                        },
                        modifier = Modifier.fillMaxWidth().height(120.dp)
                    )
                }
            }
        }
    }
}

@Composable
private fun ArticleItem(avatar: String, username: String, title: String, content: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    CardContainer(modifier = modifier, onClick = onClick) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                UserAvatar(name = username, imageUrl = avatar, modifier = Modifier.size(20.dp))
                Spacer(modifier = Modifier.width(10.dp))
                // The weight lets the name fill the width left after the 20dp avatar and 10dp
                // spacer, and it is cut to a single line.
                BodyText(text = username, modifier = Modifier.weight(1f), maxLines = 1)
            }
            Spacer(modifier = Modifier.height(10.dp))
            BodyText(text = title, modifier = Modifier.fillMaxWidth(), maxLines = 1)
            Spacer(modifier = Modifier.height(12.dp))
            // The content preview is limited to three lines, while the username and title above it
            // get one line each.
            LabelText(text = content, modifier = Modifier.fillMaxWidth(), maxLines = 3)
        }
    }
}
