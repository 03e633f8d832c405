/*
 * Loads one page of recently opened music files of the given type. The request runs on the IO
 * dispatcher and the generic response envelope is parsed. Only the first data element's "list"
 * array becomes FileItem objects, each given a formatted open time. A forced-login code posts true
 * to LoginFailureLiveData and throws, so the paging base gets an error rather than an empty page.
 */
package com.bradetro.febboxtv.compose.data.page

import com.bradetro.febboxtv.utils.fromJsonArray
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.TimeUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MusicHomeRecentListPagingSource(private val type: String) : BasePageSource<FileItem>() {

  override suspend fun loadData(currentPage: Int, pageSize: Int): List<FileItem> {
    val params = Api.getMusicHome(type, currentPage, pageSize)
    val data = withContext(Dispatchers.IO) {
      val deferred = async {
        val json = executePreparedMainApiRequest(params)
        val type = object :
          TypeToken<BaseResponse<List<JsonObject>>>() {}.type
        val responseData: BaseResponse<List<JsonObject>>? =
          GSON.fromJson(json, type)
        // A null parse result, such as an empty body, becomes a ServerException with code -1
        // instead of an empty page.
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
    // Expects data to hold at least one JsonObject; any later elements are ignored.
    val fileArray = (data[0] as JsonObject).getAsJsonArray("list")
    // A failed parse of the re-serialized array yields an empty list rather than an error.
    val list = GSON.fromJsonArray(GSON.toJson(fileArray), FileItem::class.java).getOrNull() ?: mutableListOf()
    list.forEach {
      // last_open_time is scaled by 1000, so a value of 90 is passed as 90000.
      it.fileTimeFormat =
        TimeUtils.formatRecentFileTime(MyApplication.getContext(), it.last_open_time * 1000L)
    }
    return list
  }
}
