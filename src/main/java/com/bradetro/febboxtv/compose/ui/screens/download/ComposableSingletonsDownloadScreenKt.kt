/*
 * Provides one reusable composable lambda that renders a bold 20 sp "Downloaded" label in the
 * theme's secondary text colour; its LazyGridItemScope receiver means it can run only as the
 * content of a lazy grid item.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.bradetro.febboxtv.compose.theme.FebBoxTheme

/**
 * The lambda is built once with the object, but FebBoxTheme.colors is read inside its body each
 * time it runs, so the label follows whichever theme is active.
 */
object ComposableSingletonsDownloadScreenKt {
    // Header item shown above the downloaded entries in the grid
    internal val downloadedHeader: @Composable LazyGridItemScope.() -> Unit = {
        Text(text = "Downloaded", modifier = Modifier, color = FebBoxTheme.colors.secondaryText, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }
}
