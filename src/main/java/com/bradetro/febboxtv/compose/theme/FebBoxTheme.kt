/*
 * Exposes the nearest provided FebBoxColors to composables through a read-only composable getter.
 */
package com.bradetro.febboxtv.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object FebBoxTheme {
    val colors: FebBoxColors
        @Composable
        @ReadOnlyComposable
        get() = LocalCustomColors.current
}
