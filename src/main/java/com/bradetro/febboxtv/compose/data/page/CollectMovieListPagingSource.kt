/*
 * Loads pages of MovieList items. It builds the request, runs it on the IO dispatcher, parses the
 * response envelope and converts its list field into items. A forced-login response code notifies
 * LoginFailureLiveData and throws, which BasePageSource turns into an error result.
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
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class CollectMovieListPagingSource() : BasePageSource<MovieList>() {

    override suspend fun loadData(page: Int, pageSize: Int): List<MovieList> {
        val request = Api.getCollectMovieList(page, pageSize)
        //切换到IO线程
        val data = withContext(Dispatchers.IO) {
            // The deferred is awaited at once, so the request and parsing run in sequence.
            val async = async {
                val json = executePreparedMainApiRequest(request)
                // A null parse result becomes a ServerException with code -1.
                val response = GSON.fromJson<BaseResponse<JsonObject>>(
                    json,
                    object : TypeToken<BaseResponse<JsonObject>>() {}.type
                ) ?: throw ServerException (-1, "empty response")
                // The page is aborted with the server's code and message, using an empty message
                // if msg is null.
                if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException (response.code, response.msg ?: "")
                }
                response
            }
            async.await().data
        }

        // A missing list field stringifies to "null", which parses to null. That case and any
        // parse failure yield an empty list, which BasePageSource treats as the last page.
        return data.get("list").let { listJson ->
            return kotlin.runCatching {
                GSON.fromJson<List<MovieList>?>(
                    listJson.toString(),
                    ParameterizedTypeImpl(MovieList::class.java)
                )
            }.getOrNull().orEmpty()
        }
    }

}
