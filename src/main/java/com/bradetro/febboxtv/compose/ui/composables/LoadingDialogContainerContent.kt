/*
 * Draws a rounded, half-transparent black panel with a white circular progress indicator at 80%
 * opacity in its middle.
 */
package com.bradetro.febboxtv.compose.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LoadingDialogContainerContent() {
    // The background comes before the padding, so the dark 8dp-rounded panel covers the 30dp
    // margin around the indicator.
    Box(
        modifier = Modifier
            .background(
                color = Color.Black.copy(
                    alpha = 0.5f
                ), shape = RoundedCornerShape(8.dp)
            )
            .padding(30.dp), contentAlignment = Alignment.TopStart
    ) {
        // Its own centre alignment overrides the box's TopStart default.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = Color.White.copy(0.8f)
        )
    }
}
