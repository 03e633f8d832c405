/*
 * Resolution options paired with the text shown for each; AUTO and ORG are non-numeric entries.
 */
package com.player.badges.video

enum class ResolutionBadgeType(val label: String) {
    P360("360P"),
    P480("480P"),
    P720("720P"),
    P1080("1080P"),
    QHD_2K("2K QHD"),
    UHD_4K("4K"),
    UHD_8K("8K"),
    AUTO("AUTO"),
    ORG("ORG")
}
