/*
 * Fetches the first page of movie lists from the main API and turns the response's "list" field
 * into MovieList objects. requestJsonObject runs the request and throws ServerException for an
 * empty body, a forced-login code or missing data. Those errors reach the caller, while a list
 * Gson cannot parse becomes an empty list.
 */
package com.bradetro.febboxtv.compose.data.repository.theater

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.model.MovieList
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.ParameterizedTypeImpl
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun DefaultTheaterHomeRepository.fetchMineMovieList(): List<MovieList> {
    // Asks for page 1 with the repository's pageSize.
    val map = Api.getMovieList(1, pageSize)
    val response = withContext(Dispatchers.IO) {
        // The request runs on the IO dispatcher, and any ServerException it throws is rethrown
        // here by await.
        async { requestJsonObject(map) }.await().data
    }
    // The JSON element is written back to text so Gson can parse it again as a typed list.
    val list = response.get("list").toString()
    return runCatching {
        // A list that fails to parse, or parses to null, yields an empty ArrayList.
        GSON.fromJson<List<MovieList>>(list, ParameterizedTypeImpl(MovieList::class.java))
    }.getOrNull() ?: arrayListOf()
}

// Runs the prepared request and parses the body; forced-login codes notify observers and fail.
private suspend fun requestJsonObject(map: HashMap<String, Any?>): BaseResponse<JsonObject> {
    val responseBody = executePreparedMainApiRequest(map)
    // The anonymous TypeToken subclass keeps the full generic type, so data is parsed as a
    // JsonObject.
    val typeToken = object : TypeToken<BaseResponse<JsonObject>>() {}.type
    val response = GSON.fromJson<BaseResponse<JsonObject>>(responseBody, typeToken)
        ?: throw ServerException(-1, "empty response")
    if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
        LoginFailureLiveData.get().postValue(true)
        throw ServerException(response.code, response.msg.orEmpty())
    }
    // Rejecting null data here lets the caller read data as non-null.
    if (response.data == null) {
        throw ServerException(response.code, response.msg.orEmpty())
    }
    return response
}
