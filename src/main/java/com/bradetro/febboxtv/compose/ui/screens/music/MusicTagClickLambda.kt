/*
 * Click action for a music tag that opens a detail dialog built from the tag's label.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context

import com.bradetro.febboxtv.compose.model.music.MusicTag
import com.bradetro.febboxtv.utils.getActivity

class MusicTagClickLambda(
    private val item: MusicTag,
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        val tag = item
        val fragment = MusicTagDetailDialogFragment.newInstance(
            tag.label
        )
        // If no activity is found from the context, the dialog is built but never shown.
        context.getActivity()?.supportFragmentManager?.let {
            fragment.show(
                it,
                "MusicTagDetailDialogFragment",
            )
        }
    }
}
