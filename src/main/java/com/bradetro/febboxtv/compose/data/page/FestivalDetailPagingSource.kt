/*
 * Loads one page of movies for a single festival. It builds the detail URL from the id, page and
 * page size, then fetches and decodes the response envelope on the IO dispatcher. The envelope's
 * "list" member becomes MovieList items. A forced-login code posts a login-failure signal and
 * aborts the load with a ServerException.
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

class FestivalDetailPagingSource(private val id: String) : BasePageSource<MovieList>() {
    override suspend fun loadData(page: Int, pageSize: Int): List<MovieList> {
        val url = Api.getFestivalDetail(id, page, pageSize)
        // The async block is awaited straight away, so this is one sequential IO call; any
        // exception thrown inside it propagates out of loadData to the paging caller.
        val response = withContext(Dispatchers.IO) {
            async {
                val raw = executePreparedMainApiRequest(url)
                val response = GSON.fromJson<BaseResponse<JsonObject>>(
                    raw,
                    object : TypeToken<BaseResponse<JsonObject>>() {}.type
                ) ?: throw ServerException(-1, "empty response")
                // The login-failure value is posted before the throw, so observers are told even
                // though this page fails.
                if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(response.code, response.msg.orEmpty())
                }
                response
            }.await().data
        }
        // The "list" member is turned back into a JSON string so it can be parsed a second time
        // with a runtime list type built from MovieList.
        val json = response.get("list").toString()
        // A parse failure or a non-list result yields an empty page
        val list = runCatching {
            GSON.fromJson<Any>(json, ParameterizedTypeImpl(MovieList::class.java)) as? List<MovieList>
        }.getOrNull()
        return list ?: ArrayList()
    }
}
