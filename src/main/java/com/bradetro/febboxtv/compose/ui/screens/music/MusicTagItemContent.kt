/*
 * Draws the tag at a list index with its capitalised label, its image and a click action that
 * opens its detail dialog.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.bradetro.febboxtv.compose.model.music.MusicTag

import java.util.Locale

class MusicTagItemContent(
    val items: List<MusicTag>,
    private val context: Context,
) {
    @Composable
    fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        // Locale.ROOT keeps case mapping independent of device language; remember keeps one click
        // object until item or context changes.
        MusicTagItem(
            item.label.uppercase(Locale.ROOT),
            item.img,
            remember(item, context) { MusicTagClickLambda(item, context) },
            Modifier,
        )
    }
}
