/*
 * Fetches file metadata from the main API to implement FileCommonDataSource: a file's parent
 * chain, its favourite flag and its detail record. Each call builds a request map with Api, runs
 * executePreparedMainApiRequest off the main thread and parses the body with the shared GSON into
 * a BaseResponse whose data is returned. getFileAndParentInfo is built on getParentFileList.
 * getFavoriteStatus and getFileDetail share the private request helper.
 */
package com.bradetro.febboxtv.compose.data.source.file

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.model.FileAndParentInfo
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.FileParentResponse
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.idEmpty

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

@Singleton
class DefaultFileCommonDataSource @Inject constructor() : FileCommonDataSource {

    /**
     * An empty list from getParentFileList makes first() throw NoSuchElementException.
     */
    override suspend fun getFileAndParentInfo(fid: String): FileAndParentInfo {
        val allFiles = getParentFileList(fid)
        // The first entry whose fid_org is not empty by idEmpty counts as the parent. For example,
        // given [a with no fid_org, b with one], a is the file and b is the parent.
        val parentFid = allFiles.firstOrNull { !idEmpty(it.fid_org) }
        // If no entry qualifies, the single-argument FileAndParentInfo is built.
        return parentFid?.let { FileAndParentInfo(allFiles.first(), it) }
            ?: FileAndParentInfo(allFiles.first())
    }

    override suspend fun getParentFileList(fid: String): List<FileItem> {
        val url = Api.getParentList(fid)
        val response = withContext(Dispatchers.IO) {
            // The async is awaited at once, so the block runs as one sequential step on
            // Dispatchers.IO. A ServerException thrown inside it surfaces from await().
            async {
                val responseString = executePreparedMainApiRequest(url)
                // ParentFileResponseTypeToken keeps the FileParentResponse type argument, which a
                // plain class literal would lose to erasure.
                val baseResponse: BaseResponse<FileParentResponse> =
                    GSON.fromJson(responseString, ParentFileResponseTypeToken().type)
                        ?: throw ServerException(-1, "empty response")

                if (AccountAuthCoordinator.isForcedLoginCode(baseResponse.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(baseResponse.code, baseResponse.msg ?: "")
                }
                baseResponse
            }.await().data
        }
        // A null list is returned as an empty ArrayList, never as null.
        return response.list ?: ArrayList()
    }

    override suspend fun getFavoriteStatus(fileItem: FileItem): Int {
        val data: JsonObject? = request(Api.checkMusicFileFavorite(fileItem.fid ?: ""), JsonObject::class.java)
        // A null reply or an absent is_collect field both count as 0, meaning not a favourite.
        return data?.get("is_collect")?.asInt ?: 0
    }

    /**
     * The type argument names only the data payload, because request wraps it in BaseResponse
     * itself.
     */
    override suspend fun <T> getFileDetail(fileItem: FileItem, type: Type): T? =
        request(Api.getFileDetailInfo(fileItem.fid, fileItem.from_uid), type)

    /**
     * Same steps as getParentFileList: the request on Dispatchers.IO, an empty body as
     * ServerException(-1), a forced-login code posted before it is thrown.
     */
    private suspend fun <T> request(map: HashMap<String, Any?>, type: Type): T? = withContext(Dispatchers.IO) {
        val response: BaseResponse<T> = GSON.fromJson(
            executePreparedMainApiRequest(map),
            TypeToken.getParameterized(BaseResponse::class.java, type).type
        ) ?: throw ServerException(-1, "empty response")
        if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
            LoginFailureLiveData.get().postValue(true)
            throw ServerException(response.code, response.msg ?: "")
        }
        response.data
    }
}
