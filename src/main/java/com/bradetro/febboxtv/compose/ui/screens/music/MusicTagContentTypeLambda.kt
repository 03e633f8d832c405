/*
 * Adapts a per-tag content-type function to the index-based form lazy lists take, reading the tag
 * at that position.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import com.bradetro.febboxtv.compose.model.music.MusicTag

class MusicTagContentTypeLambda(
    private val contentType: Function1<MusicTag, Nothing?>,
    private val items: List<MusicTag>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return contentType(items[index] )
    }
}
