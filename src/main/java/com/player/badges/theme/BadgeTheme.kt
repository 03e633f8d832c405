package com.player.badges.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Thin accessor for badge theme state.
 *
 * Use [BadgeTheme.palette] from badge composables instead of referencing
 * [LocalBadgePalette] directly.
 */
object BadgeTheme {
    /**
     * Reading through this getter keeps callers on the provided palette, or on Dark when no
     * provider wraps them.
     */
    val palette: BadgePalette
        @Composable
        @ReadOnlyComposable
        get() = LocalBadgePalette.current
}
