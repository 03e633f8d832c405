/*
 * Holds one home section as received, keeping list as an untyped Gson JsonArray beside its
 * dataType.
 */
package com.bradetro.febboxtv.compose.model.music

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

data class MusicHomeData(
    val type: String,
    val title: String,
    val total: Int,
    @SerializedName("data_type")
    val dataType: String,
    val list: JsonArray
)
