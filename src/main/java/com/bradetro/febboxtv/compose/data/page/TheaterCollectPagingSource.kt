/*
 * Loads one page of the collection list as IMDBInfo items for a BasePageSource. The request takes
 * only page and pageSize and no id. It runs on the IO dispatcher, a forced-login response code is
 * reported before the load fails, and the envelope's "list" member is decoded into the page.
 */
package com.bradetro.febboxtv.compose.data.page

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.IMDBInfo
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.ParameterizedTypeImpl
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class TheaterCollectPagingSource : BasePageSource<IMDBInfo>() {
    override suspend fun loadData(page: Int, pageSize: Int): List<IMDBInfo> {
        val request = Api.getCollectList(page, pageSize)
        val response = withContext(Dispatchers.IO) {
            async {
                val responseBodyStr = executePreparedMainApiRequest(request)
                // When Gson returns null for the body, such as an empty body, the load fails with
                // code -1 and "empty response".
                val response = GSON.fromJson<BaseResponse<JsonObject>>(responseBodyStr, object : TypeToken<BaseResponse<JsonObject>>() {}.type)
                    ?: throw ServerException(-1, "empty response")
                // Posting true to LoginFailureLiveData before throwing lets observers react to the
                // lost login while this load fails with the server's code.
                if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(response.code, response.msg.orEmpty())
                }
                response
            }.await()
        }.data

        val listJson = response.get("list").toString()

        // Any parse failure of the list JSON is swallowed and returns an empty page, so paging
        // ends quietly.
        return runCatching {
            GSON.fromJson<List<IMDBInfo>>(listJson, ParameterizedTypeImpl(IMDBInfo::class.java))
        }.getOrNull() ?: mutableListOf<IMDBInfo>()
    }

}
