/*
 * Resumes a tapped item from its saved progress. It asks TheaterViewModel for the last played file
 * and passes along an action that starts playback.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context

import com.bradetro.febboxtv.model.IMDBInfo
import com.bradetro.febboxtv.view.page.theater.TheaterViewModel

class ResumeMediaClick(
    private val viewModel: TheaterViewModel,
    private val context: Context
) : (IMDBInfo) -> Unit {

    override fun invoke(imdbInfo: IMDBInfo) {
        // If there is no movie_progress, the tap does nothing.
        val movieProgress = imdbInfo.movie_progress ?: return
        // Shared progress takes priority: a non-empty share_fid picks ResumeFromShareInfo even
        // when last_play_fid is null, and in that case the file id is sent as an empty string.
        if (!movieProgress.share_fid.isNullOrEmpty()) {
            viewModel.getFileInfo(
                fileId = movieProgress.last_play_fid ?: "", action = ResumeFromShareInfo(
                    context = context,
                    imdbInfo = imdbInfo
                )
            )
        } else if (!movieProgress.last_play_fid.isNullOrEmpty()) {
            // Otherwise a fetch happens only when last_play_fid is non-empty. If both share_fid
            // and last_play_fid are empty, nothing happens.
            viewModel.getFileInfo(
                fileId = movieProgress.last_play_fid,
                ResumeFromParentInfo(
                    context = context,
                    imdbInfo = imdbInfo
                )
            )
        }
    }
}
