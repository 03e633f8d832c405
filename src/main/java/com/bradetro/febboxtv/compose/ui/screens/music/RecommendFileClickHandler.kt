/*
 * When a recommended file is clicked, opens MusicPlayDialogFragment with that file and every file
 * of the item in one list. It uses the fragment manager of the context's activity.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeRecommendItem
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.utils.getActivity

internal class RecommendFileClickHandler(
    private val context: Context,
    private val item: BaseMusicHomeItem
) : (FileItem) -> Unit {
    override fun invoke(it: FileItem) {
        val activity = context.getActivity()
        // Does nothing without an activity or fragment manager. The nested lists are flattened in
        // order, so [[a, b], [c]] gives [a, b, c].
        activity?.supportFragmentManager?.let { fm ->
            MusicFiles.MusicWithFiles(
                file = it,
                files = (item as MusicHomeRecommendItem).list.flatten()
            ).let { musicFiles ->
                MusicPlayDialogFragment
                    .newInstance(musicFiles)
                    .show(fm, MusicPlayDialogFragment::class.simpleName)
            }
        }
    }
}
