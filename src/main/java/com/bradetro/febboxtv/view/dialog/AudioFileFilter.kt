/*
 * Lets the picker show audio files and also directories, so users can still open folders to reach
 * audio files.
 */
package com.bradetro.febboxtv.view.dialog

import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.view.page.FilesSelectFragment

class AudioFileFilter : FilesSelectFragment.FileFilterListener {
    override fun onSelect(filePreviewModel: FileItem): Boolean {
        return  CommonUtils.isAudioFile(filePreviewModel.file_name) || filePreviewModel.is_dir == 1
    }
}
