/*
 * Holds one actor entry; all five fields are nullable and default to null.
 */
package com.bradetro.febboxtv.model

data class Actor (
    val actor_id: String? = null,
    val avatar: String? = null,
    val name: String? = null,
    val role: String? = null,
    val imdb_id: String? = null,
)
