/*
 * Resumes playback with loadHistory on and takes the share fid and uid from the saved
 * movie_progress. ResumeMediaClick uses this class when that progress has a share fid.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context

import com.bradetro.febboxtv.compose.model.FileAndParentInfo
import com.bradetro.febboxtv.model.IMDBInfo
import com.bradetro.febboxtv.view.activity.VideoPlayActivity

class ResumeFromShareInfo(
    private val context: Context,
    private val imdbInfo: IMDBInfo
) : (FileAndParentInfo) -> Unit {

    override fun invoke(data: FileAndParentInfo) {
        // season comes from imdbInfo.season, and data supplies only currFileInfo.
        VideoPlayActivity.start(
            context = context,
            fileInfo = data.currFileInfo,
            shareFid = imdbInfo.movie_progress?.share_fid,
            shareFromUid = imdbInfo.movie_progress?.from_uid,
            autoPlay = true,
            loadHistory = true,
            imdb = imdbInfo.imdb_id,
            season = imdbInfo.season
        )
    }
}
