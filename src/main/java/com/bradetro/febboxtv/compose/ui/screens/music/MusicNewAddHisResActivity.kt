/*
 * Shows one of two music lists, recently added or history, on a TV Compose screen. start puts a
 * type string into the intent, and OnContent reads it back and maps it to a MusicNewAddHisRes
 * entry. It then collects the view model's files flow into LoadingContainer, which passes the
 * loaded data to CommonMusicList. The entry chooses the title and empty-state text, and every
 * click opens MusicPlayDialogFragment with the whole loaded list.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.model.music.MusicNewAddHisRes
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.LoadingContainer
import com.bradetro.febboxtv.compose.vm.music.MusicNewAddHisResViewModel
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.utils.getActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MusicNewAddHisResActivity : Hilt_MusicNewAddHisResActivity() {
    companion object {
        /**
         * The type should equal the serviceType of a MusicNewAddHisRes entry, because the screen
         * looks the entry up by that exact value.
         */
        fun start(context: Context, type: String) {
            val intent = Intent(context, MusicNewAddHisResActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "type" to type
                )
            )
            context.startActivity(intent)
        }
    }
    @Composable
    override fun OnContent() {

        FebBoxTheme {
            // hiltViewModel scopes the view model to the nearest ViewModelStoreOwner, here the
            // activity, so the same instance and its loaded files survive recomposition.
            val vm = hiltViewModel<MusicNewAddHisResViewModel>()
            // Collection pauses while the activity's lifecycle is below STARTED, and each new
            // value of files recomposes this content.
            val files by vm.files.collectAsStateWithLifecycle()
            val ctx = LocalContext.current
            // A missing extra becomes an empty string rather than null.
            val type = intent.getStringExtra("type") ?: ""
            // Resolve the list kind from the service type passed in the intent
            val typeEnum = remember(type) {
                // find returns null when no entry's serviceType matches, and !! then throws, so
                // the activity must be started with a known type.
                MusicNewAddHisRes.entries.find { it.serviceType == (intent.getStringExtra("type")?: "") }!!
            }

            Surface(
                modifier = Modifier
                    .fillMaxSize()
            ) {


                // LoadingContainer receives the state and vm.refresh as its reload action, and its
                // content lambda gets the loaded value fs, whose data list feeds every row and
                // click below.
                LoadingContainer(
                    files, { vm.refresh() },
                    Modifier.fillMaxSize()
                ) { fs ->

                    CommonMusicList(
                        when(typeEnum){
                            // This when is an expression over the enum with no else branch, so
                            // every new MusicNewAddHisRes entry needs a case here and in the
                            // subtitle choice below.
                            MusicNewAddHisRes.NEW_ADD -> stringResource(R.string.recently_added_music)
                            MusicNewAddHisRes.HIS_RES -> stringResource(R.string.history_music)
                        },
                        fs.data.size,
                        when(typeEnum){
                            MusicNewAddHisRes.NEW_ADD -> stringResource(R.string.recently_added_music_files_appear_here)
                            MusicNewAddHisRes.HIS_RES -> stringResource(R.string.please_follow_movies_and_tv_shows_you_wish_to_one_click_downlod)
                        },
                        fs.data,
                        itemClick = { index, file ->
                            ctx.getActivity()?.supportFragmentManager?.also {
                                // Playback starts at the clicked file but the whole list is passed
                                // along, so clicking the third of five files still queues all
                                // five.
                                MusicPlayDialogFragment.show(
                                    it,
                                    MusicFiles.MusicWithFiles(
                                        file,
                                        files = (fs.data)
                                    )
                                )
                            }
                        },
                        playClick = {
                            if (fs.data.isNotEmpty()) {
                                // The empty check is needed because first() throws on an empty
                                // list. With an empty list the button does nothing.
                                ctx.getActivity()?.supportFragmentManager?.also {
                                    MusicPlayDialogFragment.show(
                                        it,
                                        MusicFiles.MusicWithFiles(
                                            fs.data.first(),
                                            files = (fs.data)
                                        )
                                    )
                                }
                            }
                        },
                        shuffleClick = {
                            if (fs.data.isNotEmpty()) {
                                // Shuffle still starts from the first file and sets shuffleMode = true.
                                // The fragment manager exists only when the context resolves to an
                                // activity; otherwise nothing opens.
                                ctx.getActivity()?.supportFragmentManager?.also {
                                    MusicPlayDialogFragment.show(
                                        it,
                                        MusicFiles.MusicWithFiles(
                                            fs.data.first(),
                                            shuffleMode = true,
                                            files = fs.data
                                        )
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
