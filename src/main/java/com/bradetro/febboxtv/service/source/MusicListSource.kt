/*
 * Loads one music list's tracks from the main API and returns them as a single page, ignoring the
 * requested page and page size. The request runs on the IO dispatcher and its JSON is parsed into
 * a BaseResponse. A forced-login code posts a login failure and then throws. Otherwise the
 * response's playlist object is parsed again as a MusicList, whose files become the page items.
 */
package com.bradetro.febboxtv.service.source

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.model.music.MusicList
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.service.model.MusicSource
import com.bradetro.febboxtv.service.model.MusicSourcePage
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * 音乐列表源（一次返回全部曲目，不做客户端分页）
 */
class MusicListSource(
    override val musicFiles: MusicFiles
) : MusicSource {
    
    /**
     * Always returns page 1 of 1 with hasNextPage false, so callers get every track in one call;
     * musicFiles must be a MusicFiles.MusicList or the cast throws.
     */
    override suspend fun getMusicPage(page: Int, pageSize: Int): MusicSourcePage {
        val apiRequest = Api.getMusicListDetail(
            (musicFiles as MusicFiles.MusicList).musicListId,
            "",
            "asc"
        )
        val jsonObject = withContext(Dispatchers.IO) {
            async {
                val json = executePreparedMainApiRequest(apiRequest)
                // If parsing yields null, it becomes ServerException(-1, "empty response").
                val response = GSON.fromJson<BaseResponse<JsonObject>>(
                    json,
                    object : TypeToken<BaseResponse<JsonObject>>() {}.type
                ) ?: throw ServerException(-1, "empty response")
                // 需要强制登录的错误码：通知登录失效并抛出
                if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                    // The failure is posted before throwing, so observers of LoginFailureLiveData
                    // learn of it even though the caller only sees the exception.
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(response.code, response.msg ?: "")
                }
                response
            }.await().data
        }
        
        // 从响应中提取 playlist（MusicList 对象）
        val playlistJson: JsonElement = jsonObject["playlist"]
        val musicList = runCatching {
            GSON.fromJson<MusicList>(
                playlistJson.toString(),
                object : TypeToken<MusicList>() {}.type
            ) as? MusicList
        }.getOrNull()

        // A playlist whose files field is null gives an empty page instead of failing.
        val files = musicList!!.files ?: emptyList()

        return MusicSourcePage(
            items = files,
            currentPage = 1,
            totalPages = 1,
            hasNextPage = false,
            musicFiles = musicFiles
        )
    }
    
    override val sourceDisplayName: String get() {
        return "musicList"
    }

    override suspend fun getTrackById(id: String): FileItem? {
        return null
    }
}
