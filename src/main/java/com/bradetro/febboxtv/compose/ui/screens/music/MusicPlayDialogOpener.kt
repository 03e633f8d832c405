package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeRecommendTitleItem
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.utils.getActivity

/**
 * Click handler for a recommend-title row. The cast below throws ClassCastException if given any
 * other BaseMusicHomeItem subtype.
 */
class MusicPlayDialogOpener(private val context: Context, private val item: BaseMusicHomeItem) :
    () -> Unit {
    override fun invoke() {
        val activity = context.getActivity()
        // Nothing is shown when the context has no activity or no fragment manager.
        activity?.let { activity ->
            activity.supportFragmentManager?.let { fragmentManager ->
                val itemRecommended = item as MusicHomeRecommendTitleItem
                // The recommended file is played first, followed by the rest of the list
                val data = MusicFiles.MusicWithFiles(
                    itemRecommended.file,
                    files = listOf(itemRecommended.file) + itemRecommended.fileList
                )
                MusicPlayDialogFragment.newInstance(data)
                    .show(fragmentManager, MusicPlayDialogFragment::class.simpleName)
            }
        }
    }
}

/** The "fans also like" title row's click: plays the recommended file, then its list. */
fun MusicHomeRecommendTitleItem.fansLikeTitleClick(context: Context): () -> Unit =
    MusicPlayDialogOpener(context, this)
