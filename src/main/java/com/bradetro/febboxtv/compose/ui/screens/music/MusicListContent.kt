/*
 * Shows audio files as cards in a grid with a fixed number of columns, with 20dp of padding and
 * 20dp gaps between cards. MusicListContent takes a complete list, while MusicListPagerContent
 * takes paged items through PagingLazyVerticalGridIndex. Both turn each FileItem into an
 * AudioFileItem in the same way and pass the item's index and the item itself to itemClick.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.bradetro.febboxtv.compose.ui.composables.AudioFileItem
import com.bradetro.febboxtv.compose.ui.composables.common.PagingLazyVerticalGridIndex
import com.bradetro.febboxtv.model.FileItem

/**
 * 音频文件列表内容
 */
@Composable
fun MusicListContent(
    files: List<FileItem>,
    itemClick: (Int, FileItem) -> Unit,
    modifier: Modifier = Modifier,
    columns: Int = 2
) {
    // GridCells.Fixed needs columns to be greater than zero, so a caller must never pass zero or a
    // negative count.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier,
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The name is the title unless it is null or blank; for example, a title of "  " falls
        // back to file_name, which must then be non-null.
        itemsIndexed(items = files) { index, item ->
            AudioFileItem(
                cover = item.thumb ?: "",
                name = if (!item.title.isNullOrBlank()) item.title!! else item.file_name!!,
                artistName = item.artist ?: "",
                album = item.album ?: "",
                itemClick = {
                    itemClick(index, item)
                }
            )
        }
    }
}

/**
 * 分页音频文件列表内容
 */
@Composable
fun MusicListPagerContent(
    items: LazyPagingItems<FileItem>,
    itemClick: (Int, FileItem) -> Unit,
    modifier: Modifier = Modifier,
    columns: Int = 2
) {
    // The item mapping matches MusicListContent, so paged and unpaged lists show the same cards.
    PagingLazyVerticalGridIndex(
        items = items,
        columns = GridCells.Fixed(columns),
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        contentPadding = PaddingValues(20.dp)
    ) { index, item ->
        AudioFileItem(
            cover = item.thumb ?: "",
            name = if (!item.title.isNullOrBlank()) item.title!! else item.file_name!!,
            artistName = item.artist ?: "",
            album = item.album ?: "",
            itemClick = {
                itemClick(index, item)
            }
        )
    }
}
