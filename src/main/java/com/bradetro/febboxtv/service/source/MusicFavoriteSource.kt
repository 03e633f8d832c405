/*
 * Supplies a music source backed by the account's favorite-music endpoint. getMusicPage sends the
 * prepared request on the IO dispatcher and parses the response envelope. A forced-login code is
 * posted to LoginFailureLiveData before an exception is thrown; otherwise the envelope's list
 * field becomes FileItem entries wrapped in a MusicSourcePage. Lookup by id always returns null.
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

class MusicFavoriteSource(override val musicFiles: MusicFiles) : MusicSource {
    override suspend fun getMusicPage(
        page: Int,
        pageSize: Int
    ): MusicSourcePage {
        val request = Api.getFavoriteMusic(1, pageSize)
        val data = withContext(Dispatchers.IO) {
            async {
                val raw = executePreparedMainApiRequest(request)
                val type = object : TypeToken<BaseResponse<JsonObject>>() {}.type
                // Gson yields null for blank input, which becomes a ServerException with code -1.
                val res = GSON.fromJson<BaseResponse<JsonObject>>(raw, type)
                    ?: throw ServerException(-1, "empty response")
                // Observers get true to react to the lost session, and the throw stops any use of
                // the data.
                if (AccountAuthCoordinator.isForcedLoginCode(res.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(res.code, res.msg ?: "")
                }
                res
            }.await().data
        }
        val listJson: JsonElement = data["list"]
        // Any parse failure, or a result that is not a List, gives null, which the return replaces
        // with an empty list.
        val files = kotlin.runCatching {
            GSON.fromJson<Any>(
                listJson.toString(),
                ParameterizedTypeImpl(FileItem::class.java)
            ) as? List<FileItem>
        }.getOrNull()
        // The requested page number is echoed back alongside the fixed 1000 and false arguments.
        return MusicSourcePage(files ?: arrayListOf(), page, 1000, false, musicFiles)
    }

    override suspend fun getTrackById(id: String): FileItem? {
        return null
    }

    override val sourceDisplayName: String get() {
        return "My Favorite"
    }
}
