/*
 * Fetches one page of movie genres for a theater type in the device language. The request is
 * prepared first and then executed and decoded on the IO dispatcher. The "list" field of the first
 * data entry is then parsed into MovieGenre objects.
 */
package com.bradetro.febboxtv.compose.data.page

import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.compose.model.MovieGenre
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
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

class MovieGenrePagingSource(private val type: String) : NoMoreBasePageSource<MovieGenre>() {
    override suspend fun loadData(page: Int, pageSize: Int): List<MovieGenre> {
        var list: List<MovieGenre>
        val prepared = Api.getTheater(type, page, pageSize, MyApplication.deviceLang)
        val data = withContext(Dispatchers.IO) {
            async {
                val responseText = executePreparedMainApiRequest(prepared)

                // If Gson returns null, as it does for an empty body, the load fails with a
                // ServerException carrying code -1.
                val response = GSON.fromJson<BaseResponse<List<JsonObject>>>(
                    responseText,
                    object : TypeToken<BaseResponse<List<JsonObject>>>() {}.type
                ) ?: throw ServerException(-1, "empty response")

                // Posting true tells observers that login has failed, and the throw then aborts
                // this page load.
                if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(response.code, response.msg ?: "")
                }

                response
            }.await().data
        }
        // Only the first data entry is read, so an empty data list throws here; the element is
        // turned back into text so it can be parsed with the list type.
        val element: JsonElement = data[0]["list"]
        val listJson = element.toString()
        // A parse failure, or a result that is not a List, falls back to an empty list.
        list = runCatching {
            GSON.fromJson<Any>(
                listJson,
                ParameterizedTypeImpl(MovieGenre::class.java)
            ) as? List<MovieGenre>
        }.getOrElse {
            null
        } ?: mutableListOf()
        return list
    }
}
