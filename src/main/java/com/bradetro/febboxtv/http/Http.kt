/*
 * Lazily builds and caches the shared OkHttp clients and the Retrofit service, each under a lock
 * on Http. In the chain, interceptRequest first swaps MOVIE_HOST for REAL_MOVIE_HOST. It then
 * hands plain main-API params to HttpV2Bridge, posts the form fields it supplies and wraps the
 * text that comes back as a new 200 response. baseUrlChanged drops the service, so the next
 * getService call builds it with the current host.
 */
package com.bradetro.febboxtv.http

import com.alibaba.fastjson.JSON
import com.bradetro.febboxtv.http.v2.bridge.HttpV2Bridge
import com.bradetro.febboxtv.utils.tool.Utils
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP clients. Every call goes through [HttpChainInterceptor] ([interceptRequest]):
 * a plain request to the main API (JSON text or form fields) is sent in the v2 encrypted form with
 * the session retry of [HttpV2Bridge]; a request to MOVIE_HOST goes to REAL_MOVIE_HOST when one is
 * set. The Retrofit client also caches the replies of requests marked need_cache
 * ([CacheInterceptor]).
 */
object Http {
    private const val TIMEOUT_SECONDS = 30L
    private val JSON_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()

    @Volatile
    private var okHttpClient: OkHttpClient? = null

    @Volatile
    private var v2TransportClient: OkHttpClient? = null

    @Volatile
    private var service: ApiService? = null

    private fun baseBuilder() = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = okHttpClient ?: synchronized(this) {
        // CacheInterceptor is added first, so it runs outside HttpChainInterceptor: it sees the
        // request before the v2 rewrite and the reply after it.
        okHttpClient ?: baseBuilder()
            .addInterceptor(CacheInterceptor(Utils.getApp()))
            .addInterceptor(HttpChainInterceptor())
            .build().also { okHttpClient = it }
    }

    /** Client for requests that are already in the v2 form (no cache). */
    @JvmStatic
    fun getV2TransportClient(): OkHttpClient = v2TransportClient ?: synchronized(this) {
        v2TransportClient ?: baseBuilder()
            .addInterceptor(HttpChainInterceptor())
            .build().also { v2TransportClient = it }
    }

    @JvmStatic
    fun getService(): ApiService = service ?: synchronized(this) {
        // Retrofit requires a base URL ending in '/', so exactly one is appended after trimming;
        // the service keeps this base until baseUrlChanged is called.
        service ?: Retrofit.Builder()
            .baseUrl(API.MOVIE_HOST.trimEnd('/') + "/")
            .client(getOkHttpClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
            .also { service = it }
    }

    /** The hosts in [API] changed: the service is built again on its next use. */
    @JvmStatic
    fun baseUrlChanged() {
        synchronized(this) { service = null }
    }

    /** The url with the params added to its query. */
    @JvmStatic
    fun addParams(url: String, params: Map<String, Any?>): String {
        // toHttpUrl throws IllegalArgumentException for a string that isn't an http(s) URL.
        // Existing query params stay and a null value adds the bare name; for example, a?x=1 plus
        // {y: 2} gives a?x=1&y=2.
        val builder = url.toHttpUrl().newBuilder()
        params.forEach { (k, v) -> builder.addQueryParameter(k, v?.toString()) }
        return builder.build().toString()
    }

    @JvmStatic
    fun interceptRequest(chain: Interceptor.Chain): Response {
        val request = toRealHost(chain.request())
        // The main-API test uses the URL as first requested, since after toRealHost it may no
        // longer start with MOVIE_HOST.
        val url = chain.request().url.toString()
        if (!MainApiUrl.isMainApi(url, API.MOVIE_HOST)) return chain.proceed(request)
        val params = request.body?.let(::plainParams) ?: return chain.proceed(request)
        // Without a module param the last path segment is used; for example, .../api/file_list
        // gives file_list.
        val module = params["module"]?.toString() ?: request.url.pathSegments.last()
        val text = HttpV2Bridge.executeWithSessionRetry(module, params) { fields ->
            val form = FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build()
            // Each call posts the supplied fields as a form to the rewritten request, reads the
            // whole body and closes the reply; a failing status or a blank body becomes an
            // IOException.
            chain.proceed(request.newBuilder().post(form).build()).use { resp ->
                val body = resp.body?.string().orEmpty()
                if (!resp.isSuccessful || body.isBlank()) throw IOException("HTTP ${resp.code} ${request.url}")
                body
            }
        }
        // The caller gets a new 200 response holding only the bridge's text, labelled as JSON; the
        // server's own status and headers are not carried over.
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .body(text.toResponseBody(JSON_TYPE))
            .build()
    }

    private fun toRealHost(request: Request): Request {
        val real = API.REAL_MOVIE_HOST.trimEnd('/')
        val host = API.MOVIE_HOST.trimEnd('/')
        val url = request.url.toString()
        // Only URLs starting with MOVIE_HOST are moved: with MOVIE_HOST h1 and REAL_MOVIE_HOST h2,
        // h1/api/x becomes h2/api/x. A blank REAL_MOVIE_HOST leaves every request as it is.
        if (real.isBlank() || host.isBlank() || !url.startsWith(host)) return request
        return request.newBuilder().url(real + url.substring(host.length)).build()
    }

    /**
     * The params of a request not yet in the v2 form: a JSON text body, or form fields that hold no
     * v2 "data" field. Null for any other body.
     */
    private fun plainParams(body: RequestBody): Map<String, Any?>? {
        if (body is FormBody) {
            val names = (0 until body.size).map { body.name(it) }
            // A form that already holds a data field counts as v2-encoded and goes out unchanged,
            // so it is not encoded a second time.
            if ("data" in names) return null
            return (0 until body.size).associate { body.name(it) to body.value(it) }
        }
        // Only text/plain bodies are parsed as JSON params; application/json and multipart bodies
        // pass through. A blank text still goes to the bridge, as an empty map.
        if (body.contentType()?.subtype != "plain") return null
        val text = Buffer().also { body.writeTo(it) }.readUtf8()
        return if (text.isBlank()) emptyMap() else JSON.parseObject(text)
    }
}
