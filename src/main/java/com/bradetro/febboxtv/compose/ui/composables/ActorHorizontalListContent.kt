/*
 * Shows a fixed-width centred column with a 90dp photo placeholder above two blank single-line
 * texts, separated by 10dp and 5dp spacers. It takes no parameters, so every call renders the same
 * layout.
 */
package com.bradetro.febboxtv.compose.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.ImmutableImage
import com.bradetro.febboxtv.compose.ui.composables.common.LabelLightText

@Composable
fun ActorHorizontalListContent() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ImmutableImage(
            R.drawable.photo_placeholder,
            Modifier.size(90.dp)
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The text is a single space, so each line shows nothing but still takes one line of
        // height at its own text style.
        BodyText(" ", maxLines = 1)
        Spacer(modifier = Modifier.height(5.dp))
        LabelLightText(" ", maxLines = 1)
    }
}
