/*
 * Renders a clickable card whose only content is the remote image at poster, stretched to fill it;
 * CardContainer receives the click handler and the caller's modifier.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.RemoteImage

@Composable
fun MovieGenreCard(poster: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The aspect ratio derives height from width, so a card 226 dp wide is about 100 dp tall (226
    // / 2.2619).
    CardContainer(
        modifier = modifier.aspectRatio(2.2619f),
        onClick = onClick,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            RemoteImage(
                model = poster,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
