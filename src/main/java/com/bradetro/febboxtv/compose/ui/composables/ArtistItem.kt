/*
 * Renders a clickable artist tile: a card holding a square avatar above a single-line name, both
 * centred in the card.
 */
package com.bradetro.febboxtv.compose.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.UserAvatar

@Composable
fun ArtistsItem(
    avatar: String,
    name: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier sizes the card, and the focus border colour is passed as transparent.
    CardContainer(
        modifier = modifier,
        onClick = onClick,
        focusBorderColor = Color.Transparent
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Full width plus a 1:1 aspect ratio makes the avatar a square as wide as the card, so
            // its height follows the card width.
            UserAvatar(
                imageUrl = avatar,
                name = name,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Limited to one line so the name takes a single row under the avatar.
            BodyText(name, maxLines = 1)
        }
    }
}
