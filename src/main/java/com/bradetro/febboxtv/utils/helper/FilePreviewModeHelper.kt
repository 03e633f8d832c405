/*
 * Stores a preview mode and a manual flag for each fid. Saving updates an existing row or inserts
 * a new one, and reading falls back to the "file_preview_mode_null" string when no row exists. The
 * singleton sets up its DAO field in `createInstance` in the same way as the other helpers. A null
 * fid becomes an empty string for lookups.
 */
package com.bradetro.febboxtv.utils.helper

import com.bradetro.febboxtv.db.appDb
import com.bradetro.febboxtv.db.dao.FilePreviewModeDao
import com.bradetro.febboxtv.model.FilePreviewMode

class FilePreviewModeHelper private constructor() {

    companion object {

        private lateinit var filePreviewMode: FilePreviewModeDao

        // Callers reach the singleton both as instance and as getInstance().
        @JvmName("instanceOf") fun getInstance(): FilePreviewModeHelper = instance
        val instance: FilePreviewModeHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, { createInstance() })

        private fun createInstance(): FilePreviewModeHelper {
            filePreviewMode = appDb.filePreviewModeDao
            return FilePreviewModeHelper()
        }

    }

    fun saveFilePreviewMode(fid: String?, mode: String?, manual: Boolean) {
        val filePreviewModeModel = filePreviewMode.getByFid(fid.orEmpty())
        if (filePreviewModeModel != null) {
            filePreviewModeModel.mode = mode
            filePreviewModeModel.manual = manual
            filePreviewMode.update(filePreviewModeModel)
        } else {
            // This local `val` shadows the companion DAO field of the same name, which is why the
            // insert below must name `Companion.filePreviewMode`.
            val filePreviewMode = FilePreviewMode()
            filePreviewMode.fid = fid
            filePreviewMode.mode = mode
            filePreviewMode.manual = manual
            Companion.filePreviewMode.insert(filePreviewMode)
        }
    }

    fun getFilePreviewMode(fid: String?): String {
        var mode = "file_preview_mode_null"
        val filePreviewModeModel = filePreviewMode.getByFid(fid.orEmpty())
        if (filePreviewModeModel != null) {
            // A stored row whose mode is null yields an empty string here, not the fallback
            // string.
            mode = filePreviewModeModel.mode.orEmpty()
        }
        return mode
    }

    /**
     * When nothing is stored, returns a new unsaved object with only `mode` set, so callers never
     * receive null.
     */
    fun getFilePreviewModeModel(fid: String?): FilePreviewMode {
        return filePreviewMode.getByFid(fid.orEmpty()) ?: FilePreviewMode().apply { mode = "file_preview_mode_null" }
    }

}
