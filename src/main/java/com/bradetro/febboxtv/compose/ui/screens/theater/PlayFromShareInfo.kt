/*
 * Starts autoplay of a fetched file and reads the share fid and sender uid from the IMDBInfo's
 * saved movie_progress instead of from the file data.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context

import com.bradetro.febboxtv.compose.model.FileAndParentInfo
import com.bradetro.febboxtv.model.IMDBInfo
import com.bradetro.febboxtv.view.activity.VideoPlayActivity

class PlayFromShareInfo(
    private val context: Context,
    private val imdbInfo: IMDBInfo
) : (FileAndParentInfo) -> Unit {

    override fun invoke(data: FileAndParentInfo) {
        // If movie_progress is null, both share fields are null and season is 0. Only currFileInfo
        // comes from data.
        VideoPlayActivity.start(
            context = context,
            fileInfo = data.currFileInfo,
            shareFid = imdbInfo.movie_progress?.share_fid,
            shareFromUid = imdbInfo.movie_progress?.from_uid,
            autoPlay = true,
            imdb = imdbInfo.imdb_id,
            season = (imdbInfo.movie_progress?.season ?: 0)
        )
    }
}
