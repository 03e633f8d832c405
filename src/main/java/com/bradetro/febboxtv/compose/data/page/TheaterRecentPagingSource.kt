/*
 * Fetches one page of recent theater entries as IMDBInfo items for the paging base class. The
 * request runs on the IO dispatcher and its reply is read into a response envelope. A forced-login
 * code is reported before the load fails. The first data object's "list" field is then re-parsed,
 * and each item with watch progress gets a display string.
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
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class TheaterRecentPagingSource : BasePageSource<IMDBInfo>() {
    override suspend fun loadData(page: Int, pageSize: Int): List<IMDBInfo> {
        val request = Api.getTheater("recent",page, pageSize, MyApplication.deviceLang)
        val result = withContext(Dispatchers.IO) {
            async {
                val resp =
                    executePreparedMainApiRequest(request) as String
                val response = GSON.fromJson<BaseResponse<List<JsonObject>>>(
                    resp,
                    object : TypeToken<BaseResponse<List<JsonObject>>>() {}.type
                ) ?: throw ServerException(-1, "empty response")
                if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                    // The signal is posted before throwing, so observers react while this load
                    // fails with the server's code and message.
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(response.code, response.msg.orEmpty())
                }
                response
            }.await().data
        }
        // The list sits inside the first data object and is turned back into JSON text to read it
        // as IMDBInfo.
        val records = result[0].get("list").toString()
        val data = runCatching {
            GSON.fromJson<MutableList<IMDBInfo>>(
                records,
                ParameterizedTypeImpl(IMDBInfo::class.java)
            )
        }.getOrNull() ?: arrayListOf()
        for (i in data.indices) {
            val info = data[i]
            val progress = info.movie_progress
            // Items without progress or with zero runtime keep their existing progressDesc.
            if (progress != null && progress.runtime != 0) {
                val percent = TimeUtils.calPercent(progress.seconds, progress.runtime)
                // Multiplying by 1000L makes the product a Long.
                val time = TimeUtils.stringForTime(progress.runtime * 1000L)
                info.progressDesc = "$percent%/$time"
            }
        }
        return data
    }
}
