/*
 * Builds Compose preview content for player badges. Each internal value wraps a badge row or the
 * full showcase in ProvideBadgePalette. Each row lays its badges out in a FlowRow with 8 dp gaps,
 * so badges wrap to a new line when width runs out. Badge content lambdas take FlowRowScope as
 * receiver and are invoked inside a FlowRow body. Each lambda reads the other values only when it
 * runs, so an internal value can refer to a private value declared further down.
 */
package com.player.badges.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.player.badges.audio.DolbyBadge
import com.player.badges.audio.DolbyBadgeType
import com.player.badges.audio.DtsBadge
import com.player.badges.audio.FlacBadge
import com.player.badges.audio.LanguageBadge
import com.player.badges.theme.ProvideBadgePalette
import com.player.badges.video.ResolutionBadge
import com.player.badges.video.ResolutionBadgeType

private val languageBadgeRow: @Composable () -> Unit =
    @Composable {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // languageBadgeContent has FlowRowScope as receiver, so it is called on the scope that
            // FlowRow supplies to this block.
            languageBadgeContent()
        }
    }

private val resolutionBadgeRow: @Composable () -> Unit =
    @Composable {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            resolutionBadgeContent()
        }
    }

internal val languageRowPalette: @Composable () -> Unit =
    @Composable {
        // Every internal entry point draws its badges inside ProvideBadgePalette.
        ProvideBadgePalette {
            languageBadgeRow()
        }
    }

internal val resolutionPalette: @Composable () -> Unit =
    @Composable {
        ProvideBadgePalette {
            resolutionBadgeRow()
        }
    }

private val audioBadgeRow: @Composable () -> Unit =
    @Composable {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            audioBadgeContent()
        }
    }

internal val audioRowPalette: @Composable () -> Unit =
    @Composable {
        ProvideBadgePalette {
            audioBadgeRow()
        }
    }

internal val showcasePalette: @Composable () -> Unit =
    @Composable {
        ProvideBadgePalette {
            // playerShowcase is declared below, but it is read only when this lambda is composed,
            // after all top-level values in the file are set.
            playerShowcase()
        }
    }

/**
 * This passes false and playerShowcaseEnabled passes true, so the two showcase entry points differ
 * only in this argument.
 */
private val playerShowcase: @Composable () -> Unit = @Composable { PlayerBadgeShowcase(false) }

internal val showcasePaletteSecondary: @Composable () -> Unit =
    @Composable {
        ProvideBadgePalette {
            playerShowcaseEnabled()
        }
    }

private val playerShowcaseEnabled: @Composable () -> Unit = @Composable { PlayerBadgeShowcase(true) }

internal val resolutionRowPalette: @Composable () -> Unit =
    @Composable {
        ProvideBadgePalette {
            // This renders the same badges as resolutionPalette, because resolutionBadgeItems
            // walks ResolutionBadgeType.entries just as resolutionBadgeContent does.
            resolutionRowSample()
        }
    }

private val resolutionRowSample: @Composable () -> Unit =
    @Composable {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            resolutionBadgeItems()
        }
    }

private val languageBadgeContent: @Composable FlowRowScope.() -> Unit =
    @Composable {
        // Each badge takes a flag emoji and a three-letter label, and the row always shows these
        // three.
        LanguageBadge("🇺🇸", "ENG")
        LanguageBadge("🇨🇳", "CHI")
        LanguageBadge("🇯🇵", "JPN")
    }

private val resolutionBadgeContent: @Composable FlowRowScope.() -> Unit =
    @Composable {
        // entries lists the enum constants in declaration order, so the row shows one badge per
        // resolution type in that order.
        ResolutionBadgeType.entries.forEach { type ->
            ResolutionBadge(type)
        }
    }

private val audioBadgeContent: @Composable FlowRowScope.() -> Unit =
    @Composable {
        // One DolbyBadge per DolbyBadgeType constant comes first, then a single DTS badge and a
        // single FLAC badge follow in the same row.
        DolbyBadgeType.entries.forEach { type ->
            DolbyBadge(type)
        }
        DtsBadge()
        FlacBadge()
    }

private val resolutionBadgeItems: @Composable FlowRowScope.() -> Unit =
    @Composable {
        ResolutionBadgeType.entries.forEach { type ->
            ResolutionBadge(type)
        }
    }
