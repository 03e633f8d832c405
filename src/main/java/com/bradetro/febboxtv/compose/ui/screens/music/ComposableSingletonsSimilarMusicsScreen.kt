/*
 * Draws one centered row that fills its parent box and shows a 24dp warning icon followed by the
 * "no more similar music" message.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.ImmutableImage

/**
 * Because it extends BoxScope, it can only be called inside a Box. fillMaxSize takes the whole
 * box, and the two alignment settings center the icon and text on both axes.
 */
@Composable
internal fun BoxScope.renderCountRow() {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImmutableImage(
            R.drawable.ic_warning,
            Modifier.size(24.dp)
        )
        // This 16dp gap keeps the icon from touching the text.
        Spacer(Modifier.width(16.dp))
        BodyText(
            text = stringResource(id = R.string.no_more_similar_music)
        )
    }
}
