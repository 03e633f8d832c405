/*
 * Shows a music artist's detail screen as a dialog fragment, with a header, a horizontally
 * scrolling song row and an album row. The artist comes in through the fragment arguments, set by
 * newInstance and read back once when the screen is composed. The artist detail comes from a Hilt
 * view model as a Result, and the sections are drawn only once it succeeds. Header buttons, song
 * items and album items each open another dialog fragment through the host activity's fragment
 * manager, passing the artist id along for playback.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.model.music.MusicAlbum
import com.bradetro.febboxtv.compose.model.music.MusicArtist
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.LoadingContainer
import com.bradetro.febboxtv.compose.ui.composables.MusicAlbum as MusicAlbumItem
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.LabelSecondText
import com.bradetro.febboxtv.compose.ui.composables.common.UserAvatar
import com.bradetro.febboxtv.compose.util.Result
import com.bradetro.febboxtv.compose.vm.music.MusicArtisDetailUiState
import com.bradetro.febboxtv.compose.vm.music.MusicArtistDetailViewModel
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.utils.getActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment's dependencies, which the hiltViewModel call below relies on.
 */
@AndroidEntryPoint
class MusicArtistDetailDialogFragment : Hilt_MusicArtistDetailDialogFragment() {

    companion object {

        /**
         * Builds the fragment with the artist stored under the "musicArtist" argument key, the
         * same key MusicArtistDetailScreen reads back, so the two must stay in step.
         */
        fun newInstance(musicArtist: MusicArtist): MusicArtistDetailDialogFragment {
            val fragment = MusicArtistDetailDialogFragment()
            fragment.arguments = bundleOf("musicArtist" to musicArtist)
            return fragment
        }
    }

    /**
     * Content entry point of the dialog, wrapping the whole screen in the app theme.
     */
    @Composable
    override fun OnContent() {
        FebBoxTheme {
            MusicArtistDetailScreen(this)
        }
    }

    @Composable
    private fun MusicArtistDetailScreen(fragment: MusicArtistDetailDialogFragment) {
        // uiState is collected with lifecycle awareness, so updates stop arriving while the
        // fragment is below the started state.
        val viewModel = hiltViewModel<MusicArtistDetailViewModel>()
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val context = LocalContext.current
        // Read once and remembered across recompositions; the !! throws if the fragment was
        // created without going through newInstance.
        val musicArtist = remember {
            fragment.arguments?.getParcelable<MusicArtist>("musicArtist")!!
        }
        Surface(modifier = Modifier.fillMaxSize()) {
            // LoadingContainer decides what to draw from the Result, and only the success branch
            // receives the loaded data; a retry asks the view model to refresh.
            LoadingContainer(
                result = uiState,
                onRetry = { viewModel.refresh() },
                modifier = Modifier.fillMaxSize()
            ) { success ->
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    item {
                        // The header's play controls appear only when files is non-empty, which
                        // keeps the files.first() calls behind both buttons off an empty outer
                        // list.
                        TopContent(
                            showPlayView = success.data.files.isNotEmpty(),
                            musicArtistTitle = success.data.name,
                            avatarUrl = success.data.avatar,
                            showMusicPlayDialog = { showMusicPlayDialog(context, success, musicArtist) },
                            playArtistFiles = { playArtistFiles(context, success, musicArtist) },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    item {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // 歌曲文件列表
                            if(success.data.songCount > 0){
                                // The song section is gated on songCount but its items come from
                                // files, so the count and the list are separate fields of the
                                // state.
                                Spacer(modifier = Modifier.height(16.dp))
                                TitleItem(
                                    title = stringResource(R.string.music_title_songs),
                                    count = success.data.songCount,
                                    modifier = Modifier.padding(horizontal = 20.dp)
                                )
                                Spacer(modifier = Modifier.height(12.dp))
                                // The row keeps its own list state so the snap fling behaviour
                                // below can align items to the row's start after a fling.
                                val lazyListState = rememberLazyListState()
                                val padding = 20.dp
                                // Integer division in dp, for example a 960 dp wide screen gives
                                // 960/3 + 960/8 = 320 + 120 = 440 dp per song item.
                                val itemWidth =
                                    LocalConfiguration.current.screenWidthDp / 3 + (LocalConfiguration.current.screenWidthDp / 8)
                                LazyRow(
                                    modifier = Modifier.fillMaxWidth(),
                                    state = lazyListState,
                                    contentPadding = PaddingValues(horizontal = padding),
                                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                                    flingBehavior = rememberSnapFlingBehavior(
                                        lazyListState = lazyListState,
                                        snapPosition = SnapPosition.Start
                                    )
                                ) {
                                    // Each entry of files is a group passed whole to
                                    // MultiMusicItemContent; the header buttons use the first file
                                    // of the first group.
                                    items(success.data.files) { infoList ->
                                        MultiMusicItemContent(
                                            infoList,
                                            {
                                                // The clicked file is passed to the FileItem
                                                // overload, which opens playback from that file
                                                // without shuffle.
                                                showMusicPlayDialog(context, it, musicArtist)
                                            },
                                            null,
                                            Modifier
                                                .width(itemWidth.dp)
                                        )
                                    }
                                }
                            }

                            // 专辑文件列表
                            if(success.data.albumCount > 0){
                                // The album section is gated on albumCount while its items come
                                // from albumList.
                                Spacer(modifier = Modifier.height(16.dp))
                                TitleItem(
                                    title = stringResource(R.string.music_title_albums),
                                    count = success.data.albumCount,
                                    modifier = Modifier.padding(horizontal = 20.dp)
                                )
                                Spacer(modifier = Modifier.height(12.dp))
                                // The bottom content padding is 20 dp so the last row does not sit
                                // against the screen edge.
                                LazyRow(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = 20.dp),
                                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                                ) {
                                    // Null cover and title become empty strings and null images an
                                    // empty list. autoClear is true only when customCover equals
                                    // 1. songCount serves as both the plural quantity and the
                                    // format argument.
                                    items(success.data.albumList) { albumItem ->
                                        MusicAlbumItem(
                                            poster = albumItem.cover ?: "",
                                            name = albumItem.title ?: "",
                                            desc = pluralStringResource(
                                                R.plurals.music_song_count,
                                                albumItem.songCount,
                                                albumItem.songCount
                                            ),
                                            onClick = {
                                                showAlbumDetail(albumItem, context)
                                            },
                                            modifier = Modifier.width(150.dp),
                                            autoClear = albumItem.customCover == 1,
                                            images = albumItem.images ?: listOf()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Section header showing the title followed by its count, 10 dp apart.
     */
    @Composable
    private fun TitleItem(
        title: String,
        count: Int,
        modifier: Modifier = Modifier
    ){
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BodyText(
                text = title
            )
            Spacer(modifier = Modifier.width(10.dp))
            LabelSecondText(text = count.toString())
        }
    }

    /**
     * Header row with a 100 dp avatar. The artist name text and the Play all and Shuffle buttons
     * are drawn only when showPlayView is true.
     */
    @Composable
    private fun TopContent(
        showPlayView: Boolean,
        musicArtistTitle: String,
        avatarUrl: String?,
        playArtistFiles: () -> Unit,
        showMusicPlayDialog: () -> Unit,
        modifier: Modifier = Modifier
    ){
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceTint)
                .padding(20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The name is passed to the avatar as well as the URL, and avatarUrl may be null.
            UserAvatar(
                imageUrl = avatarUrl,
                name = musicArtistTitle,
                modifier = Modifier.size(100.dp)
            )
            // When false, the header shows only the avatar, so the name as text is hidden too.
            if(showPlayView){
                Spacer(modifier = Modifier.width(20.dp))
                Column(
                    modifier = Modifier.align(
                        Alignment.CenterVertically
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    BodyText(
                        text = musicArtistTitle
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Play all plays the artist's files in order through playArtistFiles.
                        MusicButtonItem(
                            icon = R.drawable.baseline_play_arrow_24,
                            title = stringResource(R.string.music_action_play_all),
                            onClick = {
                                playArtistFiles.invoke()
                            }
                        )

                        Spacer(modifier = Modifier.width(16.dp))

                        // The Shuffle button calls the showMusicPlayDialog variant that sets
                        // shuffleMode to true.
                        MusicButtonItem(
                            icon = R.drawable.baseline_shuffle_24,
                            title = stringResource(R.string.music_action_shuffle),
                            onClick = {
                                showMusicPlayDialog.invoke()
                            }
                        )
                    }
                }

            }

        }
    }

    /**
     * Opens the player starting from the first file of the first group, with shuffleMode on and
     * the artist id, so the player can work with the artist's files.
     */
    private fun showMusicPlayDialog(
        context: Context,
        success: Result.Success<MusicArtisDetailUiState>,
        musicArtist: MusicArtist
    ) {
        // If the context does not lead to an activity, the safe calls skip the whole block and no
        // dialog is shown. The tag is the player class's simple name.
        context.getActivity()?.supportFragmentManager?.run {
            MusicPlayDialogFragment.newInstance(
                MusicFiles.MusicArtistFiles(
                    file = success.data.files.first().first(),
                    shuffleMode = true,
                    id = musicArtist.id
                )
            ).show(this, MusicPlayDialogFragment::class.simpleName)
        }
    }

    /**
     * Same as the shuffle variant except that shuffleMode is not passed, so the player gets
     * whatever default MusicArtistFiles defines for it.
     */
    private fun playArtistFiles(
        context: Context,
        success: Result.Success<MusicArtisDetailUiState>,
        musicArtist: MusicArtist
    ){
        context.getActivity()?.supportFragmentManager?.run {
            MusicPlayDialogFragment.newInstance(
                MusicFiles.MusicArtistFiles(
                    file = success.data.files.first().first(),
                    id = musicArtist.id
                )
            ).show(this, MusicPlayDialogFragment::class.simpleName)
        }
    }

    /**
     * Overload for a single clicked song: the player starts from that file with the artist id, and
     * shuffleMode is left at its default.
     */
    private fun showMusicPlayDialog(
        context: Context,
        it: FileItem,
        musicArtist: MusicArtist
    ){
        context.getActivity()?.supportFragmentManager?.run {
            MusicPlayDialogFragment.newInstance(
                MusicFiles.MusicArtistFiles(
                    file = it,
                    id = musicArtist.id
                )
            ).show(this, MusicPlayDialogFragment::class.simpleName)
        }
    }

    /**
     * Opens the album detail dialog for the tapped album over the same activity.
     */
    private fun showAlbumDetail(it: MusicAlbum, context: Context) {
        // The fragment is created before the activity lookup, so it is built even when the lookup
        // fails and nothing is shown.
        val musicAlbumFm = MusicAlbumsDetailFragment.newInstance(it)
        context.getActivity()?.supportFragmentManager?.run {
            musicAlbumFm.show(this, "MusicAlbumsDetailFragment")
        }
    }
}
