/*
 * Loads one page of file search results for a keyword under a parent folder, feeding
 * BasePageSource through loadData. On the IO dispatcher the request runs and its JSON is parsed
 * into a BaseResponse wrapper. An empty body throws ServerException, and so does a code that
 * AccountAuthCoordinator treats as a forced login, which first posts true to LoginFailureLiveData.
 * The data's "list" array is then parsed into FileItem objects and passed through formatData
 * before it is returned.
 */
package com.bradetro.febboxtv.compose.data.page

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.util.formatData
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.ParameterizedTypeImpl
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SearchFilePagingSource(private val keyword: String, private val parentId: String): BasePageSource<FileItem>() {
    override suspend fun loadData(page: Int, pageSize: Int): List<FileItem> {
        val request = Api.searchFile(keyword, page, pageSize, parentId)
        val resp: JsonObject = withContext(Dispatchers.IO) {
            async {
                val json = executePreparedMainApiRequest(request)
                val bean: BaseResponse<JsonObject>? = GSON.fromJson(json, object :
                    TypeToken<BaseResponse<JsonObject>>() {}.type)
                bean ?: throw ServerException(-1, "empty response")
                if (AccountAuthCoordinator.isForcedLoginCode(bean.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(bean.code, bean.msg ?: "")
                }
                bean
            }.await().data
        }
        // A missing key gives the string "null", which Gson parses to null, so the fallback below
        // returns an empty page; a parse error ends the same way through runCatching.
        val value = resp["list"].toString()
        val paging: List<FileItem> = runCatching<List<FileItem>> {
            GSON.fromJson(value, ParameterizedTypeImpl(FileItem::class.java))
        }.getOrNull() ?: ArrayList<FileItem>()
        paging.formatData()
        return paging
    }
}
