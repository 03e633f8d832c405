/*
 * Fetches the first page of theater home data for the repository's page size and device language,
 * running the request on Dispatchers.IO. The JSON is parsed into a BaseResponse holding a list of
 * TheaterHomeData. A null parse or a forced-login code ends in a ServerException, and the
 * forced-login case also posts true to LoginFailureLiveData.
 */
package com.bradetro.febboxtv.compose.data.repository.theater

import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.model.TheaterHomeData
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal fun DefaultTheaterHomeRepository.theaterJob(): suspend CoroutineScope.() -> List<TheaterHomeData?>? = {
    val requestDispatcher = Dispatchers.IO
    val map = Api.getTheater("all", 1, pageSize, MyApplication.deviceLang)

    withContext(requestDispatcher) {
        val response = async {
            val json = executePreparedMainApiRequest(map)
            val parsed = GSON.fromJson<BaseResponse<List<TheaterHomeData?>?>>(
                json,
                object : TypeToken<BaseResponse<List<TheaterHomeData?>?>?>() {}.type
            ) ?: throw ServerException(-1, "empty response")
            if (AccountAuthCoordinator.isForcedLoginCode(parsed.code)) {
                // postValue is used because this runs on an IO thread, and setValue may only be
                // called on the main thread.
                LoginFailureLiveData.get().postValue(true)
                throw ServerException(parsed.code, parsed.msg ?: "")
            }
            parsed
        }.await()
        // The list is returned as the server sent it, so it may be null or hold null entries.
        response.data
    }
}
