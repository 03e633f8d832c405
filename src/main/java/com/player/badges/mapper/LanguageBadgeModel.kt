package com.player.badges.mapper

/**
 * Модель бейджа языка.
 */
data class LanguageBadgeModel(
    val flag: String,
    val language: String,
    val fallbackOnly: Boolean = false,
)
