/*
 * Collects request parameters in a map, serializes it with fastjson into a text/plain POST body
 * and sends it through the Retrofit service from Http. Common device and user fields are written
 * on construction and again just before sending, after callers chain param or params. asBean,
 * asList and asMsg return a parsed, lifecycle-bound stream; asRequest and request give the raw
 * response.
 */
package com.bradetro.febboxtv.http

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.bradetro.febboxtv.utils.DeviceUtils
import com.bradetro.febboxtv.utils.UserDataHelper
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.Observable
import kotlin.jvm.JvmStatic
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * paramMap is filled in place, so when post(params) passes a map, the caller's own map gains the
 * common fields and every later param.
 */
class HttpRequest(
    private var paramMap: HashMap<String, Any?> = HashMap(),
    val module: String = "",
    val lifecycleOwner: LifecycleOwner?,
    private val url: String = API.MOVIE_HOST
) {

    init {
        addCommonParams()
    }

    companion object {
        const val TIME_OUT_TIME = "time_out_time"
        const val NEED_CACHE = "need_cache"

        @JvmStatic
        fun post(
            lifecycleOwner: LifecycleOwner,
            module: String,
            url: String = API.MOVIE_HOST
        ): HttpRequest {
            return HttpRequest(module = module, lifecycleOwner = lifecycleOwner, url = url)
        }

        @JvmStatic
        fun post(
            module: String
        ): HttpRequest {
            return HttpRequest(module = module, lifecycleOwner = null)
        }

        @JvmStatic
        fun post(params: HashMap<String, Any?>, lifecycleOwner: LifecycleOwner? = null): HttpRequest {
            return HttpRequest(paramMap = params, lifecycleOwner = lifecycleOwner)
        }
    }

    /**
     * Overwrites platform, app_version, the device fields and env every time, but writes uid_org
     * and uid only when absent, so param("uid", "42") survives sending while param("platform",
     * "x") does not.
     */
    private fun addCommonParams() {
        paramMap["platform"] = "android"
        paramMap["app_version"] = "3.8"
        paramMap["open_udid"] = DeviceUtils.getAndroidID()
        paramMap["device_name"] = DeviceUtils.getDeviceBrand()
        paramMap["device_model"] = DeviceUtils.getSystemModel()

        if (!paramMap.containsKey("uid_org")) {
            paramMap["uid_org"] = UserDataHelper.getInstance().getUserInfo()?.uid_org ?: ""
        }

        // A non-blank constructor module replaces any "module" set with param; if it is blank, one
        // must come from params or requestUrl throws for main-host URLs.
        if (module.isNotBlank()) {
            paramMap["module"] = module
        }
        if (!paramMap.containsKey("uid")) {
            paramMap["uid"] = UserDataHelper.getInstance().getUserInfo()?.uid_v2 ?: ""
        }
        paramMap["env"] = "release"
    }

    private fun getRequest(): Observable<String> {
        addCommonParams()
        val body = RequestBody.create(
            "text/plain; charset=utf-8".toMediaTypeOrNull(),
            JSON.toJSONString(paramMap)
        )
        return Http.getService().request(requestUrl(), body)
    }

    /**
     * A main-host URL is rebuilt from the module, e.g. module "user/info" gives
     * MOVIE_HOST/user-info; any other URL is used as is and the module travels only in the body.
     */
    private fun requestUrl(): String {
        val m = paramMap["module"]?.toString().orEmpty()
        return if (MainApiUrl.isMainApi(url, API.MOVIE_HOST)) {
            MainApiUrl.of(API.MOVIE_HOST, m)
        } else {
            url
        }
    }

    /**
     * The RxUtils steps parse the body into type, apply the scheduler helper and tie the
     * subscription to lifecycleOwner, which is null for post(module).
     */
    fun <T> asBean(type: Class<T>): ObservableSubscribeProxy<T> {
        return getRequest().compose(RxUtils.rxTranslate2Bean(type))
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(lifecycleOwner))
    }

    fun <T> asList(type: Class<T>): ObservableSubscribeProxy<ArrayList<T>> {
        return getRequest().compose(RxUtils.rxTranslate2List(type))
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(lifecycleOwner))
    }

    fun asMsg(): ObservableSubscribeProxy<String> {
        return getRequest().compose(RxUtils.rxTranslateMsg())
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(lifecycleOwner))
    }

    fun asRequest(): Observable<String> {
        return getRequest()
    }

    /**
     * Returns the live map, not a copy, so edits to it change the request.
     */
    fun getParams(): HashMap<String, Any?> {
        addCommonParams()
        return paramMap
    }

    fun param(key: String, value: String?): HttpRequest {
        paramMap[key] = value as Any?
        return this
    }

    fun params(map: HashMap<String, Any?>): HttpRequest {
        map.forEach { (k, v) -> paramMap[k] = v }
        return this
    }

    /**
     * Builds the same body as getRequest but returns a Retrofit Call that the caller executes or
     * enqueues itself.
     */
    fun request(): retrofit2.Call<String> {
        addCommonParams()
        val body = RequestBody.create(
            "text/plain; charset=utf-8".toMediaTypeOrNull(),
            JSON.toJSONString(paramMap)
        )
        return Http.getService().callRequest(requestUrl(), body)
    }

    fun param(key: String, value: Any?): HttpRequest {
        paramMap[key] = value
        return this
    }

    /** 集中传参入口。与 `.param(k, v)` 可随意混用，链式返回。 */
    fun param(vararg pairs: Pair<String, Any?>): HttpRequest {
        pairs.forEach { (k, v) -> paramMap[k] = v }
        return this
    }
}
