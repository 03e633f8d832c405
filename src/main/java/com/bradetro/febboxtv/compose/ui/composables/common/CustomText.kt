/*
 * Wraps the TV Material 3 Text in a family of preset composables, each fixing one theme color and
 * one typography font size, so callers choose a look by picking a function rather than by styling.
 * Every wrapper passes text, modifier, alignment, overflow, line cap and the layout callback
 * straight through to Text. Each one builds its style from two shared rules: DefaultTextShadow
 * applies only when singleLine is true, and includeFontPadding is false, which removes the extra
 * space Android adds above and below the glyphs. singleLine never limits the line count here; only
 * maxLines does that, and its default is unbounded. Colors come from FebBoxTheme.colors or the TV
 * colorScheme, and sizes come from the TV MaterialTheme typography.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.bradetro.febboxtv.compose.theme.FebBoxTheme

/**
 * One shadow value shared by every wrapper: black, shifted 4 right and 4 down and blurred over 8.
 * Shadow takes its offset and blur in pixels, so these numbers do not scale with screen density.
 */
val DefaultTextShadow = Shadow(
    color = Color.Black,
    offset = Offset(x = 4.0f, y = 4.0f),
    blurRadius = 8f
)

/**
 * Unlike the other wrappers, this one starts from a caller-supplied style and copies it, so fields
 * such as font family, weight or line height are kept. By default that style comes from the
 * LocalTextStyle of androidx.compose.material3, not the TV package. The copy still overwrites
 * shadow, so any shadow in the passed style is dropped whenever singleLine is false. The color and
 * titleMedium size passed directly to Text also win over any set in style.
 */
@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = FebBoxTheme.colors.primaryText,
        fontSize = MaterialTheme.typography.titleMedium.fontSize,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style.copy(
            shadow = if (singleLine) DefaultTextShadow else null,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

/**
 * Uses the TV colorScheme primary color at bodyLarge size. The weight is decided in two places:
 * bold puts Bold or Normal into the style, but a non-null fontWeight argument is merged over the
 * style by Text and wins. Example: bold = true with fontWeight = FontWeight.Light renders Light.
 * bold = true with fontWeight null renders Bold, and both defaults give Normal.
 */
@Composable
fun BodyMainText(
    text: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    textAlign: TextAlign? = null,
    fontWeight: FontWeight? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    bold: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    // The style passed below is a fresh TextStyle rather than one read from LocalTextStyle. Any
    // text style provided by an enclosing composable is therefore not inherited; only the fields
    // set here and Text's explicit arguments apply.
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.primary,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        textAlign = textAlign,
        fontWeight = fontWeight,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = TextStyle(
            fontWeight = if (bold) {
                FontWeight.Bold
            } else {
                FontWeight.Normal
            },
            shadow = if (singleLine) DefaultTextShadow else null,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

/**
 * Uses the primary FebBox text color at bodyLarge size. fontWeight goes into the style rather than
 * into Text's own parameter. That gives the same result, since Text's fontWeight argument is left
 * null and so does not override it.
 */
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    singleLine: Boolean = false,
    fontWeight: FontWeight? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = FebBoxTheme.colors.primaryText,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = TextStyle(
            fontWeight = fontWeight,
            shadow = if (singleLine) DefaultTextShadow else null,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

/**
 * Uses the secondary FebBox text color at bodyLarge size. Here fontWeight is passed straight to
 * Text, which merges it over the style; when it is null, the font's default weight is used.
 */
@Composable
fun BodySecondText(
    text: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = FebBoxTheme.colors.secondaryText,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        textAlign = textAlign,
        fontWeight = fontWeight,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = TextStyle(
            shadow = if (singleLine) DefaultTextShadow else null,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

/**
 * Built the same way as BodyText but colored with the colorScheme error color. It shares that
 * color with ErrorText and differs from it by the larger bodyLarge size and the optional weight.
 */
@Composable
fun BodyRedText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    singleLine: Boolean = false,
    fontWeight: FontWeight? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.error,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = TextStyle(
            fontWeight = fontWeight,
            shadow = if (singleLine) DefaultTextShadow else null,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

/**
 * Uses the tertiary FebBox text color at bodyLarge size. It has no weight option, so the font's
 * default weight always applies.
 */
@Composable
fun BodyLightText(
    text: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = FebBoxTheme.colors.tertiaryText,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = TextStyle(
            shadow = if (singleLine) DefaultTextShadow else null,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

/**
 * Uses the error color at the smaller labelMedium size, with no weight option.
 */
@Composable
fun ErrorText(
    text: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.error,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = TextStyle(
            shadow = if (singleLine) DefaultTextShadow else null,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

/**
 * Uses the primary FebBox text color at labelMedium size. The Label wrappers that follow combine
 * the same three FebBox text colors and the scheme primary with either labelMedium or labelSmall.
 */
@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = FebBoxTheme.colors.primaryText,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = TextStyle(
            shadow = if (singleLine) DefaultTextShadow else null,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

/**
 * Uses the tertiary FebBox color at labelMedium size.
 */
@Composable
fun LabelLightText(
    text: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = FebBoxTheme.colors.tertiaryText,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = TextStyle(
            shadow = if (singleLine) DefaultTextShadow else null,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

/**
 * Uses the tertiary FebBox color at the smaller labelSmall size; it is the small counterpart of
 * LabelLightText.
 */
@Composable
fun LabelLightSmallText(
    text: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = FebBoxTheme.colors.tertiaryText,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = TextStyle(
            shadow = if (singleLine) DefaultTextShadow else null,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

/**
 * Uses the scheme primary color at labelMedium size. It pairs with BodyMainText but has no bold or
 * weight options.
 */
@Composable
fun LabelMainText(
    text: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.primary,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = TextStyle(
            shadow = if (singleLine) DefaultTextShadow else null,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

/**
 * Uses the secondary FebBox color at labelMedium size.
 */
@Composable
fun LabelSecondText(
    text: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = FebBoxTheme.colors.secondaryText,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = TextStyle(
            shadow = if (singleLine) DefaultTextShadow else null,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

/**
 * Uses the secondary FebBox color at labelSmall size; it is the small counterpart of
 * LabelSecondText.
 */
@Composable
fun LabelSecondSmallText(
    text: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = FebBoxTheme.colors.secondaryText,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = TextStyle(
            shadow = if (singleLine) DefaultTextShadow else null,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

/**
 * Uses the primary FebBox color at labelSmall size; it is the small counterpart of LabelText.
 */
@Composable
fun LabelSmallText(
    text: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = FebBoxTheme.colors.primaryText,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = TextStyle(
            shadow = if (singleLine) DefaultTextShadow else null,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}
