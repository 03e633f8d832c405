/*
 * Draws one MovieList entry per lazy-list index as a 200 dp wide card. A click on the card reports
 * that entry to itemClick through MovieListItemClick.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradetro.febboxtv.compose.model.MovieList
import com.bradetro.febboxtv.compose.ui.composables.MovieListItemCard

class MovieListItemIndexedContent(
    private val items: List<MovieList>,
    private val itemClick: (MovieList) -> Unit
) : (@Composable (LazyItemScope, Int, Composer, Int) -> Unit) {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The same bounds rule applies here: index must be in 0 until items.size.
        val item = items[index]
        // The card's index argument receives movie_count, and its poster and title come from cover
        // and name.
        MovieListItemCard(
            index = item.movie_count,
            poster = item.cover,
            title = item.name,
            modifier = Modifier.width(200.dp),
            onClick = MovieListItemClick(itemClick, item),
        )
    }
}
