/*
 * Shows the contents of a shared link. The view model's UI state drives the screen: a centred
 * spinner while loading, then a breadcrumb row of folders above a four-column paged grid of files.
 * Tapping a folder card in the grid calls addFolder with its fid and name. Tapping a breadcrumb
 * entry calls changeFolder with its position. Tapping any other file first stamps it with the
 * current state's fid and owner uid, then opens it.
 */
package com.bradetro.febboxtv.compose.ui.screens.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.RemoteImage
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.PagingLazyVerticalGrid
import com.bradetro.febboxtv.compose.util.open
import com.bradetro.febboxtv.compose.vm.FileFolderUiState
import com.bradetro.febboxtv.compose.vm.FolderItem
import com.bradetro.febboxtv.compose.vm.ShareLinkFilesViewModel
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.CommonUtils

@Composable
fun ShareLinkFilesScreen() {
    val viewModel: ShareLinkFilesViewModel = hiltViewModel()
    // The state is collected with the lifecycle, so collection pauses while the screen is below
    // the started state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    
    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        // Binding uiState to a local lets the Success branch read filePagingData, folderList, fid
        // and ownerUid through a smart cast.
        when (val state = uiState) {
            FileFolderUiState.Loading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(40.dp),
                        color = MaterialTheme.colorScheme.primary,
                        strokeWidth = 4.dp
                    )
                }
            }

            is FileFolderUiState.Success -> {
                // The paging flow comes from the current Success state, so the grid shows whatever
                // flow that state carries.
                val filePagingItems: LazyPagingItems<FileItem> = state.filePagingData.collectAsLazyPagingItems()
                val context = LocalContext.current

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The lambda is remembered per view model, so its instance stays the same
                    // across recompositions. Only the position reaches changeFolder; the fid
                    // argument is ignored.
                    FolderListContent(
                        folderList = state.folderList,
                        onItemClick = remember(viewModel) {
                            { position: Int, _: String ->
                                viewModel.changeFolder(position)
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                    
                    // Keying on state means each new Success state gives a new lambda that
                    // captures that state's fid and ownerUid.
                    FileList(
                        items = filePagingItems,
                        onItemClick = remember(viewModel, state, context) {
                            { item: FileItem ->
                                if (item.is_dir == 1) {
                                    viewModel.addFolder(item.fid, item.file_name)
                                } else {
                                    // Both fields are written onto the item itself before open is
                                    // called, so the opened item carries the share's fid and owner
                                    // uid.
                                    item.search_from_fid = state.fid
                                    item.search_from_uid = state.ownerUid
                                    item.open(context)
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * 文件列表组件
 */
@Composable
private fun FileList(
    items: LazyPagingItems<FileItem>,
    onItemClick: (FileItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // 项目 key 函数，uuid 为空时使用位置索引
    val stableKey = remember(items) {
        { index: Int -> 
            items.peek(index)?.uuid ?: "index_$index"
        }
    }

    // Grid keys come from peek, which reads an item without triggering a page load. When the item
    // is not loaded yet or its uuid is null, the key falls back to the position, for example
    // "index_3". Keys must be unique within the grid.
    PagingLazyVerticalGrid(
        items = items,
        columns = GridCells.Fixed(4),
        modifier = modifier.fillMaxSize(),
        key = stableKey,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        contentPadding = PaddingValues(20.dp)
    ) { fileItem ->
        FileItem(
            isDir = fileItem.is_dir == 1,
            name = fileItem.file_name.orEmpty(),
            thumb = fileItem.thumb.orEmpty(),
            onClick = { onItemClick(fileItem) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Draws one grid card: an image area with a single line of the file name below it.
 */
@Composable
internal fun FileItem(
    isDir: Boolean,
    name: String,
    thumb: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The fixed ratio keeps every card the same shape. For example, a column 174dp wide gives
        // an image area 100dp tall.
        CardContainer(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.74f),
            onClick = onClick
        ) {
            // Folders always show the bundled folder drawable and ignore thumb. The placeholder is
            // chosen from the name.
            RemoteImage(
                model = if (isDir) R.drawable.ic_folder_item else thumb,
                placeholder = CommonUtils.getFilePlaceHolder(name),
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
        
        Spacer(modifier = Modifier.height(12.dp))
        
        // 文件名 - 单行显示
        BodyText(
            text = name,
            modifier = Modifier.fillMaxWidth(),
            maxLines = 1,
        )
    }
}

/**
 * 文件夹列表内容组件
 */
@Composable
private fun FolderListContent(
    folderList: List<FolderItem>,
    onItemClick: (position: Int, fid: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The Row itself gets a plain Modifier. The caller's modifier goes to the LazyRow with weight
    // 1, so the breadcrumbs take the Row's full width.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        LazyRow(
            modifier = modifier.weight(1f),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)
        ) {
            // With three folders in the path, only index 2 counts as last and stands for the
            // current folder.
            itemsIndexed(folderList) { index, item ->
                val isLast = index == folderList.size - 1

                FolderContentItem(
                    name = item.name,
                    isLast = isLast,
                    onClick = {
                        // 点击最后一级（当前文件夹）不做处理
                        if (index != folderList.size - 1) {
                            onItemClick(index, item.fid)
                        }
                    },
                    modifier = Modifier,
                )
            }
        }
    }
}

/*
 * 文件夹项目组件
 */
@Composable
internal fun FolderContentItem(
    name: String,
    isLast: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CardContainer(
        modifier = modifier,
        onClick = onClick
    ) {
        // Every entry except the last gets a trailing slash, so a path reads like "Docs/ Photos".
        Text(
            text = if (isLast) name else "$name/",
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 5.dp),
            color = if (isLast) {
                // The current folder is drawn at 80 percent alpha to set it apart from the
                // clickable ancestors.
                FebBoxTheme.colors.primaryText.copy(alpha = 0.8f)
            } else {
                FebBoxTheme.colors.primaryText
            },
            fontSize = 14.sp
        )
    }
}
