/*
 * Converts OkHttp responses for the Net library by first trying its default converter. Only when
 * that throws ConvertException is the body parsed with Gson into the requested type, which must be
 * a BaseResponse. A code of 1 is returned as success. Any other code raises ResponseException,
 * after posting a login-failure signal when AccountAuthCoordinator marks the code as forced-login.
 * Non-2xx statuses map to request-parameter or server exceptions.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import okhttp3.Response
import org.json.JSONException

class GsonConverter : NetConverter {

    companion object {
        private val gson: Gson = GsonBuilder().serializeNulls().create()
    }

    override fun <R> onConvert(succeed: Type, response: Response): R? {
        try {
            return NetConverter.DEFAULT.onConvert(
                succeed,
                response
            )
        } catch (e: ConvertException) {
            return when (response.code) {
                in 200..299 -> response.body?.string()?.run {
                    try {
                        val responseData = gson.fromJson<Any>(
                            this,
                            succeed
                        ) as BaseResponse<*>

                        if (responseData.code == 1) {
                            // Unchecked cast: callers must ask for the BaseResponse type passed in
                            // as succeed.
                            return responseData as R
                        }
                        if (AccountAuthCoordinator.isForcedLoginCode(responseData.code)) {
                            // postValue lets this run off the main thread, and the error is still
                            // thrown afterwards.
                            LoginFailureLiveData.get().postValue(true)
                        }
                        throw ResponseException(response, responseData.msg, null, responseData.code)
                    } catch (e: JSONException) {
                        throw ConvertException(response, NetConfig.app.getString(R.string.result_error))
                    }
                }

                in 400..499 -> throw RequestParamsException(response, response.code.toString())
                in 500..Int.MAX_VALUE -> throw ServerResponseException(response, response.code.toString())
                else -> throw ConvertException(response)
            }
        }
    }
}
