/*
 * Fetches one page of the music home listing: request parameters from Api.getMusicHome are sent on
 * the IO dispatcher, the reply is parsed with GSON, and the "list" array of the first data entry
 * becomes FileItem objects. Items with duplicate fids are removed before the page is wrapped in a
 * MusicSourcePage.
 */
package com.bradetro.febboxtv.service.source

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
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
import com.bradetro.febboxtv.utils.fromJsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Music source that pages through the music home listing.
 */
class MusicHomeSource(override val musicFiles: MusicFiles) : MusicSource {

    override val sourceDisplayName: String
        get() = "Music Home"

    override suspend fun getMusicPage(page: Int, pageSize: Int): MusicSourcePage {
        // The cast throws ClassCastException unless this source was built with
        // MusicFiles.MusicHome.
        val homeFiles = musicFiles as MusicFiles.MusicHome
        val hashMap = Api.getMusicHome(homeFiles.serviceType, page, pageSize)
        // The request and parsing run off the caller's thread, and await rethrows any
        // ServerException to the caller.
        val resp: BaseResponse<List<JsonObject>> = withContext(Dispatchers.IO) {
            async {
                val result = executePreparedMainApiRequest(hashMap)
                val mainResponse = GSON.fromJson<BaseResponse<List<JsonObject>>>(
                    result,
                    object : TypeToken<BaseResponse<List<JsonObject>>>() {}.type
                ) ?: throw ServerException(-1, "empty response")
                // A forced-login code posts true to LoginFailureLiveData and then throws, so no
                // page is built from that reply.
                if (AccountAuthCoordinator.isForcedLoginCode(mainResponse.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(mainResponse.code, mainResponse.msg ?: "")
                }
                mainResponse
            }.await()
        }

        // Only the first data entry is read, so an empty data list throws
        // IndexOutOfBoundsException.
        val folderData = resp.data[0]
        val folderArray = folderData.getAsJsonArray("list")
        val items = GSON.fromJsonArray(GSON.toJson(folderArray), FileItem::class.java).getOrNull() as? List<FileItem> ?: arrayListOf()
        // Drop items whose fid was already seen
        val seen = hashSetOf<Any?>()
        // Only the first item per fid is kept: fids 1, 2, 1 yield the first two items.
        val deduped = items.filter { seen.add(it.fid) }
        val total = 1000
        // The fourth argument is true only while the deduplicated page has items.
        return MusicSourcePage(deduped, page, total, deduped.isNotEmpty(), musicFiles)
    }

    override suspend fun getTrackById(id: String): FileItem? {
        // Not implemented for music home
        return null
    }
}
