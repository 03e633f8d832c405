/*
 * Carries one raw home section: type, data_type, title, total and an unparsed Gson JsonArray list.
 */
package com.bradetro.febboxtv.compose.model

import com.google.gson.JsonArray

data class TheaterHomeData(
    val type: String,
    val data_type: String,
    val title: String,
    val list: JsonArray,
    val total: Int
)
