/*
 * Loads one page of theater media of the given type for the paging base class. It builds the
 * request with the device language, runs it on the IO dispatcher and decodes the response
 * envelope. A forced-login code posts a login-failure signal and throws. Otherwise the first data
 * element's "list" field is decoded again into IMDBInfo items. Each item with watch progress then
 * gets a display string that combines the percent watched and the total runtime.
 */
package com.bradetro.febboxtv.compose.data.page

import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.IMDBInfo
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.ParameterizedTypeImpl
import com.bradetro.febboxtv.utils.TimeUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class TheaterMediaPagingSource(private val type: String) : BasePageSource<IMDBInfo>() {

    override suspend fun loadData(page: Int, pageSize: Int): List<IMDBInfo> {
        val requestBuilder = Api.getTheater(type, page, pageSize, MyApplication.deviceLang)
        // A response body that decodes to null, or a forced-login code, throws ServerException
        // from inside this block, so loadData fails instead of returning a page; the login-failure
        // flag is posted before the throw so observers still see it.
        val baseResp = withContext(Dispatchers.IO) {
            async {
                val body = executePreparedMainApiRequest(requestBuilder)
                val response = GSON.fromJson<BaseResponse<List<JsonObject>>>(
                    body,
                    object : com.google.gson.reflect.TypeToken<BaseResponse<List<JsonObject>>>() {}.type
                ) ?: throw ServerException(-1, "empty response")
                if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(response.code, response.msg ?: "")
                }
                response
            }.await()
        }
        // Only the first element of data is read; its "list" member is turned back into JSON text
        // so it can be decoded a second time with a typed list.
        val listBean = baseResp.data[0]
        val listJson = listBean.get("list").toString()
        // Parse failures fall back to an empty list
        val list: List<IMDBInfo> =
            runCatching {
                @Suppress("UNCHECKED_CAST")
                GSON.fromJson<Any?>(
                    listJson,
                    ParameterizedTypeImpl(IMDBInfo::class.java)
                ) as? List<IMDBInfo>
            }.getOrNull() ?: ArrayList()
        list.forEach {
            val episodeProgress = it.movie_progress
            // Items with no progress record, or whose runtime is zero, are left unchanged and keep
            // whatever progressDesc they already had.
            if (episodeProgress != null && episodeProgress.runtime != 0) {
                it.progressDesc = "${
                    TimeUtils.calPercent(
                        episodeProgress.seconds,
                        episodeProgress.runtime
                    )
                }%/${
                    TimeUtils.stringForTime(
                        episodeProgress.runtime * 1000L
                    )
                }"
            }
        }
        return list
    }

}
