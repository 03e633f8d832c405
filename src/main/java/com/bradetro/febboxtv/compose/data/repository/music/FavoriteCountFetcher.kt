/*
 * Reads the favorite-music count from the main API. The request parameters are built first, and
 * the request runs on the IO dispatcher. The body is parsed into a BaseResponse of a JSON object,
 * and its collect_count is returned, or 0 on any exception.
 */
package com.bradetro.febboxtv.compose.data.repository.music

import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class FavoriteCountFetcher {
    suspend operator fun invoke(): Int {
        return try {
            val params = Api.getFavoriteMusic(1, 1)
            val response = withContext(Dispatchers.IO) {
                async {
                    // The unchecked cast assumes getFavoriteMusic returns a HashMap with String
                    // keys. A null parse result becomes ServerException(-1) so that it reaches the
                    // catch below.
                    val body = executePreparedMainApiRequest(params as HashMap<String, Any>)
                    (GSON.fromJson<BaseResponse<JsonObject>>(
                        body,
                        object : TypeToken<BaseResponse<JsonObject>>() {}.type,
                    ) ?: throw ServerException(-1, "empty response"))
                        .also { result ->
                            if (AccountAuthCoordinator.isForcedLoginCode(result.code)) {
                                // A forced-login code alerts login-failure observers before
                                // throwing. The catch swallows that throw, so the caller only sees
                                // 0.
                                LoginFailureLiveData.get().postValue(true)
                                throw ServerException(result.code, result.msg ?: "")
                            }
                        }
                }.await()
                    .data
            }
            // Gson's get returns null for a missing member, and asInt then fails on it. The same
            // happens with null data, and both cases also end in 0.
            response["collect_count"].asInt
        } catch (_: Exception) {
            0
        }
    }
}
