/*
 * Loads one page of titles from a movie list. The request is sent to the main API on the IO
 * dispatcher, and the response envelope is unwrapped, with forced-login codes reported and thrown.
 * The titles come from the playlist object inside the response data. Sort and sortBy are passed to
 * the request unchanged.
 */
package com.bradetro.febboxtv.compose.data.page

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.model.MovieList
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.IMDBInfo
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MovieListDetailPagingSource(
    private val movieListId: String,
    private val sort: String,
    private val sortBy: String,
) : BasePageSource<IMDBInfo>() {

    override suspend fun loadData(page: Int, pageSize: Int): List<IMDBInfo> {
        val request = Api.getMovieListDetail(movieListId, sort, sortBy, page, pageSize)
        val obj = withContext(Dispatchers.IO) {
            async {
                val body = executePreparedMainApiRequest(request)
                // A null parse result becomes a ServerException with code -1, so everything after
                // this point can rely on the envelope's code and msg.
                val response = GSON.fromJson<BaseResponse<JsonObject>>(
                    body,
                    object : TypeToken<BaseResponse<JsonObject>>() {}.type
                ) ?: throw ServerException(-1, "empty response")
                // A forced-login code signals a login failure and aborts the request
                if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                    // postValue is used because this runs on an IO thread, not the main thread,
                    // and the login failure must be flagged before the exception unwinds the load.
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(response.code, response.msg ?: "")
                }
                response
            }.await().data
        }
        // The playlist member is turned back into JSON text so that it can be parsed into
        // MovieList in a second pass.
        val playlist = obj.get("playlist").toString()
        // A parse failure, or a result that is not a MovieList, gives null here instead of an
        // exception.
        val movieList = runCatching {
            GSON.fromJson<Any>(playlist, object : TypeToken<MovieList>() {}.type) as? MovieList
        }.getOrNull()
        // A playlist with no imdb_list gives an empty page.
        return movieList!!.imdb_list ?: emptyList()
    }

}
