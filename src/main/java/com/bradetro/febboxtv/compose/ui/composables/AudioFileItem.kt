/*
 * Renders one audio track as a clickable row of fixed height, with a cover thumbnail followed by
 * the track name, an optional "(Nx)" count label and an optional subtitle joining artist and
 * album. The subtitle text is built once per artist and album pair, and its line is left out
 * entirely when it comes out blank.
 */
package com.bradetro.febboxtv.compose.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.LabelLightText
import com.bradetro.febboxtv.compose.ui.composables.common.LabelMainText

@Composable
fun AudioFileItem(
    cover: String,
    name: String,
    artistName: String,
    album: String,
    itemClick: () -> Unit,
    modifier: Modifier = Modifier,
    count: Int = 0,
) {
    // Rebuilt only when artistName or album changes. Blank parts are dropped and the separator
    // appears only when both are present: "A" and "B" give "A - B", "" and "B" give "B", "A" and
    // "" give "A", and two blanks give an empty title.
    val title = remember(artistName, album) {
        buildString {
            if (artistName.isNotBlank()) {
                append(artistName)
            }
            if (album.isNotBlank()) {
                if (artistName.isNotBlank()) {
                    append(" - ")
                }
                append(album)
            }
        }
    }
    // Full width and a 50.dp height are appended to the caller's modifier, leaving room for the
    // 40.dp cover.
    CardContainer(
        modifier = modifier.fillMaxWidth().height(50.dp),
        onClick = itemClick,
        focusBorderColor = Color.Transparent
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.align(Alignment.Center)
        ) {
            // The cover is clipped to 4.dp rounded corners, with the audio icon passed as its
            // placeholder.
            RemoteImage(
                cover,
                modifier = Modifier
                    .size(40.dp)
                    .clip(shape = RoundedCornerShape(4.dp)),
                placeholder = R.drawable.icon_audio
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the text column all the width left after the cover and spacer.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Weight on the name gives it the row's remaining width, capped at one line,
                    // so the count label sits at the end.
                    BodyText(name, modifier = Modifier.weight(1f), maxLines = 1)
                    // The default count of 0, or any negative value, hides the label, while 3
                    // renders "(3x)".
                    if (count > 0) {
                        Spacer(modifier = Modifier.width(5.dp))
                        LabelMainText("(${count}x)")
                    }
                }
                // A title from blank or whitespace-only inputs is empty, so the spacer is skipped
                // along with the text.
                if (title.isNotBlank()) {
                    Spacer(modifier = Modifier.height(3.dp))
                    LabelLightText(title, modifier = Modifier.fillMaxWidth(), maxLines = 1)
                }
            }
        }
    }
}
