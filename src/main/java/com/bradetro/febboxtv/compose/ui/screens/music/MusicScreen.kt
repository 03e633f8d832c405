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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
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

    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, so updates arriving in the
    // background are picked up on return.
    val state = model.uiState.collectAsStateWithLifecycle()

    Surface(Modifier.fillMaxSize()) {
        // Dismissing the dialog only clears the view model's loading flag. It does not cancel any
        // work in progress.
        LoadingDialogContainer(
            showDialog = model.loading,
            onDismissRequest = {
                model.loading = false
            },
            modifier = Modifier.fillMaxSize()
        ) {
            // Content renders only once the ui state holds data. Otherwise the container shows its
            // own loading or error view, and retry triggers a refresh.
            LoadingContainer(
                state = state.value,
                retry = { model.refresh() }
            ) { data ->
                MainContent(
                    state = data.data,
                    playerActions = { file, type ->
                        val manager = context.getActivity()?.supportFragmentManager
                        manager?.let {
                            MusicPlayDialogFragment.newInstance(
                                MusicFiles.MusicHome(
                                    file,
                                    activity = type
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
 * Builds the music home as one vertical list. Each BaseMusicHomeItem variant maps to its own row
 * layout, and any unhandled variant renders nothing.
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

        // The spinner sits above the list and is shown while the home state is refreshing. The
        // list stays visible underneath it.
        if (state.loading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.CenterHorizontally),
                color = androidx.tv.material3.MaterialTheme.colorScheme.primary,
                strokeWidth = 4.dp
            )
        }

        LazyColumn(
            modifier = modifier
                .fillMaxSize(),
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            items(state.data) { item ->
                when (item) {
                    is BaseMusicHomeItem.FileItemsHasTitle -> {
                        // This flag is remembered inside a lazy item. It is discarded when the
                        // section scrolls out of composition, so the expanded state resets to
                        // false when the user scrolls back.
                        var showAll by remember { mutableStateOf(false) }
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            TitleItem(s = item.rightTitle)

                            MultiMusicItemContent(
                                list = if (showAll) item.files.filter { it.fid != null } else item.files,
                                itemClick = { playerActions(it, item.type) },
                                firstFocusRequester = null,
                                modifier = Modifier.padding(horizontal = 16.dp),
                                moreClick = { showAll = true }
                            )
                        }
                    }

                    is BaseMusicHomeItem.FileItems -> {
                        // Same expand-on-"more" state as the titled section. It is also reset when
                        // this item leaves the lazy layout's composition.
                        var showAll by remember { mutableStateOf(false) }
                        MultiMusicItemContent(
                            list = if (showAll) item.list.filter { it.fid != null } else item.list,
                            itemClick = { playerActions(it, item.type) },
                            firstFocusRequester = null,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            moreClick = { showAll = true }
                        )
                    }

                    is BaseMusicHomeItem.TagsItems -> {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            TitleItem(s = item.title)
                            if (item.datas.isNotEmpty()) {
                                LazyRow(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .aspectRatio(ratio = 2.35f, matchHeightConstraintsFirst = false),
                                    contentPadding = PaddingValues(horizontal = 16.dp),
                                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                                ) {
                                    // Keys come from tag titles, and lazy keys must be unique
                                    // within the row. Two tags with the same title in one section
                                    // would collide.
                                    items(item.datas.size, key = { item.datas[it].title }) {
                                        MusicTagItem(
                                            name = item.datas[it].title,
                                            img = item.datas[it].cover,
                                            onClick = {},
                                            modifier = Modifier.fillMaxSize()
                                        )
                                    }
                                }
                            }
                        }
                    }

                    is BaseMusicHomeItem.TitleItem -> {
                        TitleItem(s = item.title)
                    }

                    is BaseMusicHomeItem.DiscoveryItems -> {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            TitleItem(s = item.title)
                            LazyRow(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                contentPadding = PaddingValues(horizontal = 16.dp),
                                horizontalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                // Each discovery card passes its type back. The click handler then
                                // picks the matching list from the home state.
                                items(item.datas) { discovery ->
                                    DiscoveryItem(
                                        item = discovery,
                                        onClick = { type ->
                                            val manager = context.getActivity()?.supportFragmentManager
                                            if (manager != null) {
                                                // Every branch needs a fragment manager. When the
                                                // context does not resolve to an activity, the click
                                                // silently does nothing.
                                                when (type) {
                                                    MusicHomeDiscoveryType.NEW_ADDED,
                                                    MusicHomeDiscoveryType.TOP_TRACKS,
                                                    MusicHomeDiscoveryType.HI_RES -> {

                                                        // This is only reached for the three types matched
                                                        // above. The else branch exists only so the when is
                                                        // exhaustive and never yields the empty list in
                                                        // practice.
                                                        val list = when (type) {
                                                            MusicHomeDiscoveryType.NEW_ADDED -> state.newAdds
                                                            MusicHomeDiscoveryType.TOP_TRACKS -> state.topTracks
                                                            MusicHomeDiscoveryType.HI_RES -> state.hiRes
                                                            else -> emptyList()
                                                        }

                                                        MusicDiscoveryDialogFragment.newInstance(
                                                            MusicFiles.MusicDiscovery(map = mapOf(type to list))
                                                        ).show(
                                                            manager,
                                                            MusicDiscoveryDialogFragment::class.java.simpleName
                                                        )
                                                    }

                                                    MusicHomeDiscoveryType.STATION -> {
                                                        // When there are no liked stations, this opens the
                                                        // station browser instead of an empty discovery
                                                        // dialog.
                                                        if (state.stationsWithLikes.isNotEmpty()) {
                                                            MusicDiscoveryDialogFragment.newInstance(
                                                                MusicFiles.MusicDiscovery(
                                                                    map = mapOf(type to state.stationsWithLikes)
                                                                )
                                                            ).show(
                                                                manager,
                                                                MusicDiscoveryDialogFragment::class.java.simpleName
                                                            )
                                                        } else {
                                                            StationFragment.newInstance()
                                                                .show(
                                                                    manager,
                                                                    StationFragment::class.java.simpleName
                                                                )
                                                        }
                                                    }

                                                    // Clicks on these types are ignored. FAVORITE still
                                                    // renders a card, but tapping it opens nothing.
                                                    MusicHomeDiscoveryType.FAVORITE,
                                                    MusicHomeDiscoveryType.UNKNOWN -> {}
                                                }
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    }

                    is BaseMusicHomeItem.NormalItem -> {
                        MusicHomeNormalItem(
                            filePreviewModel = item.file,
                            modifier = Modifier
                                .padding(0.dp, 2.dp)
                                .fillMaxWidth()
                        )
                    }

                    is BaseMusicHomeItem.MusicHomeMusicItem -> {
                        LazyRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .sizeIn(maxHeight = 200.dp),
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // Rows are keyed by the file's fid, so each fid must appear only once
                            // within a single row.
                            items(item.datas.size, key = { item.datas[it].item!!.fid }) { index ->
                                MusicHomeMusicListItem(
                                    poster = item.datas[index].item!!.thumb ?: "",
                                    images = item.datas[index].images,
                                    selected = item.datas[index].selected,
                                    filename = if (item.datas[index].item!!.title.isNullOrBlank())
                                        item.datas[index].item!!.file_name!!
                                    else item.datas[index].item!!.title!!,
                                    desc = item.datas[index].item!!.album ?: "",
                                    onClick = {

                                    }
                                )
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }


}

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

        FileIcon(
            name = filePreviewModel.file_name ?: "",
            shareType = filePreviewModel.toShareType(),
            isFolder = filePreviewModel.is_dir == 1,
            customThumb = filePreviewModel.showCustomThumb == 1,
            thumb = filePreviewModel.thumb,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(10.dp))
        )

        Spacer(Modifier.height(6.dp))

        BodyText(
            s = if (filePreviewModel.title.isNullOrBlank()) filePreviewModel.file_name
            else filePreviewModel.title,
            modifier = Modifier.fillMaxWidth(),
            maxLines = 1
        )

        LabelLightText(
            s = filePreviewModel.artist ?: "",
            maxLines = 1
        )
    }
}

/**
 * Renders one discovery card. FAVORITE uses a fixed icon on the theme container, and the other
 * known types use a remote or bundled cover.
 */
@Composable
fun DiscoveryItem(
    item: MusicDiscoveryData,
    onClick: (MusicHomeDiscoveryType) -> Unit,
    modifier: Modifier = Modifier
) {
    // Unknown entries render nothing
    if (item.type != MusicHomeDiscoveryType.UNKNOWN) {
        CardContainer(
            modifier,
            { onClick(item.type) },
            containerColor = Color.Transparent
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // UNKNOWN cannot reach this point because of the enclosing check. It is listed
                // only to keep the when exhaustive.
                when (item.type) {
                    MusicHomeDiscoveryType.UNKNOWN -> {}
                    MusicHomeDiscoveryType.FAVORITE -> {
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
                        // An empty cover URL falls back to the bundled bgId drawable, so the card
                        // always shows an image.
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

                Spacer(Modifier.height(6.dp))

                BodyText(
                    s = item.title,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 1
                )

                LabelLightText(
                    s = item.desc,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * A card with a list cover, one line of title and one line of description. Longer text is cut to a
 * single line.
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
                s = filename,
                modifier = Modifier.fillMaxWidth(),
                maxLines = 1
            )

            LabelLightText(
                s = desc,
                maxLines = 1
            )
        }
    }
}

/**
 * A square tag tile with its name centred over the image. The shadow keeps white text readable on
 * light covers.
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

@Composable
internal fun TitleItem(
    s: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = s,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        color = FebBoxTheme.colors.primaryText,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * The placeholder row shown in place of entries without a fid. Tapping it calls the caller's more
 * action.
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
 * A row with a small thumbnail, a fixed "Similar Songs" label and a bold one-line title. The whole
 * row is one clickable card.
 */
@Composable
internal fun FansLikeTitleItem(
    s1: String,
    s2: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The outer padding is applied here rather than to the caller's modifier. The caller's
    // modifier only affects the card inside.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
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

                // The weight lets the text column take all the space left after the thumbnail and
                // arrow. Long titles are cut to one line rather than pushing the arrow out.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    LabelLightText(s = "Similar Songs")
                    TitleText(
                        s = s2,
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
 * Lays out audio entries vertically, in list order. Entries with a fid become playable rows, and
 * entries without one become the "more" row.
 */
@Composable
fun MultiMusicItemContent(
    list: List<FileItem>,
    itemClick: (FileItem) -> Unit,
    firstFocusRequester: FocusRequester?,
    modifier: Modifier = Modifier,
    moreClick: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        list.forEachIndexed { index, item ->
            // Entries without a fid stand for the "more" entry
            if (item.fid != null) {
                AudioFileItem(
                    coverImage = item.thumb ?: "",
                    songName = if (item.title.isNullOrBlank())
                        item.file_name ?: ""
                    else item.title,
                    singer = item.artist ?: "",
                    album = item.album ?: "",
                    onClick = {
                        itemClick(item)
                    },
                    playCount = item.play_count,
                    modifier = firstFocusRequester?.let { Modifier.focusRequester(it) }
                        ?: Modifier
                )
            } else {
                MoreAudioItem(moreClick)
            }

            // Spacing goes between entries only, so an empty or single-entry list adds no spacer.
            if (index != list.lastIndex) {
                Spacer(Modifier.height(10.dp))
            }
        }
    }
}
