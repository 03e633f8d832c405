/*
 * Loads one page of music lists with the same request pattern: IO dispatcher, envelope parsing,
 * and a forced-login check that posts true to LoginFailureLiveData and throws ServerException.
 * Here data is a single JsonObject. Its "list" field is serialized back to JSON and parsed into
 * MusicList items, and bad list data gives an empty page instead of an error.
 */
package com.bradetro.febboxtv.compose.data.page

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.model.music.MusicList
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

class MusicListPagingSources : BasePageSource<MusicList>() {

    override suspend fun loadData(currentPage: Int, pageSize: Int): List<MusicList> {
        val params = Api.getMusicListList(currentPage, pageSize)
        val data = withContext(Dispatchers.IO) {
            val deferred = async {
                val json = executePreparedMainApiRequest(params)
                val type = object : TypeToken<BaseResponse<JsonObject>>() {}.type
                val responseData: BaseResponse<JsonObject>? = GSON.fromJson(json, type)
                // A null parse result becomes a ServerException with code -1, so the load fails
                // instead of returning nothing.
                responseData ?: throw ServerException(-1, "empty response")
                if (AccountAuthCoordinator.isForcedLoginCode(responseData.code)) {
                    LoginFailureLiveData.get()
                        .postValue(true)
                    throw ServerException(responseData.code, responseData.msg.orEmpty())
                }
                responseData
            }
            deferred.await()
        }.data
        // When "list" is missing, the null value serializes to JSON null, which parses to null and
        // falls through to the empty list below.
        val responce = data["list"].let { GSON.toJson(it) }

        // Both a parse exception and a result that fails the safe cast to List end in an empty
        // mutable list.
        return runCatching {
            GSON.fromJson<Any>(responce, ParameterizedTypeImpl(MusicList::class.java)) as? List<MusicList>
        }.getOrNull() ?: mutableListOf()
    }
}
