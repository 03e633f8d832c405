/*
 * Loads one page of music albums from the main API. It uses the same envelope handling as the
 * other paging sources: the fetch and parse run on the IO dispatcher, and forced-login codes are
 * reported and thrown. The albums are read from the list field of the response data. If that field
 * cannot be parsed, the result is an empty page instead of an error.
 */
package com.bradetro.febboxtv.compose.data.page

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.model.music.MusicAlbum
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

class MusicAlbumPagingSource : BasePageSource<MusicAlbum>() {

    override suspend fun loadData(page: Int, pageSize: Int): List<MusicAlbum> {
        val request = Api.getMusicAlbumList(page, pageSize)
        // withContext suspends until the awaited async result is ready, so the network call and
        // parsing run on IO while loadData stays sequential.
        val obj = withContext(Dispatchers.IO) {
            async {
                val body = executePreparedMainApiRequest(request)
                val response = GSON.fromJson<BaseResponse<JsonObject>>(
                    body,
                    object : TypeToken<BaseResponse<JsonObject>>() {}.type
                ) ?: throw ServerException(-1, "empty response")
                // A forced-login code signals a login failure and aborts the request
                if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                    // postValue allows this background-thread code to signal the login failure.
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(response.code, response.msg ?: "")
                }
                response
            }.await().data
        }
        // The list member is turned back into JSON text and parsed a second time with
        // ParameterizedTypeImpl(MusicAlbum::class.java).
        val list = obj.get("list").toString()
        // The cast to List<MusicAlbum> cannot check element types at runtime, so the warning is
        // suppressed.
        @Suppress("UNCHECKED_CAST")
        val albums = runCatching {
            GSON.fromJson<Any>(list, ParameterizedTypeImpl(MusicAlbum::class.java)) as? List<MusicAlbum>
        }.getOrNull()
        // Parse errors, or a result that is not a List, give an empty list.
        return albums ?: arrayListOf()
    }

}
