/*
 * Loads one page of entries for the streaming detail chosen by the constructor's id, as a
 * BasePageSource of MovieList. loadData runs the request on the IO dispatcher, checks the response
 * envelope for a forced-login code, then decodes the envelope's "list" member into MovieList
 * items.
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

class StreamingDetailPagingSource(private val id: String): BasePageSource<MovieList>() {
    override suspend fun loadData(page: Int, pageSize: Int): List<MovieList> {
        // page and pageSize are passed unchanged into the request, together with the id.
        val request = Api.getStreamingDetail(id, page, pageSize)
        val response = withContext(Dispatchers.IO) {
            async {
                val responseBodyStr = executePreparedMainApiRequest(request)
                val response = GSON.fromJson<BaseResponse<JsonObject>>(responseBodyStr, object : TypeToken<BaseResponse<JsonObject>>() {}.type)
                    ?: throw ServerException(-1, "empty response")
                // On a forced-login code, LoginFailureLiveData observers get true before the load
                // fails with the server's code and message, a null message becoming an empty
                // string.
                if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(response.code, response.msg.orEmpty())
                }
                response
            }.await()
        }.data

        val listJson = response.get("list").toString()

        // A list Gson cannot parse yields an empty page instead of an exception, so the caller
        // sees it the same as an empty list.
        return runCatching {
            GSON.fromJson<List<MovieList>>(listJson, ParameterizedTypeImpl(MovieList::class.java))
        }.getOrNull() ?: mutableListOf<MovieList>()
    }
}
