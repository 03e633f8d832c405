/*
 * Play handler for a recent item that asks viewModel.getFileInfo about the last played file. It
 * passes PlayFromShareInfo when movie_progress has a share_fid and PlayFromParentInfo otherwise.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context
import com.bradetro.febboxtv.model.IMDBInfo
import com.bradetro.febboxtv.view.page.theater.TheaterViewModel

internal class RecentItemPlayClick(
    private val viewModel: TheaterViewModel,
    private val context: Context
) : (IMDBInfo) -> Unit {

    override fun invoke(it: IMDBInfo) {
        // For example, a null share_fid with last_play_fid "a" takes the parent path, while an
        // empty share_fid and an empty last_play_fid do nothing.
        if (it.movie_progress?.share_fid.isNullOrEmpty()) {
            if (!it.movie_progress?.last_play_fid.isNullOrEmpty()) {
                viewModel.getFileInfo(
                    it.movie_progress?.last_play_fid ?: "",
                    PlayFromParentInfo(context, it)
                )
            }
        } else {
            viewModel.getFileInfo(it.movie_progress?.last_play_fid ?: "", PlayFromShareInfo(context, it))
        }
    }
}
