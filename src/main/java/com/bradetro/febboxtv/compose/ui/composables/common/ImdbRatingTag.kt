/*
 * Draws a compact rating badge: an IMDb icon and the rating text in one row, sized small for
 * overlay on artwork.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradetro.febboxtv.R

@Composable
fun ImdbRatingTag(
    imdbRating: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImmutableImage(
            id = R.drawable.ic_imdb,
            modifier = Modifier.size(11.dp)
        )
        Spacer(modifier = Modifier.width(2.dp))
        // The rating string appears exactly as passed, so an empty string leaves only the icon;
        // PlatformTextStyle(false) turns off Android font padding so the text centers with the
        // 11dp icon.
        Text(
            text = imdbRating,
            style = TextStyle(
                shadow = DefaultTextShadow,
                platformStyle = PlatformTextStyle(false)
            ),
            fontSize = 11.sp,
            color = Color.White.copy(alpha = 0.8f)
        )
    }
}
