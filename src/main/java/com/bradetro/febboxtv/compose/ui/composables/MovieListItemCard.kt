/*
 * Draws one list card: a wide poster with the item's index number laid over its top-left corner,
 * and a single centered title line below it. The outer Column stacks the poster container, a 5dp
 * gap and the title, and the caller's modifier applies to that Column. Only the poster container
 * receives onClick, so the title text is not passed the click handler.
 */
package com.bradetro.febboxtv.compose.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.DefaultTextShadow

/**
 * index is shown exactly as given through toString, so the caller decides whether numbering starts
 * at 0 or 1.
 */
@Composable
fun MovieListItemCard(
    index: Int,
    poster: String,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With fillMaxWidth, aspectRatio(2.27f) sets the height to width divided by 2.27, so a
        // card 227dp wide is 100dp tall.
        CardContainer(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.27f),
            onClick = onClick
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The image is emitted first so the index Box that follows is drawn on top of it.
                RemoteImage(
                    modifier = Modifier.fillMaxSize(),
                    model = poster
                )
                Box(
                    modifier = Modifier
                        .padding(start = 5.dp, top = 5.dp)
                        .align(Alignment.TopStart)
                ) {
                    // With includeFontPadding off, no extra font padding is added around the
                    // digits, so they sit close to the 5dp inset; the shadow and 80% white help
                    // them show against any poster.
                    Text(
                        text = index.toString(),
                        style = TextStyle(
                            shadow = DefaultTextShadow,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        ),
                        fontSize = 11.sp,
                        color = Color.White.copy(alpha = 0.8f)
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(5.dp))
        // maxLines = 1 limits long titles to a single line.
        BodyText(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}
