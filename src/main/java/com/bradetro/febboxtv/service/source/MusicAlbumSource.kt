/*
 * Loads every track of one music album in a single request and returns it as one final page.
 * getMusicPage builds album request parameters, runs the call on the IO dispatcher, unwraps the
 * response envelope, and turns its "list" field into FileItems. The page and pageSize arguments
 * are not used.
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
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MusicAlbumSource(override val musicFiles: MusicFiles) : MusicSource {
    override suspend fun getMusicPage(page: Int, pageSize: Int): MusicSourcePage {
        // Requires musicFiles to be a MusicAlbum; any other kind fails here with a
        // ClassCastException. A page limit of 0 asks for the whole album, as the album screen does.
        val params = Api.getAlbumMusics(
            (musicFiles as MusicFiles.MusicAlbum).musicAlbumId, 1, 0
        )
        val result = withContext(Dispatchers.IO) {
            val response = async {
                val body = executePreparedMainApiRequest(params)
                // Gson returns null for an empty body, which is turned into a ServerException with
                // code -1.
                val parsed = GSON.fromJson<BaseResponse<JsonObject>?>(
                    body,
                    object : TypeToken<BaseResponse<JsonObject>>() {}.type
                ) ?: throw ServerException(-1, "empty response")
                // A forced-login code notifies the login observers before failing the request
                if (AccountAuthCoordinator.isForcedLoginCode(parsed.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(parsed.code, parsed.msg ?: "")
                }
                parsed
            }
            response.await().data
        }
        // A missing "list" key gives Kotlin's "null" string, which Gson parses to null, so the
        // result is an empty list. A parse error or a non-list value also falls back to an empty
        // list rather than failing.
        val list = runCatching {
            GSON.fromJson<Any?>(
                result["list"].toString(),
                ParameterizedTypeImpl(FileItem::class.java)
            ) as? List<FileItem>
        }.getOrNull() ?: arrayListOf()
        // Because the whole album arrives at once, the page always reports itself as page 1 of 1
        // with no next page.
        return MusicSourcePage(
            items = list,
            totalPages = 1,
            currentPage = 1,
            hasNextPage = false,
            musicFiles = musicFiles
        )
    }

    /**
     * Returns null for every id, since this source has no per-track lookup.
     */
    override suspend fun getTrackById(id: String): FileItem? {
        return null
    }

    /**
     * A fixed label, the same for every album.
     */
    override val sourceDisplayName: String
        get() = "musicList"
}
