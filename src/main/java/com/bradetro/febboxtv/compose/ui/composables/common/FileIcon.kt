/*
 * Draws a file tile with one of three contents and a share-status badge on top. FileIcon picks
 * what to draw from hasThumb and useSubcompose. A loaded thumbnail gets a small folder badge, the
 * remaining folder cases show a full-size folder drawable, and the hasThumb false case loads thumb
 * with a placeholder chosen from the filename. FileShareIcon then maps the FileShareType to a
 * corner badge and draws nothing for EMPTY.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.model.FileShareType
import com.bradetro.febboxtv.utils.CommonUtils

@Composable
fun FileIcon(
    filename: String,
    fileShareType: FileShareType,
    hasThumb: Boolean,
    useSubcompose: Boolean,
    thumb: String,
    modifier: Modifier = Modifier
) {
    // The children stack in call order, so FileShareIcon, composed last, paints over whichever
    // image branch ran.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // In every folder drawable below, EMPTY selects the outline folder and any other share
        // type selects the filled one.
        if (hasThumb) {
            if (useSubcompose) {
                // The builder is rebuilt on each recomposition. Crossfade is enabled only for this
                // subcompose path.
                val builder = ImageRequest.Builder(LocalContext.current)
                    .data(thumb)
                    .crossfade(true)
                // The loading, success and error slots are composables. While loading and on
                // failure, the full-size folder drawable stands in for the thumbnail.
                SubcomposeAsyncImage(
                    model = builder.build(),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    contentDescription = "thumb",
                    loading = {
                        ImmutableImage(
                            if (fileShareType == FileShareType.EMPTY) R.drawable.ic_tabler_folder else R.drawable.ic_tabler_folder_filled,
                            Modifier.fillMaxSize()
                        )
                    },
                    success = { subCompose ->
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Blue),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The thumbnail is cropped to fill the box and sits over a blue
                            // background, which shows only where the painter leaves transparent
                            // pixels.
                            Image(
                                painter = subCompose.painter,
                                contentDescription = "thumb",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                            // Small folder badge in the bottom-start corner of the thumbnail
                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomStart)
                                    .padding(bottom = 3.dp, start = 3.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The badge is 18dp, inset 3dp from the bottom-start corner so it
                                // stays inside the thumbnail.
                                ImmutableImage(
                                    if (fileShareType == FileShareType.EMPTY) R.drawable.ic_tabler_folder else R.drawable.ic_tabler_folder_filled,
                                    Modifier.size(18.dp)
                                )
                            }
                        }
                    },
                    error = {
                        ImmutableImage(
                            if (fileShareType == FileShareType.EMPTY) R.drawable.ic_tabler_folder else R.drawable.ic_tabler_folder_filled,
                            Modifier.fillMaxSize()
                        )
                    },
                )
            } else {
                // With hasThumb true but useSubcompose false, no image request is made and thumb
                // goes unused. Only the folder drawable is shown.
                ImmutableImage(
                    if (fileShareType == FileShareType.EMPTY) R.drawable.ic_tabler_folder else R.drawable.ic_tabler_folder_filled,
                    Modifier.fillMaxSize()
                )
            }
        } else {
            // Both the placeholder and the error image come from the same filename-based resource
            // id. The tile looks the same while loading as when loading fails.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(thumb)
                    .build(),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                contentDescription = "thumb",
                placeholder = painterResource(id = CommonUtils.getFilePlaceHolder(filename)),
                error = painterResource(id = CommonUtils.getFilePlaceHolder(filename))
            )
        }
        // The badge area is pinned to the bottom-end corner and shifted 3dp up and 3dp left.
        // Because size(20.dp) comes first in the chain, the 14.dp that FileShareIcon appends
        // cannot change its 20dp layout size.
        FileShareIcon(
            fileShareType = fileShareType,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.BottomEnd)
                .offset((-3).dp, (-3).dp)
        )
    }
}

/**
 * Maps each share type to its badge drawable by appending size(14.dp) to the caller's modifier.
 * Callers that set a size earlier keep their size.
 */
@Composable
fun FileShareIcon(
    fileShareType: FileShareType,
    modifier: Modifier = Modifier
) {
    when (fileShareType) {
        FileShareType.SHARED -> ImmutableImage(
            R.drawable.ic_shared,
            modifier.size(14.dp)
        )

        FileShareType.COLLABORATE -> ImmutableImage(
            R.drawable.ic_collaborate,
            modifier.size(14.dp)
        )

        FileShareType.COLLABORATE_NO_PERMISSION -> ImmutableImage(
            R.drawable.ic_collaborate_no_permission,
            modifier.size(14.dp)
        )

        // EMPTY emits no composable, so the tile has no share badge and the modifier is ignored.
        FileShareType.EMPTY -> Unit
    }
}
