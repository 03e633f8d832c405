/*
 * Fills a lazy row with the files of a normal home section, one fixed-width cell per file, with no
 * keys and one shared content type.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.foundation.lazy.LazyListScope

import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeNormalItem

class NormalRowContent(
    private val item: BaseMusicHomeItem
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // The cast throws ClassCastException if the section is not a MusicHomeNormalItem.
        val files = (item as MusicHomeNormalItem).list
        lazyRow.items(
            files.size,
            key = null,
            contentType = NormalRowContentTypeLambda(NormalRowNullContentType, files)
        ) {
            NormalRowItemContent(files).invoke(this, it)
        }
    }
}
