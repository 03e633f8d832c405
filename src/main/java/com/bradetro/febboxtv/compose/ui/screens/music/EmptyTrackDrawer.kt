/*
 * A track-drawing callback that accepts a draw scope, offset and colour and draws nothing.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object EmptyTrackDrawer : (DrawScope, Offset, Color) -> Unit {
    override fun invoke(drawScope: DrawScope, offset: Offset, color: Color) {}
}
