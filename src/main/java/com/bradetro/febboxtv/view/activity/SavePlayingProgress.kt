/*
 * Records a playback position for a file in the shared VideoProgressHelper store, under the id
 * that getUsefulFid derives from the item, so a later load of that file can resume from it.
 */
package com.bradetro.febboxtv.view.activity

import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.getUsefulFid
import com.bradetro.febboxtv.utils.helper.VideoProgressHelper

internal fun savePlayingProgress(filePreviewModel: FileItem, progress: Long) {
    VideoProgressHelper.getInstance()
            .save(getUsefulFid(filePreviewModel), progress)
}
