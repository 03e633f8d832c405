/*
 * Holds the app's own colour roles beside Material's scheme; primaryIcon takes primaryText's value
 * unless a caller passes one.
 */
package com.bradetro.febboxtv.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class FebBoxColors(
    val primaryText: Color,
    val secondaryText: Color,
    val tertiaryText: Color,
    val container: Color,
    val dialogBackground: Color,
    val onContainer: Color,
    val line: Color,
    val primaryIcon: Color = primaryText
)
