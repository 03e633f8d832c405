/*
 * Adapts a per-file key function to the index-based form lazy lists take, reading the file at that
 * position.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import com.bradetro.febboxtv.model.FileItem

class NormalRowKeyLambda(
    private val key: Function1<FileItem, Any >,
    private val listData: List<FileItem>,
) : Function1<Int, Any > {

    override fun invoke(index: Int): Any {
        return key(listData[index] )
    }
}
