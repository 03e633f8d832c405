/*
 * Shows a festival banner as a clickable card whose remote image fills it, at a fixed wide shape.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.RemoteImage

@Composable
fun MediaFestivalCard(
    imgUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CardContainer(
        onClick = onClick,
        modifier = modifier.aspectRatio(1.81f)
    ) {
        RemoteImage(
            modifier = Modifier.fillMaxSize(),
            model = imgUrl
        )
    }
}
