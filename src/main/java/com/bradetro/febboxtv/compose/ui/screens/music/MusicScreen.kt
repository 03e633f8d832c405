/*
 * Renders the music home screen for TV from the view model's UI state, as one vertical list of
 * heterogeneous rows. MusicScreen collects the state, shows a blocking dialog while the view
 * model's loading flag is set, and hands a successful result to MainContent with a retry that
 * calls refresh. MainContent picks a layout per row type, and hands rows it has no branch for to
 * MusicScreenItemContent. Every audio click travels back up through the playerActions callback,
 * which opens MusicPlayDialogFragment with the file and its service type. The remaining
 * composables are card builders that share one pattern: a CardContainer holding a square cover,
 * then a one-line title and a one-line subtitle.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.model.music.MusicHomeDiscoveryItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeNewAddedItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeTagItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeTagTitleItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeTitleItem
import com.bradetro.febboxtv.compose.model.music.MusicDiscoveryData
import com.bradetro.febboxtv.compose.model.music.MusicHomeDiscoveryType
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.AudioFileItem
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.LoadingContainer
import com.bradetro.febboxtv.compose.ui.composables.LoadingDialogContainer
import com.bradetro.febboxtv.compose.ui.composables.MusicListCover
import com.bradetro.febboxtv.compose.ui.composables.RemoteImage
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.DefaultTextShadow
import com.bradetro.febboxtv.compose.ui.composables.common.FileIcon
import com.bradetro.febboxtv.compose.ui.composables.common.ImmutableImage
import com.bradetro.febboxtv.compose.ui.composables.common.LabelLightText
import com.bradetro.febboxtv.compose.ui.composables.common.TitleText
import com.bradetro.febboxtv.compose.util.toShareType
import com.bradetro.febboxtv.compose.vm.music.MusicHomeUiState
import com.bradetro.febboxtv.compose.vm.music.MusicViewModel
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.utils.getActivity

@Composable
fun MusicScreen(
    model: MusicViewModel = hiltViewModel(),
) {

    // Captured here so the click lambda below can reach the hosting activity later, outside
    // composition.
    val context = LocalContext.current
    // Lifecycle-aware collection, so the flow is only collected while the screen's lifecycle is at
    // least started.
    val state = model.uiState.collectAsStateWithLifecycle()

    Surface(Modifier.fillMaxSize()) {
        // The dialog follows model.loading directly; dismissing it clears the flag on the view
        // model, so the dialog will not come back until the flag is set again.
        LoadingDialogContainer(
            showDialog = model.loading,
            onDismissRequest = {
                model.loading = false
            },
            modifier = Modifier.fillMaxSize()
        ) {
            // LoadingContainer decides between loading, error and content from state.value; its
            // retry simply reloads through the view model, and the content lambda receives the
            // wrapper whose data is the MusicHomeUiState.
            LoadingContainer(
                result = state.value,
                onRetry = { model.refresh() }
            ) { data ->
                MainContent(
                    state = data.data,
                    playerActions = { file, type ->
                        val manager = context.getActivity()?.supportFragmentManager
                        manager?.let {
                            // When getActivity finds no activity, the manager is null and the
                            // click does nothing; the dialog is tagged with the fragment's simple
                            // class name.
                            MusicPlayDialogFragment.newInstance(
                                MusicFiles.MusicHome(
                                    file,
                                    serviceType = type
                                )
                            ).show(
                                it,
                                MusicPlayDialogFragment::class.simpleName
                            )
                        }
                    }
                )
            }
        }

    }
}

/**
 * Lays out the home rows in a LazyColumn, choosing a composable for each row by its runtime type;
 * the order of rows is the order of state.data.
 */
@Composable
private fun MainContent(
    state: MusicHomeUiState,
    playerActions: (FileItem, String) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The spinner sits above the list rather than replacing it, so rows already loaded stay
        // visible while more are fetched.
        if (state.loading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.CenterHorizontally),
                color = androidx.tv.material3.MaterialTheme.colorScheme.primary,
                strokeWidth = 4.dp
            )
        }

        // The 16dp vertical content padding and 10dp spacing apply between rows of every type,
        // including title rows.
        LazyColumn(
            modifier = modifier
                .fillMaxSize(),
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The index is needed only by the else branch, which hands the whole list plus this
            // index to MusicScreenItemContent.
            itemsIndexed(state.data) { index, item ->
                when (item) {
                    is com.bradetro.febboxtv.compose.model.music.MusicHomeNormalItem -> {
                        // After the more entry is clicked, entries whose fid is null are filtered
                        // out, which removes the more entry; all other entries are passed through
                        // unchanged.
                        var showAll by remember { mutableStateOf(false) }
                        // moreClick is only reachable here, since this is the only caller that
                        // passes one; the new-added columns use the default no-op.
                        MultiMusicItemContent(
                            list = if (showAll) item.list.filter { it.fid != null } else item.list,
                            itemClick = { playerActions(it, item.serviceType) },
                            firstFocusRequester = null,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            moreClick = { showAll = true }
                        )
                    }

                    is MusicHomeTitleItem -> {
                        TitleItem(s = item.title)
                    }

                    is MusicHomeDiscoveryItem -> {
                        // The section title is the MusicHomeTitleItem row placed before this one.
                        LazyRow(
                            modifier = Modifier
                                .fillMaxWidth(),
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // Each discovery card opens its own screen (station, top tracks,
                            // favourites, new added, hi-res).
                            items(item.list.size) { index ->
                                MusicDiscoveryItemContent(item.list, context).invoke(this, index)
                            }
                        }
                    }

                    // New, hi-res and unplayed songs: columns of three, side by side, as the
                    // recent groups are laid out
                    is MusicHomeNewAddedItem -> {
                        // Read per composition, so the column width follows the current screen
                        // width, for example after a configuration change.
                        val screenWidthDp = LocalConfiguration.current.screenWidthDp
                        // item.list here is a list of columns, each column itself a list of files
                        // drawn by MultiMusicItemContent.
                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(24.dp)
                        ) {
                            // Width uses integer division on the dp count: a 960dp screen gives
                            // 320 + 120 = 440dp per column, so about two columns are visible with
                            // part of a third.
                            items(item.list) { column ->
                                MultiMusicItemContent(
                                    list = column,
                                    itemClick = { playerActions(it, item.serviceType) },
                                    firstFocusRequester = null,
                                    modifier = Modifier.width((screenWidthDp / 3 + screenWidthDp / 8).dp)
                                )
                            }
                        }
                    }

                    // Rows this list has no layout of its own for (recent, recommended, albums,
                    // artists, playlists, tags) are drawn by the home item renderer
                    else -> MusicScreenItemContent(state.data, context, playerActions).invoke(this, index)
                }
            }
        }
    }


}

/**
 * Square file cover above a one-line title and artist; it only displays and has no click handling
 * of its own.
 */
@Composable
fun MusicHomeNormalItem(
    filePreviewModel: FileItem,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // An empty string stands in for a null file_name; a thumbnail is requested only when
        // is_dir is 1, and showCustomThumb of 1 switches FileIcon to its subcompose path.
        FileIcon(
            filename = filePreviewModel.file_name ?: "",
            fileShareType = filePreviewModel.toShareType(),
            hasThumb = filePreviewModel.is_dir == 1,
            useSubcompose = filePreviewModel.showCustomThumb == 1,
            thumb = filePreviewModel.thumb,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(10.dp))
        )

        Spacer(Modifier.height(6.dp))

        // Falls back to file_name when the title is null or blank.
        BodyText(
            text = if (filePreviewModel.title.isNullOrBlank()) filePreviewModel.file_name
            else filePreviewModel.title,
            modifier = Modifier.fillMaxWidth(),
            maxLines = 1
        )

        // A null artist shows as an empty line, which keeps the card height the same as cards with
        // an artist.
        LabelLightText(
            text = filePreviewModel.artist ?: "",
            maxLines = 1
        )
    }
}

/**
 * One discovery card; the click reports the card's type, so the caller decides which screen that
 * type opens.
 */
@Composable
fun DiscoveryItem(
    item: MusicDiscoveryData,
    onClick: (MusicHomeDiscoveryType) -> Unit,
    modifier: Modifier = Modifier
) {
    // Unknown entries render nothing
    if (item.type != MusicHomeDiscoveryType.UNKNOWN) {
        // The transparent container leaves only the cover and the text visible.
        CardContainer(
            modifier,
            { onClick(item.type) },
            containerColor = Color.Transparent
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // UNKNOWN is still listed so every enum value has a branch; because of the check
                // above it never draws anything here.
                when (item.type) {
                    MusicHomeDiscoveryType.UNKNOWN -> {}
                    MusicHomeDiscoveryType.FAVORITE -> {
                        // Favourites have no remote cover: a fixed heart drawable is centered on a
                        // square tile in the theme's container colour.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1f)
                                .clip(RoundedCornerShape(10.dp))
                                .background(FebBoxTheme.colors.container),
                            contentAlignment = Alignment.TopStart
                        ) {
                            ImmutableImage(
                                R.drawable.iv_like_transparency,
                                Modifier
                                    .size(40.dp, 35.dp)
                                    .align(Alignment.Center)
                            )
                        }
                    }

                    MusicHomeDiscoveryType.STATION,
                    MusicHomeDiscoveryType.NEW_ADDED,
                    MusicHomeDiscoveryType.TOP_TRACKS,
                    MusicHomeDiscoveryType.HI_RES -> {
                        // An empty cover string falls back to the card's local background
                        // drawable, so these four types always show a square image.
                        if (item.cover.isNotEmpty()) {
                            RemoteImage(
                                model = item.cover,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1f)
                                    .clip(RoundedCornerShape(10.dp))
                            )
                        } else {
                            ImmutableImage(
                                item.bgId,
                                Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1f)
                                    .clip(RoundedCornerShape(10.dp)),

                                )
                        }

                    }
                }

                // Title and description are drawn for every known type, under whichever cover
                // branch ran.
                Spacer(Modifier.height(6.dp))

                BodyText(
                    text = item.title,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 1
                )

                LabelLightText(
                    text = item.desc,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Card for a music list: MusicListCover gets the poster, the image list and the selected flag and
 * draws the cover at full width, with the name and description below.
 */
@Composable
fun MusicHomeMusicListItem(
    poster: String,
    images: List<String>,
    selected: Boolean,
    filename: String,
    desc: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CardContainer(
        modifier,
        onClick,
        containerColor = Color.Transparent
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MusicListCover(poster, images, selected, Modifier.fillMaxWidth())

            Spacer(Modifier.height(6.dp))

            BodyText(
                text = filename,
                modifier = Modifier.fillMaxWidth(),
                maxLines = 1
            )

            LabelLightText(
                text = desc,
                maxLines = 1
            )
        }
    }
}

/**
 * Fixed 120dp square tag tile; the name is centered over the image in bold white with the shared
 * shadow, so it stays readable on light covers.
 */
@Composable
fun MusicTagItem(
    name: String,
    img: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CardContainer(
        modifier
            .width(120.dp)
            .aspectRatio(1f),
        onClick
    ) {
        // Image first, text second, so the name is drawn on top of the image.
        Box(modifier = Modifier.fillMaxSize()) {
            RemoteImage(
                model = img,
                modifier = Modifier.fillMaxSize()
            )

            Text(
                text = name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .align(Alignment.Center),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = TextStyle(shadow = DefaultTextShadow)
            )
        }
    }
}

/**
 * The 16dp horizontal padding matches the content padding of the rows it heads, so titles line up
 * with the first card.
 */
@Composable
internal fun TitleItem(
    s: String,
    modifier: Modifier = Modifier
) {
    // Colour comes from FebBoxTheme rather than the TV MaterialTheme used for the spinner.
    Text(
        text = s,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        color = FebBoxTheme.colors.primaryText,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Full-width, 50dp-high row used in place of a song entry to ask for more songs.
 */
@Composable
private fun MoreAudioItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CardContainer(
        modifier
            .fillMaxWidth()
            .height(50.dp),
        onClick,
        containerColor = Color.Transparent
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // aspectRatio with matchHeightConstraintsFirst takes the 50dp height, giving a 50dp
            // square; the 12dp padding then leaves a 26dp icon. The SrcIn tint repaints the
            // drawable in primaryIcon while keeping its alpha shape.
            ImmutableImage(
                id = R.drawable.iv_more,
                modifier = Modifier
                    .aspectRatio(1f, matchHeightConstraintsFirst = true)
                    .padding(12.dp)
                    .align(Alignment.Center),
                colorFilter = ColorFilter.tint(
                    FebBoxTheme.colors.primaryIcon,
                    blendMode = BlendMode.SrcIn
                )
            )
        }
    }
}

/**
 * Clickable row headed "Similar Songs": s1 is loaded as a small 36dp image and s2 is the bold
 * title beside it, with an arrow at the end.
 */
@Composable
internal fun FansLikeTitleItem(
    s1: String,
    s2: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on the inner card, not this Box, so the fixed 16dp side padding
    // always stays outside whatever the caller adds.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Passes 1.03f as the card's scale and a transparent container, so only the row's content
        // is visible.
        CardContainer(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            onClick = onClick,
            scale = 1.03f,
            containerColor = Color.Transparent
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RemoteImage(
                    model = s1,
                    modifier = Modifier
                        .size(36.dp)
                        .clip(RoundedCornerShape(6.dp)),
                    placeholder = 2131689639
                )

                Spacer(modifier = Modifier.width(8.dp))

                // weight(1f) gives the text column all width left after the image, the spacers and
                // the arrow, which keeps the arrow at the right edge and lets long titles be cut
                // to one line.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    LabelLightText(text = "Similar Songs")
                    TitleText(
                        text = s2,
                        modifier = Modifier.fillMaxWidth(),
                        maxLines = 1,
                        style = TextStyle(
                            fontWeight = FontWeight.ExtraBold
                        )
                    )
                }

                Spacer(modifier = Modifier.width(3.dp))

                ImmutableImage(
                    id = R.drawable.iv_right_arrow,
                    modifier = Modifier
                        .size(12.dp),
                )

            }
        }
    }
}

/**
 * Draws a vertical stack of songs, where each entry without a fid becomes the more button wired to
 * moreClick.
 */
@Composable
fun MultiMusicItemContent(
    list: List<FileItem>,
    itemClick: (FileItem) -> Unit,
    firstFocusRequester: FocusRequester?,
    modifier: Modifier = Modifier,
    moreClick: () -> Unit = {}
) {
    // A plain Column, not a lazy one, so every entry in the list is composed at once; the callers
    // pass short lists or single columns.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        list.forEachIndexed { index, item ->
            // Entries without a fid stand for the "more" entry
            if (item.fid != null) {
                // Null thumb, album and artist become empty strings; the name uses title unless it
                // is null or blank, then file_name, then an empty string.
                AudioFileItem(
                    cover = item.thumb ?: "",
                    name = if (item.title.isNullOrBlank())
                        item.file_name ?: ""
                    else item.title,
                    artistName = item.artist ?: "",
                    album = item.album ?: "",
                    itemClick = {
                        itemClick(item)
                    },
                    count = item.play_count,
                    modifier = firstFocusRequester?.let { Modifier.focusRequester(it) }
                        ?: Modifier
                )
            } else {
                // Shares the row's slot and spacing, so the more button lines up with the songs
                // around it.
                MoreAudioItem(moreClick)
            }

            // Spacing goes only between entries: three entries get two 10dp gaps, and a single
            // entry gets none.
            if (index != list.lastIndex) {
                Spacer(Modifier.height(10.dp))
            }
        }
    }
}
