/*
 * Builds a TV card for resuming playback. ContinuePlayCard puts a single-line title, a 16:9 poster
 * and a description into StandardCardContainer, and passes the click handlers and playback values
 * on to PosterCard. PosterCard draws overlays on a remote poster image inside CardContainer, and
 * shows each overlay only when its inputs make it meaningful. Nothing is stored, so every
 * recomposition rebuilds the card from its parameters.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.StandardCardContainer
import androidx.tv.material3.Text
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.RemoteImage

@OptIn(ExperimentalTvMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun ContinuePlayCard(
    index: Int,
    quality: String,
    progressDesc: String,
    duration: Int,
    position: Int,
    poster: String,
    name: String,
    desc: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier sizes the whole container. The poster's height follows its width
    // through aspectRatio(16f / 9f), so a card 160 dp wide gets a 90 dp tall poster. The title is
    // cut to one line with an ellipsis, but the description has no line limit and can wrap.
    StandardCardContainer(
        modifier = modifier,
        title = {
            Text(
                text = name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 5.dp),
                color = FebBoxTheme.colors.primaryText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        imageCard = {
            PosterCard(
                quality = quality,
                progressDesc = progressDesc,
                duration = duration,
                position = position,
                poster = poster,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                onClick = onClick,
                onLongClick = onLongClick
            )
        },
        subtitle = {
            Text(
                text = desc,
                modifier = Modifier
                    .fillMaxWidth(),
                color = FebBoxTheme.colors.secondaryText,
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
            )
        }
    )
}

/**
 * position and duration must use the same unit, because only their ratio is drawn. A duration of 0
 * hides both the quality tag and the progress bar.
 */
@Composable
fun PosterCard(
    quality: String,
    progressDesc: String,
    duration: Int,
    position: Int,
    poster: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CardContainer(
        modifier = modifier,
        onClick = onClick,
        onLongClick = onLongClick
    ) {
        // Box draws its children in the order they are declared. The image is drawn first, so the
        // tags and the progress bar paint over it.
        Box(modifier = Modifier.fillMaxSize()) {
            RemoteImage(poster, Modifier.fillMaxSize())

            // isNotBlank hides the tag for an empty string and also for a string of only
            // whitespace.
            if (progressDesc.isNotBlank()) {
                // The progress tag aligns to TopStart and the quality tag to TopEnd, so both can
                // be shown at once without overlapping.
                Box(modifier = Modifier
                    .padding(start = 5.dp, top = 5.dp)
                    .align(Alignment.TopStart)) {
                    TagText(progressDesc, Modifier)
                }
            }

            // The quality tag needs a nonzero duration as well as a non-blank quality. A quality
            // of "HD" with duration 0 is not shown.
            if (duration != 0 && quality.isNotBlank()) {
                Box(modifier = Modifier
                    .padding(top = 5.dp, end = 5.dp)
                    .align(Alignment.TopEnd)) {
                    TagText(quality, Modifier)
                }
            }

            // Progress bar is only shown when a duration is known
            if (duration != 0) {
                // The bar sits at the bottom, with 10 dp of space on each side and 5 dp above and
                // below.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 5.dp)
                    .align(Alignment.BottomCenter)) {
                    // The fill is position divided by duration, so position 1800 with duration
                    // 3600 draws a half-full bar. The enclosing check keeps duration nonzero here.
                    // The track uses the same translucent black as the background, gapSize 0 joins
                    // the fill to the track, and the empty drawStopIndicator draws no end marker.
                    LinearProgressIndicator(
                        progress = { position.toFloat() / duration.toFloat() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color(0x66000000)),
                        color = Color.White,
                        trackColor = Color(0x66000000),
                        gapSize = 0.dp,
                        drawStopIndicator = {}
                    )
                }
            }
        }

    }
}
