/*
 * Draws the file at a given index of a normal home row as a cell 103 dp wide.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradetro.febboxtv.model.FileItem

class NormalRowItemContent(private val files: List<FileItem>) {

    @Composable
    fun invoke(
        lazyRowItemScope: LazyItemScope,
        index: Int,
    ) {
        // An index outside files throws IndexOutOfBoundsException; the lazy row only passes
        // indices below files.size.
        val file = files[index]
        MusicHomeNormalItem(
            file,
            Modifier.width(103.dp),
        )
    }
}
