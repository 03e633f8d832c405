/*
 * Click action that shows the detail fragment for one music list. When no activity is found from
 * the context, the fragment is never shown.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import com.bradetro.febboxtv.compose.model.music.MusicList
import com.bradetro.febboxtv.utils.getActivity

internal class OpenMusicListDetailAction(
    private val list: MusicList,
    private val context: Context?
) : Function0<Unit> {
    override fun invoke() {
        // The fragment is built before the activity lookup, so it is created even when nothing is
        // shown.
        val fragment = MusicListDetailFragment.newInstance(list)
        getActivity(context)?.supportFragmentManager?.let { fm ->
            fragment.show(fm, "MusicListDetailFragment")
        }
    }
}
