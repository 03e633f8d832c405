/*
 * Holds the callbacks and settings for a request whose success delivers two typed results; the on*
 * functions only store their blocks, and clean drops all four callbacks so the stored lambdas can
 * be released.
 */
package com.bradetro.febboxtv.http

import com.bradetro.febboxtv.listener.LoadView
import retrofit2.Call

class RetrofitCoroutineZipDSL<T1, T2> {
    internal var onSuccess: ((T1, T2) -> Unit)? = null
    internal var onComplete: (() -> Unit)? = null
    internal var onFail: ((ApiException) -> Unit)? = null
    internal var onStart: (() -> Unit)? = null

    //加载布局
    var loadingView: LoadView? = null
    var api: Call<String>? = null

    /**
     * Leaves loadingView and api untouched.
     */
    internal fun clean() {
        onSuccess = null
        onComplete = null
        onFail = null
        onStart = null
    }

    fun onStart(block: () -> Unit) {
        onStart = block
    }

    fun onComplete(block: () -> Unit) {
        onComplete = block
    }

    fun onFail(block: (e: ApiException) -> Unit) {
        onFail = block
    }

    fun onSuccess(block: (data1: T1, data2: T2) -> Unit) {
        onSuccess = block
    }
}
