/*
 * Fetches the first page of the collected movie list on the IO dispatcher and turns its list field
 * into MovieList objects.
 */
package com.bradetro.febboxtv.compose.data.repository.theater

import com.bradetro.febboxtv.compose.model.MovieList
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.ParameterizedTypeImpl
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DefaultTheaterHomeRepository.loadCollectMovieList(): List<MovieList> {
    val params = Api.getCollectMovieList(1, pageSize)
    val data = withContext(Dispatchers.IO) {
        requestCollectMovieList(params, cacheMode = null, cacheKey = null)
    }
    val listElement: JsonElement = data["list"]
    val listJson = listElement.toString()
    // A parse failure or a result that is not a list gives an empty ArrayList instead of an
    // exception.
    return runCatching {
        GSON.fromJson<Any>(
            listJson,
            ParameterizedTypeImpl(MovieList::class.java),
        ) as? List<MovieList>
    }.getOrNull() ?: ArrayList()
}
