/*
 * Loads one page of movie lists for the paging base class. It follows the same request-and-decode
 * steps as the theater media source, but takes no type or language and adds no progress text. The
 * request runs on the IO dispatcher. A null decode throws ServerException, and so does a
 * forced-login code, after posting true to the login-failure LiveData. Here data is a single JSON
 * object whose "list" member is decoded into MovieList items.
 */
package com.bradetro.febboxtv.compose.data.page

import com.bradetro.febboxtv.compose.model.MovieList
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.ParameterizedTypeImpl
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class TheaterMovieListPagingSource : BasePageSource<MovieList>() {

    override suspend fun loadData(page: Int, pageSize: Int): List<MovieList> {
        val requestBuilder = Api.getMovieList(page, pageSize)
        val baseResp = withContext(Dispatchers.IO) {
            async {
                val body = executePreparedMainApiRequest(requestBuilder)
                val response = GSON.fromJson<BaseResponse<JsonObject>>(
                    body,
                    object : com.google.gson.reflect.TypeToken<BaseResponse<JsonObject>>() {}.type
                ) ?: throw ServerException(-1, "empty response")
                // The login check runs before any data is read, so a forced-login response never
                // reaches the list decode below.
                if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(response.code, response.msg ?: "")
                }
                response
            }.await()
        }
        // Unlike the theater media response, data is one object rather than an array, so no index
        // is taken before reading "list".
        val listBean = baseResp.data
        val listJson = listBean.get("list").toString()
        // Parse failures fall back to an empty list
        val list: List<MovieList> =
            runCatching {
                @Suppress("UNCHECKED_CAST")
                GSON.fromJson<Any?>(
                    listJson,
                    ParameterizedTypeImpl(MovieList::class.java)
                ) as? List<MovieList>
            }.getOrNull() ?: ArrayList()
        return list
    }
}
