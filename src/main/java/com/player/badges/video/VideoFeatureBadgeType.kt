/*
 * Video features VideoFeatureBadge can render, each mapped to its own badge branch.
 */
package com.player.badges.video

enum class VideoFeatureBadgeType {
    HDR,
    BIT_10,
    BIT_12
}
