/*
 * Sends calls to the main API and turns their JSON replies into BaseResponse objects. Each request
 * first has its caller-supplied map filled with fixed client fields, the device ID, the timezone
 * and default lang and uid. The map and its "module" value then go to
 * HttpV2Bridge.executeWithSessionRetrySuspend, whose callback posts the form through
 * MainApiTransport. Replies are parsed with Gson. A null parse throws ServerException(-1, "empty
 * response"). A forced-login code posts true to LoginFailureLiveData and then throws with the
 * server's code and message. doRequest returns only data, netRequestApiDeferred returns the whole
 * response as a Deferred, and parseMainApiResponse checks a body fetched elsewhere.
 */
package com.bradetro.febboxtv.http

import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.http.v2.bridge.HttpV2Bridge
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.utils.DeviceUtils
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.UserDataHelper
import com.drake.net.cache.CacheMode
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Mutates the caller's map in place, so the added keys stay visible after the call; the cast is
 * needed because the out-projected type allows no writes. Only lang and uid keep caller values, so
 * {"module":"x","lang":"fr"} still sends fr, while every other listed key is overwritten.
 */
private fun applyMainApiInnerParams(map: MutableMap<String, out Any?>) {
    @Suppress("UNCHECKED_CAST") (map as MutableMap<String, Any?>).apply {
        this["env"] = "release"
        if (!containsKey("lang")) {
            this["lang"] = MyApplication.deviceLang
        }
        this["app_version"] = "3.8"
        this["platform"] = "androidtv"
        this["appid"] = "27"
        this["channel"] = "internationalWeb"
        this["open_udid"] = DeviceUtils.getAndroidID()
        this["timezone"] = UserDataHelper.getInstance().timezone
        // expires 12 hours from now, in seconds
        this["expired_date"] = (System.currentTimeMillis() / 1000 + 43200).toString()
        if (!containsKey("uid")) {
            this["uid"] = UserDataHelper.getInstance().uid
        }
    }
}

/**
 * 协程请求
 */
suspend inline fun <reified T> HashMap<String, out Any?>.doRequest(
    cacheMode: CacheMode? = null, cacheKey: String? = null
): T? = withContext(Dispatchers.IO) {
    // The async block is awaited at once, so the work runs in sequence on the IO dispatcher, and a
    // ServerException thrown inside reaches the caller through await.
    val result = async {
        val response = executePreparedMainApiRequest(this@doRequest)
        val json = response
        // The anonymous TypeToken subclass with reified T keeps the full generic type, so Gson
        // builds T inside BaseResponse instead of a raw map.
        val datah = object : TypeToken<BaseResponse<T>>() {}.type
        val result = GSON.fromJson<BaseResponse<T>>(json, datah)
                ?: throw ServerException(-1, "empty response")
        if (AccountAuthCoordinator.isForcedLoginCode(result.code)) {
            LoginFailureLiveData.get().postValue(true)
            throw ServerException(result.code, result.msg ?: "")
        }
        result
    }.await()
    // Only forced-login codes are rejected; any other code still returns data, which may be null.
    return@withContext result.data
}

/**
 * The call form that takes the request map as its argument; a response without data fails like an
 * empty one.
 */
suspend inline fun <reified T> doRequest(map: HashMap<String, out Any?>): T =
    map.doRequest<T>() ?: throw ServerException(-1, "empty response")

suspend fun executeMainApiV2(module: String, innerParams: Map<String, Any?>): String {
    return HttpV2Bridge.executeWithSessionRetrySuspend(
        module,
        innerParams
    ) { outerFields -> MainApiTransport.postForm(module, outerFields) }
}

/**
 * The map must be mutable because the client fields are written into it before sending.
 */
suspend fun executePreparedMainApiRequest(map: MutableMap<String, out Any?>): String {
    applyMainApiInnerParams(map)
    // A missing or null module becomes an empty string, and non-string values are converted with
    // toString.
    val module = map["module"]?.toString().orEmpty()
    return executeMainApiV2(module, map)
}

inline fun <reified T> HashMap<String, out Any?>.netRequestApiDeferred(
    coroutineScope: CoroutineScope,
    cacheMode: CacheMode? = null,
    cacheKey: String? = null
): Deferred<BaseResponse<T>> {
    // The work starts in the caller's scope, and a failure is held in the Deferred until await; it
    // also cancels a parent scope that is not a supervisor.
    return coroutineScope.async {
        val response = executePreparedMainApiRequest(this@netRequestApiDeferred)
        // Unlike doRequest, this does not switch to Dispatchers.IO; it runs on the scope's own
        // dispatcher.
        GSON.fromJson<BaseResponse<T>>(response, object : TypeToken<BaseResponse<T>>() {}.type)
            ?.also {
                if (AccountAuthCoordinator.isForcedLoginCode(it.code)) {
                    LoginFailureLiveData.get().postValue(true)
                    throw ServerException(it.code, it.msg ?: "")
                }
            }
            ?: throw ServerException(-1, "empty response")
    }
}

/**
 * Makes no network call.
 */
inline fun <reified T> parseMainApiResponse(body: String): BaseResponse<T> {
    val response = GSON.fromJson<BaseResponse<T>>(body, object : TypeToken<BaseResponse<T>>() {}.type)
        ?: throw ServerException(-1, "empty response")
    if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
        LoginFailureLiveData.get().postValue(true)
        throw ServerException(response.code, response.msg ?: "")
    }
    return response
}
