/*
 * Loads one artist's tracks from the main API for the MusicSource interface. getMusicPage ignores
 * the requested page number and makes one request on the IO dispatcher. It then checks the
 * response code for a forced login and parses the "list" array into FileItem objects. The result
 * is returned as page 1 with a false flag. Lookup by id is not supported.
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
import com.bradetro.febboxtv.utils.ParameterizedTypeImpl
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MusicArtistSource(override val musicFiles: MusicFiles) : MusicSource {
    override val sourceDisplayName: String = "musicArtist"

    override suspend fun getMusicPage(page: Int, pageSize: Int): MusicSourcePage {
        // Fetches up to 200 of the artist's tracks and returns them as a single page
        val params = Api.getMusicArtistMusics((musicFiles as MusicFiles.MusicArtistFiles).id, 1, 200)
        val result = withContext(Dispatchers.IO) {
            async {
                val resultStr = executePreparedMainApiRequest(params)
                // If Gson yields null for the response string, the call fails with ServerException
                // code -1.
                val response = GSON.fromJson<BaseResponse<JsonObject>>(
                    resultStr, object : TypeToken<BaseResponse<JsonObject>>() {}.type
                ) ?: throw ServerException(-1, "empty response")
                // On a forced-login code, observers of LoginFailureLiveData are told first, then
                // the throw stops any page being built.
                if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(response.code, response.msg ?: "")
                }
                response
            }.await()
        }
        val data = result.data
        val jsonArray: JsonElement = data.get("list")
        // A parse error or a non-list result gives an empty list instead of an exception.
        val list = runCatching {
            GSON.fromJson<Any>(
                jsonArray.toString(), ParameterizedTypeImpl(FileItem::class.java)
            ) as? List<FileItem>
        }.getOrNull() ?: mutableListOf()
        // The caller's pageSize is passed back even though 200 items were requested.
        return MusicSourcePage(list, 1, pageSize, false, musicFiles)
    }

    override suspend fun getTrackById(id: String): FileItem? {
        // Artist source has no lookup by id
        return null
    }
}
