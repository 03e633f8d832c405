/*
 * Fetches recommended music through requestMusicData, converts the "list" field back to JSON text
 * and parses that into MusicRecommend objects, returning an empty list on any failure.
 */
package com.bradetro.febboxtv.compose.data.repository.music

import com.bradetro.febboxtv.compose.model.music.MusicRecommend
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.ParameterizedTypeImpl
import com.google.gson.JsonElement

suspend fun requestRecommendMusics(): List<MusicRecommend> {
    return try {
        val result = requestMusicData(Api.getRecommendMusic() as HashMap<String, Any>)
        // If "list" is absent, get returns null, and assigning that to the non-null JsonElement
        // throws; the outer catch turns this into an empty list.
        val element: JsonElement = result.get("list")
        val json = GSON.toJson(element)
        runCatching {
            // A parse error, a null result or a value that is not a List falls back to an empty
            // ArrayList here instead of reaching the outer catch.
            GSON.fromJson<Any>(json, ParameterizedTypeImpl(MusicRecommend::class.java)) as? List<MusicRecommend>
        }.getOrNull() ?: ArrayList()
    } catch (e: Exception) {
        emptyList()
    }
}
