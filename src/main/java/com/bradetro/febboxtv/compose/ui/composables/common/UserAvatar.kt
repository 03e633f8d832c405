/*
 * Renders a circular user avatar. Coil's SubcomposeAsyncImage loads the image at imageUrl
 * asynchronously and shows it cropped to a circle once it succeeds. While loading, and after a
 * failure, a themed circle with up to two uppercase initials is shown instead. getNameFirstLetter
 * supplies the initials, and remember keeps them per name so recomposition does not redo the
 * string work.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import java.util.Locale

@Composable
fun UserAvatar(
    name: String?,
    imageUrl: String?,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 12.sp
) {
    // Coil composes only the slot that matches the current request state, so the initials appear
    // while loading and again on error, but not on top of a loaded image.
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .build(),
        contentDescription = "avatar",
        modifier = modifier,
        success = {
            Image(
                painter = painter,
                contentDescription = "Avatar",
                modifier = modifier
                    .fillMaxSize()
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        },
        loading = {
            val nameFirstLetter = remember(name) {
                // A null name becomes an empty string, which gives empty initials and so a blank
                // themed circle.
                getNameFirstLetter(name ?: "")
            }
            Text(
                text = nameFirstLetter,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(FebBoxTheme.colors.container)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = FebBoxTheme.colors.onContainer,
                fontSize = fontSize,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false
                    )
                )
            )
        },
        error = {
            val nameFirstLetter = remember(name) {
                getNameFirstLetter(name ?: "")
            }
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .clip(CircleShape)
                    .background(FebBoxTheme.colors.container),
                contentAlignment = Alignment.Center
            ) {
                // The Text fills the Box, and wrapContentHeight centres the glyphs vertically.
                // With includeFontPadding off, the extra font padding does not push the letters
                // below the centre.
                Text(
                    text = nameFirstLetter,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .background(FebBoxTheme.colors.container)
                        .wrapContentHeight(Alignment.CenterVertically),
                    color = FebBoxTheme.colors.onContainer,
                    fontSize = fontSize,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false
                        )
                    )
                )
            }
        }
    )
}

// Initials of up to two words; falls back to the underscore-separated parts or the first two characters.
internal fun getNameFirstLetter(name: String): String {
    // Splitting on runs of whitespace can produce empty pieces; for example, the leading space in
    // " ann lee" gives an empty first piece, which the isNotEmpty check skips.
    val split = name.split("\\s+".toRegex())
    val result = StringBuilder()
    var count = 0
    for (firstLetter in split) {
        if (firstLetter.isNotEmpty()) {
            result.append(firstLetter[0])
            count++
            if (count == 2) {
                break
            }
        }
    }
    // More than one character means two words each supplied an initial: "ann lee" gives "AL". A
    // single word leaves one letter, so the underscore and two-character fallbacks take over.
    return if (result.length > 1) {
        result.toString().uppercase(Locale.getDefault())
    } else {
        val split1 = name.split("_")
        return if (split1.size >= 2) {
            // For "ann_lee" the whitespace pass gave only "a", so this gives "AL". An empty part,
            // as in "_lee", adds nothing and leaves a single letter.
            val firstLetter1 = "${split1[0].firstOrNull() ?: ""}${split1[1].firstOrNull() ?: ""}"
                .uppercase(Locale.getDefault())
            if (firstLetter1.length >= 2) {
                firstLetter1.uppercase(Locale.getDefault())
            } else {
                // When the underscore parts gave only one letter, the first two raw characters are
                // used instead: "_lee" becomes "_L".
                if (name.length >= 2) {
                    "${name[0]}${name[1]}"
                        .uppercase(Locale.getDefault())
                } else {
                    name.uppercase(Locale.getDefault())
                }
            }
        } else {
            // With no underscore split, "ann" becomes "AN", and a one-character or empty name is
            // returned uppercased as it is.
            if (name.length >= 2) {
                "${name[0]}${name[1]}"
                    .uppercase(Locale.getDefault())
            } else {
                name.uppercase(Locale.getDefault())
            }
        }
    }
}
