/*
 * Renders music album cards in Compose: an image grid, a poster with layered strips, and a
 * clickable card that adds a title and description under the poster. MusicAlbum wraps
 * MusicAlbumPoster in a CardContainer, and the poster hands its cover URL and image list to
 * MusicListCover. MultiImages is a separate grid that picks its layout from how many image URLs it
 * receives. Layout, size and text come entirely from parameters, and the theme supplies only the
 * strip color.
 */
package com.bradetro.febboxtv.compose.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.LabelLightText

/**
 * The whole grid is clipped to one rounded shape of the given radius, so each image's outer
 * corners follow that curve and inner edges stay square.
 */
@Composable
fun MultiImages(
    images: List<String>,
    modifier: Modifier = Modifier,
    radius: Dp = 10.dp
) = Box(
    modifier = modifier.clip(RoundedCornerShape(radius)),
    contentAlignment = Alignment.TopStart
) {
    // The layout depends on the list size. One image fills the box. Two images sit side by side.
    // Three images place one on the left and two stacked on the right. Any other size reads
    // indices 0 to 3, so it needs at least four entries, and entries after the fourth are not
    // drawn.
    when (images.size) {
        1 -> RemoteImage(images[0], modifier = Modifier.fillMaxSize())

        2 -> Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Both images use weight(1f), so they split the width that is left after the 1dp
            // spacer equally. For example, a 201dp box gives each image 100dp.
            RemoteImage(
                images[0],
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
            )
            Spacer(modifier = Modifier.width(1.dp))
            RemoteImage(
                images[1],
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
            )
        }

        3 -> Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            RemoteImage(
                images[0],
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
            )
            Spacer(modifier = Modifier.width(1.dp))
            // This column takes the right half through weight(1f). Inside it, images[1] and
            // images[2] split the height equally around a 1dp vertical gap, while images[0] keeps
            // the full height on the left.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                RemoteImage(
                    images[1],
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
                Spacer(modifier = Modifier.height(1.dp))
                RemoteImage(
                    images[2],
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            }
        }

        else -> Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each of the two rows has weight(1f) in the outer column, so each takes half the
            // height. Within a row, the two images split the width equally by weight, giving
            // images 0 and 1 on top and images 2 and 3 below.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                RemoteImage(
                    images[0],
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
                Spacer(modifier = Modifier.height(1.dp))
                RemoteImage(
                    images[1],
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            }
            Spacer(modifier = Modifier.width(1.dp))
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                RemoteImage(
                    images[2],
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
                Spacer(modifier = Modifier.height(1.dp))
                RemoteImage(
                    images[3],
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            }
        }
    }
}

/**
 * Clicks are handled by CardContainer through onClick. The transparent container color lets only
 * the poster and text show.
 */
@Composable
fun MusicAlbum(
    poster: String,
    name: String,
    desc: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    autoClear: Boolean = true,
    images: List<String> = emptyList()
) = CardContainer(modifier, onClick, containerColor = Color.Transparent) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The poster spans the card width. The autoClear value passes through unchanged to the
        // cover.
        MusicAlbumPoster(
            poster,
            images,
            autoClear,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The title is bold and limited to one line, so long names do not change the card height.
        BodyText(
            name,
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The description is also limited to a single line, which keeps cards with different text
        // the same height.
        LabelLightText(desc, modifier = Modifier.fillMaxWidth(), maxLines = 1)
    }
}

@Composable
fun MusicAlbumPoster(
    poster: String,
    images: List<String>,
    autoClear: Boolean,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The two 6dp bands are centered by the column. The first is 75% wide and the second is 90%
    // wide, so each band is wider than the one above it as they approach the full-width cover
    // below.
    Spacer(
        modifier = Modifier
            .fillMaxWidth(.75f)
            .height(6.dp)
            .background(FebBoxTheme.colors.container)
    )
    Spacer(
        modifier = Modifier
            .fillMaxWidth(.9f)
            .height(6.dp)
            .background(FebBoxTheme.colors.container)
    )

    // The autoClear flag from MusicAlbum arrives here as showCover, together with the poster URL
    // and the optional image list.
    MusicListCover(
        cover = poster,
        images = images,
        showCover = autoClear,
        modifier = Modifier.fillMaxWidth()
    )
}
