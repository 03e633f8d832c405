/*
 * Loads one page of recommendations for the given type. It builds the request, runs it on the IO
 * dispatcher and unwraps the response envelope. It then reads the "list" array of the first
 * returned object into IMDBInfo items and adds a watch-progress label to each item that has
 * progress.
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

class TheaterRecommendMediaPagingSource(
    private val type: String
) : BasePageSource<IMDBInfo>() {
    override suspend fun loadData(page: Int, pageSize: Int): List<IMDBInfo> {
        val request = Api.getRecommend(
            type = type,
            page = page,
            pageSize = pageSize,
            lang = MyApplication.getDeviceLang()
        )
        val response = withContext(Dispatchers.IO) {
            async {
                val data = executePreparedMainApiRequest(request)
                // A null parse becomes ServerException -1. A forced-login code posts true to
                // LoginFailureLiveData, then throws with the server code and message, so no data
                // is returned in either case.
                val result = GSON.fromJson<BaseResponse<List<JsonObject>>>(data, object : TypeToken<BaseResponse<List<JsonObject>>>() {}.type)
                    ?: throw ServerException(-1, "empty response")
                if (AccountAuthCoordinator.isForcedLoginCode(result.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(result.code, result.msg.orEmpty())
                }
                result
            }.await().data
        }
        // An empty response array, bad JSON or a missing "list" key all give an empty list instead
        // of an error; a missing key prints as "null", which parses to null.
        val list = runCatching {
            GSON.fromJson<List<IMDBInfo>>(
                response[0]["list"].toString(),
                ParameterizedTypeImpl(IMDBInfo::class.java)
            )
        }.getOrElse { arrayListOf() } ?: arrayListOf()
        list.forEach {
            val mp = it.movie_progress
            // Items with zero runtime are skipped, so no percentage is taken of a zero total.
            // Runtime is multiplied by 1000 before formatting, so 3600 becomes 3600000.
            if (mp != null && mp.runtime != 0) {
                it.progressDesc = "${
                    TimeUtils.calPercent(mp.seconds, mp.runtime)
                }%/${TimeUtils.stringForTime(mp.runtime * 1000L)}"
            }
        }
        return list
    }
}
