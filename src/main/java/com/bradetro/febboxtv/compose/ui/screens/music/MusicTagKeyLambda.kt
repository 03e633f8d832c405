/*
 * Adapts a per-tag key function to the index-based form lazy lists take, reading the tag at that
 * position.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import com.bradetro.febboxtv.compose.model.music.MusicTag

class MusicTagKeyLambda(
    private val key: Function1<MusicTag, Any>,
    private val items: List<MusicTag>,
) : Function1<Int, Any> {

    override fun invoke(index: Int): Any {
        return key(items[index] )
    }
}
