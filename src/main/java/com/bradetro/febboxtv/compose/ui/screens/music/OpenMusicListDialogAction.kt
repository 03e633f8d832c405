/*
 * Click action that shows a fresh music list dialog when an activity can be found from the
 * context.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import com.bradetro.febboxtv.utils.getActivity

internal class OpenMusicListDialogAction(val context: Context?) : Function0<Unit> {
    override fun invoke() {
        getActivity(context)?.supportFragmentManager?.let { fm ->
            MusicListDialogFragment().show(fm, "MusicListDialogFragment")
        }
    }
}
