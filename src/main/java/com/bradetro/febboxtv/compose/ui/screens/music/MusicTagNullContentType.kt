/*
 * Returns null for every tag, so all tag cells share one content type.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import com.bradetro.febboxtv.compose.model.music.MusicTag

object MusicTagNullContentType : Function1<MusicTag, Nothing?> {
    override fun invoke(p1: MusicTag): Nothing? {
        return null
    }
}
