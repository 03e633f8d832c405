/*
 * Renders one file entry as a card with a caption: a wide area from FileIcon, optional quality and
 * duration tags in its top corners, an optional progress badge bottom-left, and the filename
 * centred beneath. FileItemCard takes all display state as plain parameters and forwards the click
 * to the card container, and FileProgressPercent draws the badge from a done flag and a percent
 * string.
 */
package com.bradetro.febboxtv.compose.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.FileIcon
import com.bradetro.febboxtv.compose.ui.composables.common.ImmutableImage
import com.bradetro.febboxtv.compose.ui.composables.common.LabelMainText
import com.bradetro.febboxtv.compose.ui.composables.common.TagText
import com.bradetro.febboxtv.model.FileShareType

/**
 * Each tag string counts as absent when blank, so callers pass an empty string to hide a tag.
 */
@Composable
fun FileItemCard(
    fileShareType: FileShareType,
    filename: String,
    isFolder: Boolean,
    thumb: String,
    isCached: Boolean,
    quality: String,
    duration: String,
    showProgress: Boolean,
    progressPercent: String,
    progressDone: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier sets the width, and the card height follows from the 1.758 aspect
    // ratio. For example, a 176dp-wide card is about 100dp tall, and the caption adds a 5dp gap
    // plus one line of text.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 卡片内容
        CardContainer(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.758f),
            onClick = onClick,
        ) {
            // The icon fills the whole card area, and the tags declared after it are aligned to
            // the card's corners.
            FileIcon(filename, fileShareType, isFolder, isSelected, thumb, Modifier.fillMaxSize())

            if (quality.isNotBlank()) {
                Box(
                    modifier = Modifier
                        .padding(top = 5.dp, end = 5.dp)
                        .align(Alignment.TopEnd)
                ) {
                    TagText(text = quality, modifier = Modifier)
                }
            }

            if (duration.isNotBlank()) {
                Box(
                    modifier = Modifier
                        .padding(start = 5.dp, top = 5.dp)
                        .align(Alignment.TopStart)
                ) {
                    TagText(text = duration, modifier = Modifier)
                }
            }

            // showProgress alone decides whether the badge box exists, but the badge itself may
            // still draw nothing.
            if (showProgress) {
                Box(
                    modifier = Modifier
                        .padding(start = 5.dp, bottom = 5.dp)
                        .align(Alignment.BottomStart)
                ) {
                    FileProgressPercent(isDone = progressDone, progressPercent = progressPercent, modifier = Modifier)
                }
            }
        }

        Spacer(modifier = Modifier.height(5.dp))

        // 标题栏
        BodyText(
            text = filename,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

/**
 * Shows a 12dp status icon followed, while unfinished, by the percent text.
 */
@Composable
fun FileProgressPercent(
    isDone: Boolean,
    progressPercent: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon appears when there is a percent or the task is done. Done with "45%" shows only
        // the done icon, and not done with "" shows nothing at all.
        if (progressPercent.isNotBlank() || isDone) {
            ImmutableImage(
                if (isDone) R.drawable.ic_done else R.drawable.ic_download,
                Modifier.size(12.dp)
            )
            Spacer(modifier = Modifier.width(3.dp))
        }

        // Once done, the percent text is hidden even if it is non-blank.
        if (!isDone) {
            if (progressPercent.isNotBlank()) {
                LabelMainText(text = progressPercent)
                Spacer(modifier = Modifier.width(3.dp))
            }
        }
    }

}
