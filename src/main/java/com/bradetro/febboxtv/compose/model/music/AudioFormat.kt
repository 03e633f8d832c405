/*
 * Holds an optional string-to-string tag map, null unless given.
 */
package com.bradetro.febboxtv.compose.model.music

import java.util.HashMap

data class AudioFormat(
    val tags: HashMap<String, String>? = null
)
