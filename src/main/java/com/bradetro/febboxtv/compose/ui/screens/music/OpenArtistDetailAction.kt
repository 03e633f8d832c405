/*
 * Click action that shows the artist detail dialog on the fragment manager of the activity found
 * from the context. When no activity is found, nothing is shown.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import com.bradetro.febboxtv.compose.model.music.MusicArtist
import com.bradetro.febboxtv.utils.getActivity

internal class OpenArtistDetailAction(
    private val context: Context?,
    private val artist: MusicArtist
) : Function0<Unit> {
    override fun invoke() {
        getActivity(context)?.supportFragmentManager?.let { fm ->
            MusicArtistDetailDialogFragment.newInstance(artist)
                .show(fm, "MusicArtistDetailDialogFragment")
        }
    }
}
