/*
 * Fetches home media lists from the main API and turns them into IMDBInfo objects. Each load
 * method builds a request map with Api, sends it through doRequest and parses the "list" field of
 * the returned data. doRequest runs on the IO dispatcher and hands off to requestBaseResponse,
 * which parses the BaseResponse envelope and reports forced-login codes. loadHomeMediasPager
 * passes this same instance to MediaListNoFilterPagingSource along with fid.
 */
package com.bradetro.febboxtv.compose.data.source.home

import androidx.paging.Pager
import androidx.paging.PagingData

import com.bradetro.febboxtv.compose.data.page.MediaListNoFilterPagingSource
import com.bradetro.febboxtv.compose.data.page.getDefaultPagingConfig
import com.bradetro.febboxtv.compose.model.PageData
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultHomeDirectoryFilesDataSource @Inject constructor() : HomeDirectoryFilesDataSource {

    override suspend fun loadHomeMedias(
        type: Int,
        sort: String,
        rating: String,
        resolution: String,
        year: String,
        genre: String,
        country: String,
        fid: String,
        page: Int,
        pageSize: Int
    ): List<IMDBInfo> {
        val result = doRequest(
            Api.searchMedia(type, page, pageSize, "", sort, year, country, genre, rating)
        )
        // Any parse failure becomes null and then an empty list, so a bad payload never throws
        // here. A missing "list" also ends up as an empty list, because it serializes to JSON
        // null.
        val bean = runCatching {
            GSON.fromJson<List<IMDBInfo>>(
                GSON.toJson(result["list"]),
                ParameterizedTypeImpl(IMDBInfo::class.java)
            )
        }.getOrNull()
        return if (bean != null) {
            bean
        } else {
            ArrayList()
        }
    }

    override suspend fun loadHomeMediasPageData(fid: String, page: Int, pageSize: Int): PageData<IMDBInfo> {
        val result = doRequest(Api.getHomeDirectoryFiles(fid, page, pageSize))
        val list = runCatching {
            GSON.fromJson<List<IMDBInfo>>(GSON.toJson(result["list"]), ParameterizedTypeImpl(IMDBInfo::class.java))
        }.getOrNull() ?: ArrayList()
        val count = result["total"]?.asInt ?: 0

        for (info in list) {
            // runtime is multiplied as minutes, so 90 becomes 5,400,000 ms before formatting. A
            // runtime of 0 leaves durationFormat unset.
            if (info.runtime != 0) {
                info.durationFormat = TimeUtils.stringForTime(info.runtime * 60 * 1000L)
            }
        }

        return PageData(
            total = count,
            list = list
        )
    }

    /**
     * Pager calls the factory each time it needs a new paging source, so each one starts fresh
     * from fid.
     */
    override fun loadHomeMediasPager(fid: String): Flow<PagingData<IMDBInfo>> =
        Pager(
            config = getDefaultPagingConfig(20),
            pagingSourceFactory = { MediaListNoFilterPagingSource(fid,this) }
        ).flow

    // Runs the request on the IO dispatcher and unwraps the response data.
    private suspend fun doRequest(map: HashMap<String, Any?>): JsonObject = withContext(Dispatchers.IO) {
        async {
            return@async requestBaseResponse(map)
        }.await().data
    }

    private suspend fun requestBaseResponse(map: HashMap<String, Any?>): BaseResponse<JsonObject> {
        val result = executePreparedMainApiRequest(map)
        // A null parse result, such as an empty body, becomes a ServerException with code -1.
        val bean = GSON.fromJson<BaseResponse<JsonObject>>(result, object : TypeToken<BaseResponse<JsonObject>>() {}.type)
            ?: throw ServerException(-1, "empty response")
        // The true value is posted to LoginFailureLiveData before throwing, so observers react
        // even though the caller only sees the exception.
        if (AccountAuthCoordinator.isForcedLoginCode(bean.code)) {
            LoginFailureLiveData.get().postValue(true)
            throw ServerException(bean.code, bean.msg ?: "")
        }
        return bean
    }
}
