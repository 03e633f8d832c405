/*
 * Shows the user's favorite music as a list and opens a playback dialog from it. The screen gets
 * its view model from Hilt, collects the file result as state and passes it to LoadingContainer
 * with a refresh callback. The list itself is drawn only from the success value. Every play action
 * wraps a file in MusicFiles.FavoriteMusic and hands it to MusicPlayDialogFragment.show, using the
 * FragmentManager of the hosting Activity. The Activity only places this screen inside the app
 * theme.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.ui.composables.LoadingContainer
import com.bradetro.febboxtv.compose.vm.music.MusicFavoriteViewModel
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.utils.getActivity
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import dagger.hilt.android.AndroidEntryPoint

@Composable
fun musicFavoriteScreen() {
    val viewModel: MusicFavoriteViewModel = hiltViewModel()
    // Collection follows the lifecycle, so updates are only gathered while the screen is at least
    // started, and each new value recomposes the screen.
    val filesResult by viewModel.files.collectAsStateWithLifecycle()
    // The context is read here because LocalContext can only be read during composition, while the
    // click callbacks below run later.
    val context = LocalContext.current

    Surface(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The refresh lambda is handed to the container, and the content lambda receives only the
        // success value.
        LoadingContainer(
            filesResult,
            { viewModel.refresh() },
            Modifier.fillMaxSize()
        ) { success ->
            val data = success.data

            // 正常数据列表
            CommonMusicList(
                stringResource(R.string.app_name),
                data.size,
                stringResource(R.string.label_total_files),
                data,
                { _, file ->
                    // 没有 Activity 或 FragmentManager 时不弹出播放
                    val fm = context.getActivity()?.supportFragmentManager
                    if (fm != null) {
                        // The clicked index is ignored, and only the chosen file is wrapped.
                        MusicPlayDialogFragment.show(fm, MusicFiles.FavoriteMusic(file))
                    }
                },
                {
                    // 从第一首开始播放
                    if (success.data.isNotEmpty()) {
                        // Because of the isNotEmpty check, an empty list does nothing instead of
                        // throwing from first().
                        val fm = context.getActivity()?.supportFragmentManager
                        if (fm != null) {
                            MusicPlayDialogFragment.show(fm, MusicFiles.FavoriteMusic(success.data.first()))
                        }
                    }
                },
                {
                    // 从第一首开始播放，第四个参数为 true
                    if (success.data.isNotEmpty()) {
                        val fm = context.getActivity()?.supportFragmentManager
                        if (fm != null) {
                            // This is the same path as play-all, but the first file is marked with
                            // shuffleMode = true.
                            MusicPlayDialogFragment.show(
                                fm,
                                MusicFiles.FavoriteMusic(success.data.first(), shuffleMode = true)
                            )
                        }
                    }
                }
            )
        }
    }
}

/**
 * AndroidEntryPoint lets hiltViewModel() inside the screen get its view model from this Activity.
 */
@AndroidEntryPoint
class MusicFavoriteActivity: Hilt_MusicFavoriteActivity() {

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            musicFavoriteScreen()
        }
    }

}
