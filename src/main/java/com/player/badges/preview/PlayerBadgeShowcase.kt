/*
 * Draws a gallery of video and audio player badges, grouped into four titled sections, and defines
 * the Compose previews that show it. PlayerBadgeShowcase picks one of two ShowcaseTheme palettes
 * from isLight and passes it to each BadgeSection. Each BadgeSection draws a title above a
 * bordered FlowRow, and the badges and SectionDivider bars inside it wrap onto new lines when the
 * width runs out. The preview functions wrap either the whole showcase or a single row of badges
 * in a MaterialTheme whose background matches the backgroundColor set on the preview annotation.
 */
package com.player.badges.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.player.badges.audio.ChannelBadge
import com.player.badges.audio.ChannelBadgeModel
import com.player.badges.audio.ChannelBadgeType
import com.player.badges.audio.DolbyBadge
import com.player.badges.audio.DolbyBadgeType
import com.player.badges.audio.DtsBadge
import com.player.badges.audio.FlacBadge
import com.player.badges.audio.LanguageBadge
import com.player.badges.theme.BadgeColors
import com.player.badges.video.FpsBadge
import com.player.badges.video.FpsBadgeType
import com.player.badges.video.ResolutionBadge
import com.player.badges.video.ResolutionBadgeType
import com.player.badges.video.VideoFeatureBadge
import com.player.badges.video.VideoFeatureBadgeType

// ==================== 主展示组件 ====================

/**
 * 视频播放器角标组件展示
 *
 * 角标分为四大类别：
 * 1. 视频分辨率
 * 2. 视频特性与编码（HDR、比特位、帧率）
 * 3. 音频格式与编码
 * 4. 声道配置与语言
 */
@Composable
fun PlayerBadgeShowcase(
    isLight: Boolean = false,
    modifier: Modifier = Modifier
) {
    // The palette colours only the frame: the page, section titles, section boxes, dividers and
    // hint text. None of the badge composables below is given the theme argument.
    val theme = if (isLight) LightShowcaseTheme else DarkShowcaseTheme

    // The background is applied before the 32dp padding, so the page colour also fills the padded
    // margin. The 48dp spacing separates the four sections.
    Column(
        modifier = modifier
            .background(theme.pageBackground)
            .padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(48.dp)
    ) {
        // The trailing lambda runs as FlowRowScope content, so `this` inside it is the flow scope,
        // and any badge that does not fit on the current line moves to the next one.
        BadgeSection(title = "视频分辨率", theme = theme) {
            ResolutionBadge(ResolutionBadgeType.P360)
            ResolutionBadge(ResolutionBadgeType.P480)
            ResolutionBadge(ResolutionBadgeType.P720)
            ResolutionBadge(ResolutionBadgeType.P1080)
            ResolutionBadge(ResolutionBadgeType.QHD_2K)

            // The divider is an ordinary flow item of the same kind as the badges. On a narrow
            // screen it can therefore land at the start or end of a wrapped line, not only between
            // the two groups.
            SectionDivider(this, theme.dividerColor)

            ResolutionBadge(ResolutionBadgeType.UHD_4K)
            ResolutionBadge(ResolutionBadgeType.UHD_8K)

            SectionDivider(this, theme.dividerColor)

            ResolutionBadge(ResolutionBadgeType.AUTO)
            ResolutionBadge(ResolutionBadgeType.ORG)
        }

        BadgeSection(title = "视频特性与编码", theme = theme) {
            VideoFeatureBadge(VideoFeatureBadgeType.HDR)
            VideoFeatureBadge(VideoFeatureBadgeType.BIT_10)
            VideoFeatureBadge(VideoFeatureBadgeType.BIT_12)

            SectionDivider(this, theme.dividerColor)

            FpsBadge(FpsBadgeType.FPS_24)
            FpsBadge(FpsBadgeType.FPS_30)
            FpsBadge(FpsBadgeType.FPS_60)
        }

        BadgeSection(title = "音频编码", theme = theme) {
            // 杜比全家桶
            DolbyBadge(DolbyBadgeType.ATMOS)
            DolbyBadge(DolbyBadgeType.TRUE_HD)
            DolbyBadge(DolbyBadgeType.DIGITAL)
            DolbyBadge(DolbyBadgeType.DIGITAL_PLUS)
            DolbyBadge(DolbyBadgeType.EAC3)

            SectionDivider(this, theme.dividerColor)

            DtsBadge()

            SectionDivider(this, theme.dividerColor)

            FlacBadge()
        }

        BadgeSection(title = "声道配置 & 语言", theme = theme) {
            // The label is passed separately from the type, so several labels can share one type.
            // For example, "5.0" and "5.1" both use SURROUND_5, and "3.0" uses SURROUND_3_4.
            ChannelBadge(ChannelBadgeModel(label = "MONO", type = ChannelBadgeType.MONO))
            ChannelBadge(ChannelBadgeModel(label = "STEREO", type = ChannelBadgeType.STEREO))
            ChannelBadge(ChannelBadgeModel(label = "3.0", type = ChannelBadgeType.SURROUND_3_4))
            ChannelBadge(ChannelBadgeModel(label = "QUAD", type = ChannelBadgeType.QUAD))
            ChannelBadge(ChannelBadgeModel(label = "5.0", type = ChannelBadgeType.SURROUND_5))
            ChannelBadge(ChannelBadgeModel(label = "5.1", type = ChannelBadgeType.SURROUND_5))
            ChannelBadge(ChannelBadgeModel(label = "6.1", type = ChannelBadgeType.SURROUND_6_1))
            ChannelBadge(ChannelBadgeModel(label = "7.1", type = ChannelBadgeType.SURROUND_7_1))

            SectionDivider(this, theme.dividerColor)

            // Each language badge pairs a flag emoji with a three-letter code that is passed as
            // plain text.
            LanguageBadge(flag = "🇺🇸", language = "ENG")
            LanguageBadge(flag = "🇨🇳", language = "CHI")
            LanguageBadge(flag = "🇯🇵", language = "JPN")

            // The hint is also a flow item, so it follows the last language badge and wraps with
            // it. It uses hintTextColor at 10sp.
            Text(
                text = "... (70+)",
                color = theme.hintTextColor,
                fontSize = 10.sp
            )
        }
    }
}

// ==================== 预览配置 ====================
@Preview(showBackground = true, backgroundColor = 0xFF0A0A0A)
@Composable
private fun ResolutionBadgesPreview() {
    // The dark colour scheme sets background and surface to BadgeColors.showcaseBackground. The
    // preview's backgroundColor is a separate literal that is set on the annotation.
    MaterialTheme(
        colorScheme = darkColorScheme(
            background = BadgeColors.showcaseBackground,
            surface = BadgeColors.showcaseBackground
        )
    ) {
        // Unlike the FlowRow in BadgeSection, a Row keeps all nine badges on one line. Its
        // transparent background lets the MaterialTheme backdrop show through.
        Row(
            modifier = Modifier
                .background(Color.Transparent)
                .padding(24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            ResolutionBadge(type = ResolutionBadgeType.P360)
            ResolutionBadge(type = ResolutionBadgeType.P480)
            ResolutionBadge(type = ResolutionBadgeType.P720)
            ResolutionBadge(type = ResolutionBadgeType.P1080)
            ResolutionBadge(type = ResolutionBadgeType.QHD_2K)
            ResolutionBadge(type = ResolutionBadgeType.UHD_4K)
            ResolutionBadge(type = ResolutionBadgeType.UHD_8K)
            ResolutionBadge(type = ResolutionBadgeType.AUTO)
            ResolutionBadge(type = ResolutionBadgeType.ORG)
        }
    }
}

/**
 * This is the light counterpart of the preview above. Its backdrop literal is the same colour as
 * LightShowcaseTheme.pageBackground.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF3F4F4, name = "Resolution \u00b7 Light")
@Composable
private fun ResolutionBadgesLightPreview() {
    // The light scheme overrides only background and surface. Every other colour role keeps the
    // lightColorScheme defaults.
    MaterialTheme(
        colorScheme = lightColorScheme(
            background = Color(0xFFF3F4F4),
            surface = Color(0xFFF3F4F4)
        )
    ) {
        Row(
            modifier = Modifier
                .background(Color.Transparent)
                .padding(24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            ResolutionBadge(type = ResolutionBadgeType.P360)
            ResolutionBadge(type = ResolutionBadgeType.P480)
            ResolutionBadge(type = ResolutionBadgeType.P720)
            ResolutionBadge(type = ResolutionBadgeType.P1080)
            ResolutionBadge(type = ResolutionBadgeType.QHD_2K)
            ResolutionBadge(type = ResolutionBadgeType.UHD_4K)
            ResolutionBadge(type = ResolutionBadgeType.UHD_8K)
            ResolutionBadge(type = ResolutionBadgeType.AUTO)
            ResolutionBadge(type = ResolutionBadgeType.ORG)
        }
    }
}

/**
 * Previews all five Dolby variants, then DTS and FLAC, in a single unwrapped row without the
 * dividers that the showcase places between them.
 */
@Preview(showBackground = true, backgroundColor = 0xFF0A0A0A)
@Composable
private fun AudioBadgesPreview() {
    MaterialTheme(
        colorScheme = darkColorScheme(
            background = BadgeColors.showcaseBackground,
            surface = BadgeColors.showcaseBackground
        )
    ) {
        Row(
            modifier = Modifier.padding(24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            DolbyBadge(DolbyBadgeType.ATMOS)
            DolbyBadge(DolbyBadgeType.TRUE_HD)
            DolbyBadge(DolbyBadgeType.DIGITAL)
            DolbyBadge(DolbyBadgeType.DIGITAL_PLUS)
            DolbyBadge(DolbyBadgeType.EAC3)
            DtsBadge()
            FlacBadge()
        }
    }
}

/**
 * Previews the same three language badges as the showcase, without the trailing hint text.
 */
@Preview(showBackground = true, backgroundColor = 0xFF0A0A0A)
@Composable
private fun LanguageBadgesPreview() {
    MaterialTheme(
        colorScheme = darkColorScheme(
            background = BadgeColors.showcaseBackground,
            surface = BadgeColors.showcaseBackground
        )
    ) {
        Row(
            modifier = Modifier.padding(24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            LanguageBadge(flag = "🇺🇸", language = "ENG")
            LanguageBadge(flag = "🇨🇳", language = "CHI")
            LanguageBadge(flag = "🇯🇵", language = "JPN")
        }
    }
}

/**
 * The fixed widthDp of 900 gives the FlowRows a known width to wrap against. PlayerBadgeShowcase
 * is called with its default isLight of false, so it uses DarkShowcaseTheme.
 */
@Preview(showBackground = true, backgroundColor = 0xFF0A0A0A, name = "Dark Theme", widthDp = 900)
@Composable
private fun PlayerBadgeShowcasePreview() {
    MaterialTheme(
        colorScheme = darkColorScheme(
            background = BadgeColors.showcaseBackground,
            surface = BadgeColors.showcaseBackground
        )
    ) {
        PlayerBadgeShowcase()
    }
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFF3F4F4,
    name = "Light Theme",
    widthDp = 900
)

@Composable
private fun PlayerBadgeShowcaseLightPreview() {
    MaterialTheme(
        colorScheme = lightColorScheme(
            background = Color(0xFFF3F4F4),
            surface = Color(0xFFF3F4F4)
        )
    ) {
        // Setting isLight to true switches the frame to LightShowcaseTheme. The surrounding
        // MaterialTheme is the only place the light colour scheme comes from.
        PlayerBadgeShowcase(isLight = true)
    }
}



/**
 * The section content runs in FlowRowScope, so callers add items straight into the wrapping row.
 * This also lets them hand `this` to SectionDivider.
 */
@Composable
private fun BadgeSection(
    title: String,
    theme: ShowcaseTheme,
    content: @Composable FlowRowScope.() -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            text = title,
            color = theme.sectionTitleColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The modifier order matters: the rounded fill and the 1dp border are drawn first, and the
        // 24dp padding then insets the badges inside them. The 16dp spacing is applied both
        // between items on a line and between wrapped lines.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    theme.sectionBackground,
                    androidx.compose.foundation.shape.RoundedCornerShape(
                        12.dp
                    )
                )
                .border(
                    1.dp,
                    theme.sectionBorder,
                    androidx.compose.foundation.shape.RoundedCornerShape(
                        12.dp
                    )
                )
                .padding(24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = content
        )
    }
}

/**
 * Draws a fixed 1dp by 20dp bar filled with the given colour. The scope parameter is accepted as
 * it stands.
 */
@Composable
private fun SectionDivider(scope: FlowRowScope, color: Color) {
    Box(
        modifier = Modifier
            .width(1.dp)
            .height(20.dp)
            .background(color)
    )
}

// ==================== 框架 UI 结构 ====================

private val DarkShowcaseTheme = ShowcaseTheme(
    pageBackground = BadgeColors.showcaseBackground,
    sectionTitleColor = BadgeColors.neutral300,
    sectionBackground = BadgeColors.sectionBackground,
    sectionBorder = BadgeColors.sectionBorder,
    dividerColor = BadgeColors.neutral800,
    hintTextColor = BadgeColors.neutral600
)

/**
 * This palette mirrors DarkShowcaseTheme field by field. Its page background uses the same literal
 * as the light previews, so the page and the preview backdrop blend together.
 */
private val LightShowcaseTheme = ShowcaseTheme(
    pageBackground = Color(0xFFF3F4F4),
    sectionTitleColor = BadgeColors.neutral700,
    sectionBackground = Color(0xFFFFFFFF),
    sectionBorder = Color(0x1A000000), // ~10% black
    dividerColor = BadgeColors.neutral400,
    hintTextColor = BadgeColors.neutral500
)
