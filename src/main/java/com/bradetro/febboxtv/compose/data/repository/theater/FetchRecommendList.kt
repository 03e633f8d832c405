/*
 * Fetches the first page of "all" recommendations in the device language.
 */
package com.bradetro.febboxtv.compose.data.repository.theater

import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.compose.model.TheaterHomeData
import com.bradetro.febboxtv.utils.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun DefaultTheaterHomeRepository.fetchRecommendList(): List<TheaterHomeData> {
    val map = Api.getRecommend("all", 1, pageSize, MyApplication.getDeviceLang())
    val response = withContext(Dispatchers.IO) {
        // ServerException from requestTheaterHome for an empty body or a forced-login code reaches
        // the caller unchanged.
        async { requestTheaterHome(map) }.await().data
    }
    // A success with no data payload is an empty list.
    return response.orEmpty()
}
