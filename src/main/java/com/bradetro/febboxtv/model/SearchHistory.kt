/*
 * Pairs a search word with an id, both defaulting to null.
 */
package com.bradetro.febboxtv.model

data class SearchHistory(
    val word: String? = null,
    val id: String? = null
)
