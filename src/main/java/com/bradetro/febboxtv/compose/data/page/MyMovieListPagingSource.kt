/*
 * Loads the movie-list page from the main API on the IO dispatcher and parses the response
 * envelope. It signals a login failure and aborts when the server returns a forced-login code.
 * Otherwise it takes the "list" member of the data object and converts it to MovieList items for
 * the paging base class.
 */
package com.bradetro.febboxtv.compose.data.page

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.model.MovieList
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.ParameterizedTypeImpl
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * 我的电影（影视）分页源，解析返回数据中的 list。
 */
class MyMovieListPagingSource : BasePageSource<MovieList>() {

    override suspend fun loadData(page: Int, pageSize: Int): List<MovieList> {
        val url = Api.getMovieList(page, pageSize)
        val response = withContext(Dispatchers.IO) {
            async {
                // A null parse result becomes ServerException(-1), so the base class gets an
                // exception to report instead of an empty page.
                val d = GSON.fromJson<BaseResponse<JsonObject>>(
                    executePreparedMainApiRequest(url),
                    object : TypeToken<BaseResponse<JsonObject>>() {}.type,
                ) ?: throw ServerException(-1, "empty response")
                // The login-failure flag is posted before throwing so observers can react, while
                // the exception ends this load.
                if (AccountAuthCoordinator.isForcedLoginCode(d.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(d.code, d.msg.orEmpty())
                }
                d
            }.await().data
        }
        val list: JsonElement = (response as JsonObject).get("list")
        val listJson = list.toString()
        // If the list JSON cannot be parsed, the result is an empty list rather than an error.
        return runCatching {
            GSON.fromJson<Any>(listJson, ParameterizedTypeImpl(MovieList::class.java)) as? List<MovieList>
        }.getOrNull() ?: ArrayList()
    }
}
