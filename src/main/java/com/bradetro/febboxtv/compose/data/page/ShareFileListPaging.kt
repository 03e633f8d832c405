/*
 * Loads one page of the files in a shared folder, chosen by share key, password and parent id, for
 * BasePageSource through loadData. The request and its checks on the IO dispatcher match the
 * search source: an empty body or a forced-login code throws ServerException, the latter after
 * posting true to LoginFailureLiveData. Items are parsed from the "file_list" array of the
 * response data and returned without formatData.
 */
package com.bradetro.febboxtv.compose.data.page

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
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

class ShareFileListPaging(private val shareKey: String, private val psw: String, private val currParentId: String): BasePageSource<FileItem>() {
    override suspend fun loadData(page: Int, pageSize: Int): List<FileItem> {
        val request = Api.querySharedFile(shareKey, psw, currParentId, page, pageSize)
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
        // A missing file_list key yields null and a malformed array throws, and both fall back to
        // an empty page instead of failing the load.
        val paging: List<FileItem> = runCatching<List<FileItem>> {
            GSON.fromJson(resp["file_list"].toString(), ParameterizedTypeImpl(FileItem::class.java))
        }.getOrNull() ?: ArrayList<FileItem>()
        return paging
    }
}
