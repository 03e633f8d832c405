/*
 * Holds one shared composable lambda that draws a 24 dp filled up-arrow icon with "up" as its
 * content description, centred through BoxScope's align, so it can only be called as content
 * inside a Box.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon

/**
 * The val is created once when the object initialises, so every caller reuses the same lambda
 * instance rather than building a new one.
 */
object ComposableSingletonsChooseDownloadLanguageScreenKt {
    // Up-arrow icon centered inside a card container
    internal val upArrowIcon: @Composable BoxScope.() -> Unit = {
        Icon(Icons.Filled.KeyboardArrowUp, "up", Modifier.size(24.dp).align(Alignment.Center))
    }
}
