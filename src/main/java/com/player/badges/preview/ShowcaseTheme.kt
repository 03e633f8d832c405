/*
 * Bundles the six colors a badge showcase page uses into one data value.
 */
package com.player.badges.preview

import androidx.compose.ui.graphics.Color

data class ShowcaseTheme(
    val pageBackground: Color,
    val sectionTitleColor: Color,
    val sectionBackground: Color,
    val sectionBorder: Color,
    val dividerColor: Color,
    val hintTextColor: Color,
)
