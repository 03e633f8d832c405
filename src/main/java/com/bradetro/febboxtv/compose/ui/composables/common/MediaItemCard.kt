/*
 * Builds three clickable cards, each wrapped in CardContainer with the caller's onClick passed
 * straight through. MediaItemCard shows a remote poster with a per-kind fallback drawable and an
 * optional IMDb rating badge. MediaMoreContentCard and MoreCard show the shared on_navigate label,
 * with or without a per-kind icon.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Icon
import androidx.tv.material3.Text

import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.RemoteImage

/**
 * Card height follows from its width through the 0.66 aspect ratio: a 120dp-wide card is about
 * 182dp tall (120 / 0.66).
 */
@Composable
fun MediaItemCard(
    kind: Int,
    poster: String,
    imdbRating: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Kind 1 selects the movie drawable, and any other value, such as 0 or 2, selects the TV show
    // drawable. The same drawable is shown while the poster loads and if loading fails.
    val fallbackImage = if (kind == 1) R.drawable.ic_movie else R.drawable.ic_tv_show

    CardContainer(
        modifier = modifier.aspectRatio(0.66f),
        onClick = onClick
    ) {
        Box(
            modifier = modifier.fillMaxSize()
        ) {
            RemoteImage(
                model = poster,
                modifier = Modifier.fillMaxSize(),
                placeholder = fallbackImage,
                error = fallbackImage
            )

            // A blank or whitespace-only rating hides the badge entirely, so the card shows only
            // the poster.
            if (imdbRating.isNotBlank()) {
                // Pins the badge to the bottom-left corner of the poster, inset 6dp from both
                // edges.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 6.dp, bottom = 6.dp)
                ) {
                    ImdbRatingTag(imdbRating = imdbRating, modifier = Modifier)
                }
            }
        }
    }
}

/**
 * Unlike MediaItemCard, no aspect ratio is applied here, so the card's size comes only from the
 * caller's modifier.
 */
@Composable
fun MediaMoreContentCard(
    kind: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CardContainer(
        modifier = modifier,
        onClick = onClick
    ) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null contentDescription, accessibility services skip the icon and read the
            // text below it.
            Icon(
                painter = painterResource(
                    id = if (kind == 1) R.drawable.ic_movie_more else R.drawable.ic_tv_show_more
                ),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.on_navigate),
                color = FebBoxTheme.colors.onContainer,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Same label and colours as MediaMoreContentCard, but with no icon, so it needs no kind.
 */
@Composable
fun MoreCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CardContainer(
        modifier = modifier,
        onClick = onClick
    ) {
        Box(modifier = modifier.fillMaxSize()) {
            Text(
                text = stringResource(R.string.on_navigate),
                modifier = Modifier.align(Alignment.Center),
                color = FebBoxTheme.colors.onContainer,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
