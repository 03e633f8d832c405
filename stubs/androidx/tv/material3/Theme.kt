// Stand-in for androidx.tv:tv-material (androidx.tv.material3), which no registry serves: the theme
// members the app calls (MaterialTheme, ColorScheme, lightColorScheme, Shapes, ShapeDefaults,
// LocalContentColor, ExperimentalTvMaterial3Api), handed on to androidx.compose.material3, so that
// material3 and these TV composables read one theme.
package androidx.tv.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.material3.Typography

/**
 * ColorScheme is material3's own class in this stub, so one scheme reaches both material3 and
 * these TV composables; in tv-material it is a separate class with its own colours.
 */
typealias ColorScheme = androidx.compose.material3.ColorScheme

typealias Shapes = androidx.compose.material3.Shapes

typealias ShapeDefaults = androidx.compose.material3.ShapeDefaults

/** Marks the TV APIs that callers opt in to. */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalTvMaterial3Api

/** The content colour; the same local as material3's, so both kinds of composable agree. */
val LocalContentColor: ProvidableCompositionLocal<Color> = androidx.compose.material3.LocalContentColor

/** A light scheme: each colour given replaces material3's baseline one. */
fun lightColorScheme(
    primary: Color = Color.Unspecified,
    onPrimary: Color = Color.Unspecified,
    background: Color = Color.Unspecified,
    onBackground: Color = Color.Unspecified,
    surface: Color = Color.Unspecified,
    onSurface: Color = Color.Unspecified,
    surfaceVariant: Color = Color.Unspecified,
    onSurfaceVariant: Color = Color.Unspecified,
    surfaceTint: Color = Color.Unspecified,
    error: Color = Color.Unspecified,
    onError: Color = Color.Unspecified,
): ColorScheme {
    // Any colour left unset comes from material3's light baseline in this stub, while
    // tv-material's lightColorScheme has its own defaults and takes many more colours as
    // arguments.
    val base = androidx.compose.material3.lightColorScheme()
    return base.copy(
        primary = primary.takeOrElse { base.primary },
        onPrimary = onPrimary.takeOrElse { base.onPrimary },
        background = background.takeOrElse { base.background },
        onBackground = onBackground.takeOrElse { base.onBackground },
        surface = surface.takeOrElse { base.surface },
        onSurface = onSurface.takeOrElse { base.onSurface },
        surfaceVariant = surfaceVariant.takeOrElse { base.surfaceVariant },
        onSurfaceVariant = onSurfaceVariant.takeOrElse { base.onSurfaceVariant },
        surfaceTint = surfaceTint.takeOrElse { base.surfaceTint },
        error = error.takeOrElse { base.error },
        onError = onError.takeOrElse { base.onError },
    )
}

/** Provides the scheme, shapes and typography to everything below it. */
@Composable
fun MaterialTheme(
    colorScheme: ColorScheme = MaterialTheme.colorScheme,
    shapes: Shapes = MaterialTheme.shapes,
    typography: Typography = MaterialTheme.typography,
    content: @Composable () -> Unit
) {
    androidx.compose.material3.MaterialTheme(
        colorScheme = colorScheme,
        shapes = shapes,
        typography = typography,
        content = content
    )
}

object MaterialTheme {
    val colorScheme: ColorScheme
        @Composable @ReadOnlyComposable get() = androidx.compose.material3.MaterialTheme.colorScheme

    val shapes: Shapes
        @Composable @ReadOnlyComposable get() = androidx.compose.material3.MaterialTheme.shapes

    val typography: Typography
        @Composable @ReadOnlyComposable get() = androidx.compose.material3.MaterialTheme.typography
}
