package com.player.badges.audio

/**
 * DolbyBadgeType - Defines the type of Dolby audio format badge
 */
enum class DolbyBadgeType(
    val label: String,
    val showPlus: Boolean = false
) {
    ATMOS("Atmos"),
    TRUE_HD("TrueHD"),
    DIGITAL("Digital"),
    /**
     * It has the same label as DIGITAL, and only showPlus marks it as different.
     */
    DIGITAL_PLUS("Digital", true),
    EAC3("EAC3"),
}
