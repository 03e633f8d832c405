/*
 * Builds the app theme. FebBoxTheme picks a Material colour scheme and a FebBoxColors set from
 * darkTheme, provides the set through LocalCustomColors, then wraps content in MaterialTheme with
 * AppShapes. Both builders run in composition because several values come from colorResource.
 */
package com.bradetro.febboxtv.compose.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ColorScheme
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Shapes
import androidx.tv.material3.lightColorScheme
import com.bradetro.febboxtv.R

/**
 * Corners are 8dp for the three smallest sizes, then 16dp for large and 24dp for extraLarge.
 */
private val AppShapes = Shapes(
    extraSmall = RoundedCornerShape(8.dp),
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(16.dp),
    extraLarge = RoundedCornerShape(24.dp)
)

/**
 * Fallback when no FebBoxTheme is above the caller: every role is Color.Unspecified, including
 * primaryIcon. Because the local is static, providing a new value recomposes all content below it.
 */
val LocalCustomColors = staticCompositionLocalOf<FebBoxColors> {
    FebBoxColors(Color.Unspecified, Color.Unspecified,Color.Unspecified,Color.Unspecified,Color.Unspecified,Color.Unspecified,Color.Unspecified)
}

@Composable
fun FebBoxTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Only darkTheme decides here: true gives the dark scheme and false gives the light one.
    val colorScheme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (darkTheme) getDarkColors() else getLightColors()
    } else {
        if (darkTheme) getDarkColors() else getLightColors()
    }
    val themeColors = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (darkTheme) getFebBoxDarkColors() else getFebBoxLightColors()
    } else {
        if (darkTheme) getFebBoxDarkColors() else getFebBoxLightColors()
    }

    // The custom colours are provided outside MaterialTheme, so content sees both.
    CompositionLocalProvider(LocalCustomColors provides themeColors) {
        MaterialTheme(
            colorScheme = colorScheme,
            shapes = AppShapes,
            content = content,
        )
    }
}

/**
 * Arguments fill FebBoxColors by position: the three text roles, container, dialogBackground,
 * onContainer and line. primaryIcon keeps its default.
 */
@Composable
private fun getFebBoxLightColors() = FebBoxColors(
    Color(0xFF333333),
    Color(0xFF666666),
    // the third text, readable on the grey page (theme_background) too
    Color(0xFF666666),
    Color(0xFFF3F4F4),
    colorResource(id = 2131099863),
    Color(0xFF999999),
    Color(0x1A000000),
)
/**
 * The text colours share one RGB value and differ only in alpha, which drops from primary to
 * tertiary.
 */
@Composable
private fun getFebBoxDarkColors() = FebBoxColors(
    Color(0xDEFFFFFF),
    Color(0xA3FFFFFF),
    Color(0x66FFFFFF),
    Color(0xFF1E1E1E),
    Color(0xFF1B1E25),
    Color(0xFF4C505C),
    Color(0x0AFFFFFF)
)

@Composable
private fun getDarkColors(): ColorScheme {
    // Roles that are not passed, such as the containers and outline, keep lightColorScheme's
    // defaults.
    return lightColorScheme(
        primary = colorResource(id = R.color.soft_black),

        // soft_black is white in Dark: what lies on it takes the page's colour
        onPrimary = colorResource(id = R.color.theme_background),

        background = colorResource(id = 2131099861),
        onBackground = colorResource(id = 2131099866),

        surface = colorResource(id = 2131099861),
        onSurface = colorResource(id = 2131099866),

        surfaceVariant = Color(0x33FFFFFF),
        onSurfaceVariant = colorResource(id = 2131099866),

        surfaceTint = Color(0xB30F0F0F),

        error = colorResource(id = R.color.tv_yellow_main),
        onError = colorResource(id = R.color.white)
    )
}

/**
 * Differs from getDarkColors in onPrimary, surfaceVariant and surfaceTint. onSurfaceVariant is not
 * set, so it keeps the default.
 */
@Composable
private fun getLightColors(): ColorScheme {
    return lightColorScheme(
        primary = colorResource(id = R.color.soft_black),

        onPrimary = colorResource(id = R.color.white),

        background = colorResource(id = 2131099861),
        onBackground = colorResource(id = 2131099866),

        surface = colorResource(id = 2131099861),
        onSurface = colorResource(id = 2131099866),

        surfaceVariant = Color(0x33828282),

        surfaceTint = Color(0x4D828282),

        error = colorResource(id = R.color.tv_yellow_main),
        onError = colorResource(id = R.color.white)
    )
}
