/*
 * Renders a language tag: a caller-supplied flag string beside the language name in capitals, laid
 * out in one row inside a BorderedBadge. The fill, border and text colours all come from the
 * BadgeTheme palette, and the fill and border are slightly translucent.
 */
package com.player.badges.audio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.player.badges.core.BorderedBadge
import com.player.badges.core.BadgeTextStyle
import com.player.badges.theme.BadgeTheme

@Composable
fun LanguageBadge(flag: String, language: String, modifier: Modifier = Modifier) {
    val palette = BadgeTheme.palette
    BorderedBadge(
        modifier = modifier,
        backgroundColor = palette.surfaceBackground.copy(alpha = 0.95f),
        borderColor = palette.surfaceBorder.copy(alpha = 0.85f),
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 20 dp minimum height keeps the row at least that tall, and it centres the
                // flag even when the flag glyph's own line box is shorter.
                Box(modifier = Modifier.heightIn(min = 20.dp), contentAlignment = Alignment.Center) {
                    // Setting the line height equal to the 16 sp font size adds no extra leading
                    // around the flag glyph.
                    Text(
                        text = flag,
                        style = BadgeTextStyle.copy(fontSize = 16.sp, lineHeight = 16.sp),
                    )
                }
                // Kotlin's uppercase() ignores the device locale, so "english" always becomes
                // "ENGLISH". The 10 sp line height adds no leading, and the 1 sp letter spacing
                // widens the small capitals.
                Text(
                    text = language.uppercase(),
                    style = BadgeTextStyle.copy(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 1.sp,
                        lineHeight = 10.sp,
                    ),
                    color = palette.surfaceText,
                )
            }
        },
    )
}
