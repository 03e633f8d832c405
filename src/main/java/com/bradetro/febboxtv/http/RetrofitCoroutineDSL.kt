/*
 * Holds the callbacks, Retrofit call and loading view for a request whose success yields a single
 * T. Callers register blocks through the public setters, and the code that runs the request reads
 * them through the internal getters.
 */
package com.bradetro.febboxtv.http

import com.bradetro.febboxtv.listener.LoadView
import retrofit2.Call

/**
 * 网络请求回调 DSL，简化网络请求代码
 */
class RetrofitCoroutineDSL<T> {
    /**
     * Holds a call that returns a raw String body; setApi can set it to null.
     */
    var api: Call<String>? = null

    /** 网络请求错误回调 */
    private var onFail: ((e: ApiException) -> Unit)? = null

    /** 服务端业务失败回调 */
    private var onServiceFail: ((data: BaseResponse<T>) -> Unit)? = null

    /** 请求成功数据回调 */
    private var onSuccess: ((data: T) -> Unit)? = null

    /** 请求开始回调 */
    private var onStart: (() -> Unit)? = null

    /** 请求结束回调 */
    private var onComplete: (() -> Unit)? = null

    var loadingView: LoadView? = null

    internal fun getOnFail(): ((e: ApiException) -> Unit)? = onFail
    internal fun getOnServiceFail(): ((data: BaseResponse<T>) -> Unit)? = onServiceFail
    internal fun getOnSuccess(): ((data: T) -> Unit)? = onSuccess
    internal fun getOnStart(): (() -> Unit)? = onStart
    internal fun getOnComplete(): (() -> Unit)? = onComplete

    /**
     * Clears four callbacks; onServiceFail, api and loadingView keep their values.
     */
    internal fun clean() {
        onFail = null
        onSuccess = null
        onComplete = null
        onStart = null
    }
    /**
     * Each setter replaces the block stored before it, so only the last one registered runs.
     */
    fun onFail(block: (e: ApiException) -> Unit) {
        onFail = block
    }

    /**
     * Named onServerFail, but it stores into onServiceFail, which getOnServiceFail returns.
     */
    fun onServerFail(block: (data: BaseResponse<T>) -> Unit) {
        onServiceFail = block
    }

    fun onSuccess(block: (data: T) -> Unit) {
        onSuccess = block
    }

    fun onStart(block: () -> Unit) {
        onStart = block
    }

    fun onComplete(block: () -> Unit) {
        onComplete = block
    }
}

/** The call form most request blocks use: `setApi(call)`. */
fun <T> RetrofitCoroutineDSL<T>.setApi(call: Call<String>?) {
    api = call
}

/** The call form request blocks use for the loading view: `setLoadingView(view)`. */
fun <T> RetrofitCoroutineDSL<T>.setLoadingView(view: LoadView?) {
    loadingView = view
}
