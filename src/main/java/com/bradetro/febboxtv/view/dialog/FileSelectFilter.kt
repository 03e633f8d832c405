/*
 * Lets the file picker offer only audio files, judged by file name, and any entry whose is_dir
 * equals 1.
 */
package com.bradetro.febboxtv.view.dialog

import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.view.page.FilesSelectFragment

class FileSelectFilter : FilesSelectFragment.FileFilterListener {

    // 音频文件或文件夹可选择
    override fun onSelect(filePreviewModel: FileItem): Boolean {
        //返回true表示可选择，false不能选择
        return CommonUtils.isAudioFile(filePreviewModel.file_name) || filePreviewModel.is_dir == 1
    }
}
