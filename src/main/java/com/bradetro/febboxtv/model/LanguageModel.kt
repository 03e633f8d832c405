/*
 * Mutable list entry whose fullLanguage falls back to language when not given, so
 * LanguageModel("en") shows "en"; both flags start false and children starts empty.
 */
package com.bradetro.febboxtv.model

/**
 * A language (or an encoding) in a choice list: language is the code sent to the server,
 * fullLanguage the name shown; children are the variants listed under it.
 */
class LanguageModel(
    var language: String,
    var fullLanguage: String = language,
) {
    var isSelected: Boolean = false
    var isChecked: Boolean = false
    var children: ArrayList<LanguageModel> = ArrayList()
}
