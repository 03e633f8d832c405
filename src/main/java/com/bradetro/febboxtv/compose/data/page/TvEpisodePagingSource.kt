/*
 * Loads one page of episodes for one season of a title. It builds the request with the page and
 * page size, runs it on the IO dispatcher, unwraps the response envelope and returns its episode
 * list.
 */
package com.bradetro.febboxtv.compose.data.page

import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.BindEpisode
import com.bradetro.febboxtv.model.EpisodeResponse
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class TvEpisodePagingSource(private val imdbId: String, private val season: Int) :
    BasePageSource<BindEpisode>() {
    override suspend fun loadData(page: Int, pageSize: Int): List<BindEpisode> {
        val request = Api.getEpisodeBySeason(
            imdb_id = imdbId,
            season = season,
            page = page,
            pagelimit = pageSize,
            lang = MyApplication.getDeviceLang()
        )
        val response = withContext(Dispatchers.IO) {
            async {
                val data = executePreparedMainApiRequest(request)
                // Failures are handled as in the recommend source. A null parse throws
                // ServerException -1, and a forced-login code posts true to LoginFailureLiveData,
                // then throws with the server code.
                val result = GSON.fromJson<BaseResponse<EpisodeResponse>>(data, object : TypeToken<BaseResponse<EpisodeResponse>>() {}.type)
                    ?: throw ServerException(-1, "empty response")
                if (AccountAuthCoordinator.isForcedLoginCode(result.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(result.code, result.msg.orEmpty())
                }
                result
            }.await().data
        }
        // A missing episode list gives an empty page rather than an error.
        return response.episode_list ?: emptyList()
    }
}
