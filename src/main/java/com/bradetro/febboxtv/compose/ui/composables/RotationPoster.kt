/*
 * Draws a poster as a circular disc that spins slowly while playing is true and holds its angle
 * while false. RotationPoster owns the angle as an Animatable and drives it from a coroutine keyed
 * on the playing flag, and RotateImage reads that angle through a lambda to rotate a round,
 * bordered image.
 */
package com.bradetro.febboxtv.compose.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.theme.FebBoxTheme

@Composable
fun RotationPoster(
    poster: String,
    playing: Boolean,
    modifier: Modifier = Modifier,
) {

    val rotationAngle = remember { Animatable(0f) }
    // The key changes whenever playing flips, so the running coroutine is cancelled and a new one
    // starts.
    LaunchedEffect(!playing) {
        // stop() keeps the current value, so a later resume spins on from the same angle.
        if (!playing) rotationAngle.stop()
        else {
            while (true) {
                // The target is the current value plus 360, e.g. 90 to 450, so each linear
                // 30-second turn restarts at a point that looks identical.
                rotationAngle.animateTo(
                    targetValue = rotationAngle.value + 360f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 30000, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart,
                    )
                )
            }
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        RotateImage(
            model = poster,
            angle = { rotationAngle.value },
            modifier = Modifier,
        )
    }
}

@Composable
private fun RotateImage(
    model: String?,
    angle: () -> Float,
    modifier: Modifier = Modifier,
) {
    // graphicsLayer comes last, so it wraps only the image content inside the clip, border and
    // shadow.
    RemoteImage(
        model = model,
        placeholder = R.drawable.ic_music,
        modifier = modifier
            .aspectRatio(1f)
            .clip(CircleShape)
            .border(
                width = 5.dp,
                color = FebBoxTheme.colors.container.copy(alpha = 0.5f),
                shape = CircleShape,
            )
            .shadow(elevation = 3.dp)
            .graphicsLayer(rotationZ = angle())
    )
}
