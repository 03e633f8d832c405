/*
 * Shows a download's state as an icon that fills whatever size the caller gives. DownloadStatus
 * chooses a visual from an integer status code. For code 6 it passes the downloaded/total ratio to
 * DownloadingProgress, which draws that ratio as a pie on a Canvas.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.theme.FebBoxTheme

@Composable
fun DownloadStatus(
    status: Int,
    downloaded: Long,
    total: Long,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Codes 1, 8, 5 and 6 each get their own visual. Any other value, including unknown codes,
        // shows the bare download icon.
        when (status) {
            1 -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    ImmutableIcon(
                        R.drawable.ic_download,
                        Modifier
                            .fillMaxSize()
                            .align(Alignment.Center),
                        null,
                    )
                    // The 12dp check badge sits in the bottom-right corner and is shifted 5dp
                    // right, so it overhangs the download icon's edge.
                    ImmutableImage(
                        id = R.drawable.ic_check,
                        Modifier
                            .size(12.dp)
                            .offset(x = 5.dp)
                            .align(Alignment.BottomEnd),
                    )
                }
            }

            8 -> {
                ImmutableIcon(
                    R.drawable.ic_damage,
                    Modifier.fillMaxSize(),
                    null,
                )
            }

            // This spinner is indeterminate, so the downloaded and total values play no part here.
            5 -> {
                CircularProgressIndicator(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 2.dp,
                )
            }

            6 -> {
                // Only this branch reads downloaded and total. For example, 250 of 1000 bytes
                // gives 0.25, which becomes a 90° sweep in DownloadingProgress.
                DownloadingProgress(
                    progress = downloaded.toFloat() / total.toFloat(),
                    Modifier.fillMaxSize(),
                )
            }

            else -> {
                ImmutableIcon(
                    R.drawable.ic_download,
                    Modifier.fillMaxSize(),
                    null,
                )
            }
        }

    }
}

@Composable
fun DownloadingProgress(progress: Float, modifier: Modifier = Modifier) {
    // 定义阴影颜色和扇形颜色
    val shadowColor = FebBoxTheme.colors.onContainer
    val fanColor = FebBoxTheme.colors.container
    // The full circle is drawn first so the progress fan paints over it. Both arcs use the canvas
    // size, so a non-square modifier gives an ellipse.
    Canvas(
        modifier = modifier,
        onDraw = {
            // 绘制阴影
            drawArc(
                color = shadowColor,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = true,
                topLeft = Offset.Zero,
                size = size
            )

            // 绘制扇形
            drawArc(
                color = fanColor,
                startAngle = -90f, // 从顶部开始绘制
                sweepAngle = 360f * progress,
                useCenter = true,
                topLeft = Offset.Zero,
                size = size
            )
        }
    )
}

/**
 * The theme wrapper has no content, so this preview renders an empty box.
 */
@Preview(showBackground = true)
@Composable
private fun DownloadingProgressPreview() {
    FebBoxTheme {

    }
}
