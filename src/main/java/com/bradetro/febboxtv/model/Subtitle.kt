/*
 * Holds one subtitle entry with all fields optional or zero by default; org_subtitle nests another
 * Subtitle, and select is the only mutable field.
 */
package com.bradetro.febboxtv.model

data class Subtitle(
    val url: String? = null,
    val language: String? = null,
    val lang: String? = null,
    val delay: Long = 0,
    var select: Boolean = false,
    val sid: String? = null,
    val count: Long = 0,
    val name: String? = null,
    val org_subtitle: Subtitle? = null,
)
