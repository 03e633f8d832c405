/*
 * Starts autoplay of a fetched file and takes the share fid and uid from the parent share info
 * that came with the file.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context

import com.bradetro.febboxtv.compose.model.FileAndParentInfo
import com.bradetro.febboxtv.model.IMDBInfo
import com.bradetro.febboxtv.utils.getUsefulFid
import com.bradetro.febboxtv.utils.getUsefulUid
import com.bradetro.febboxtv.view.activity.VideoPlayActivity

class PlayFromParentInfo(
    private val context: Context,
    private val imdbInfo: IMDBInfo
) : (FileAndParentInfo) -> Unit {

    override fun invoke(data: FileAndParentInfo) {
        // A null parentShareFileInfo passes null for both share fields. season falls back to 0
        // when movie_progress or its season is null. Unlike the Resume variants, this call does
        // not set loadHistory.
        VideoPlayActivity.start(
            context = context,
            fileInfo = data.currFileInfo,
            shareFid = data.parentShareFileInfo?.getUsefulFid(),
            shareFromUid = data.parentShareFileInfo?.getUsefulUid(),
            autoPlay = true,
            imdb = imdbInfo.imdb_id,
            season = (imdbInfo.movie_progress?.season ?: 0)
        )
    }
}
