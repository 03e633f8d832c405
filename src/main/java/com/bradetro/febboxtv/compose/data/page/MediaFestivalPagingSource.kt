/*
 * Loads one page of media festivals for a recommendation type, sending the device language along
 * with the page and page size. The request runs on the IO dispatcher and decodes into an envelope
 * whose data is a list of JSON objects. Only the first object's "list" member becomes
 * MediaFestival items. A forced-login code posts a login-failure signal and aborts the page with a
 * ServerException.
 */
package com.bradetro.febboxtv.compose.data.page

import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.model.MediaFestival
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

class MediaFestivalPagingSource(private val type: String) : NoMoreBasePageSource<MediaFestival>() {
    override suspend fun loadData(page: Int, pageSize: Int): List<MediaFestival> {
        val url = Api.getRecommend(type, page, pageSize, MyApplication.deviceLang)
        val response = withContext(Dispatchers.IO) {
            async {
                val raw = executePreparedMainApiRequest(url)
                val response = GSON.fromJson<BaseResponse<List<JsonObject>>>(
                    raw,
                    object : TypeToken<BaseResponse<List<JsonObject>>>() {}.type
                ) ?: throw ServerException(-1, "empty response")
                if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(response.code, response.msg.orEmpty())
                }
                response
            }.await().data
        }
        // Indexing [0] means an empty data list throws IndexOutOfBoundsException, and any objects
        // after the first are ignored.
        val json = response[0].get("list").toString()
        // A parse failure or a non-list result yields an empty page
        val list = runCatching {
            GSON.fromJson<Any>(json, ParameterizedTypeImpl(MediaFestival::class.java)) as? List<MediaFestival>
        }.getOrNull()
        return list ?: ArrayList()
    }
}
