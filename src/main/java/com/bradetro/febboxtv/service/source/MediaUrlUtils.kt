/*
 * Fetches a download URL for one file id from the main API. getUrl looks up the file and its
 * parent share, builds the request from them, runs it on the IO dispatcher, parses the JSON reply
 * and returns the first entry.
 */
package com.bradetro.febboxtv.service.source

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.data.source.file.FileCommonDataSource
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.getUsefulFid
import com.bradetro.febboxtv.utils.getUsefulUid
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MediaUrlUtils(
    private val fid: String,
    private val fileCommonDataSource: FileCommonDataSource
) {

    suspend fun getUrl() : DownloadUrl {
        val info = fileCommonDataSource.getFileAndParentInfo(fid)
        val currFileInfo = info.currFileInfo

        // The parent share's fid and uid are sent only when a parent share exists; otherwise both
        // are null.
        val params = Api.fileDownloadUrl(
            arrayListOf(currFileInfo.getUsefulFid()),
            info.parentShareFileInfo?.getUsefulFid(),
            info.parentShareFileInfo?.getUsefulUid(),
        )

        return withContext(Dispatchers.IO) {
            val deferred = async {
                val data = executePreparedMainApiRequest(params)

                // A null parse result becomes a ServerException with code -1.
                val response: BaseResponse<ArrayList<DownloadUrl>> = GSON.fromJson(
                    data,
                    object : TypeToken<BaseResponse<ArrayList<DownloadUrl>>?>() {}.type
                ) ?: throw ServerException(-1, "empty response")

                // The login-failure signal is posted before throwing, so observers react while the
                // caller still gets an exception.
                if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(response.code, response.msg ?: "")
                }
                response
            }
            // An empty data list makes the following first() throw NoSuchElementException.
            deferred.await().data
        }.first()
    }
}
