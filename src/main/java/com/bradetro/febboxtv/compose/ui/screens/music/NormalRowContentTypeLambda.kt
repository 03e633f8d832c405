/*
 * Adapts a per-file content-type function to the index-based form lazy lists take, reading the
 * file at that position.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import com.bradetro.febboxtv.model.FileItem

class NormalRowContentTypeLambda(
    private val contentType: Function1<FileItem, Nothing?>,
    private val listData: List<FileItem>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return contentType(listData[index] )
    }
}
