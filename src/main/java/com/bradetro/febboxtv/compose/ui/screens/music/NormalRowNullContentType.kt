/*
 * Returns null for every file, giving all normal row cells one shared content type.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import com.bradetro.febboxtv.model.FileItem

object NormalRowNullContentType : Function1<FileItem, Nothing?> {
    override fun invoke(p1: FileItem): Nothing? {
        return null
    }

}
