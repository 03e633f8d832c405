@file:JvmName("BadgePaletteKt")

package com.player.badges.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.luminance

/**
 * Badge palette for composition-local access. Defaults to the dark palette for
 * previews and any call sites without a provider wrapper.
 */
val LocalBadgePalette: ProvidableCompositionLocal<BadgePalette> = staticCompositionLocalOf { BadgePalettes.Dark }

/**
 * Provides badge surface palette for composition. Defaults to [rememberBadgePalette] when [palette] is null.
 */
@Composable
fun ProvideBadgePalette(
    palette: BadgePalette? = null,
    content: @Composable () -> Unit,
) {
    // A null palette falls back to the one derived from MaterialTheme, so callers only pass a
    // palette to override it.
    val resolved = palette ?: rememberBadgePalette()
    CompositionLocalProvider(LocalBadgePalette provides resolved, content = content)
}

/**
 * Resolves a [BadgePalette] from MaterialTheme.colorScheme:
 * light when background luminance >= 0.5, dark otherwise.
 */
@Composable
fun rememberBadgePalette(): BadgePalette {
    // Luminance runs from 0 to 1; a background at exactly 0.5 counts as light and yields the Light
    // palette.
    val isDark = MaterialTheme.colorScheme.background.luminance() < 0.5f
    return if (isDark) BadgePalettes.Dark else BadgePalettes.Light
}
