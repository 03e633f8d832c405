/*
 * Carries request parameters to the screen. HttpRequest sends them and yields the reply text,
 * toMsg reduces the reply to a message, transform moves the work to the io thread, observes it on
 * the main thread and ties it to a lifecycle, and subscribeTo attaches named optional callbacks.
 * Most Kotlin extensions here have a twin that takes the receiver as an argument, for callers in
 * Java. Those callers reach the file through the Java class name RxSubscribersKt.
 */
@file:JvmName("RxSubscribersKt")

package com.bradetro.febboxtv.utils

import androidx.lifecycle.LifecycleOwner
import com.bradetro.febboxtv.http.ApiException
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import retrofit2.Call

// region requests

/** The server's reply text for these request parameters (common fields added). */
fun HashMap<String, Any?>.request(): Observable<String> = HttpRequest.post(this).asRequest()

/**
 * In Java the extension above is already a static request(HashMap), so this twin needs its own
 * Java name to avoid a clashing signature.
 */
@JvmName("requestOf")
fun request(params: HashMap<String, Any?>): Observable<String> = params.request()

/** The same request as a retrofit call, for the coroutine request DSL. */
fun HashMap<String, Any?>.callRequest(): Call<String> = HttpRequest.post(this).request()

/**
 * For the same reason as requestOf: without a distinct name, both functions compile to a static
 * callRequest(HashMap).
 */
@JvmName("callRequestOf")
fun callRequest(params: HashMap<String, Any?>): Call<String> = params.callRequest()

/** These parameters with the common request fields added, as they are sent. */
fun HashMap<String, Any?>.param(): HashMap<String, Any?> = HttpRequest.post(this).getParams()

/** A reply reduced to its message; a reply that is no success becomes an error. */
fun Observable<String>.toMsg(): Observable<String> = compose(RxUtils.rxTranslateMsg())

/**
 * Named apart from the extension, which has the same static signature in Java.
 */
@JvmName("toMsgOf")
fun toMsg(observable: Observable<String>): Observable<String> = observable.toMsg()

/** On the io thread, observed on the main thread, disposed with the owner's lifecycle. */
fun <T : Any> Observable<T>.transform(owner: LifecycleOwner?): ObservableSubscribeProxy<T> =
    compose(RxUtils.rxSchedulerHelper<T>()).`as`(RxUtils.bindLifecycleOwner<T>(owner))

/** [toMsg] then [transform]. */
fun Observable<String>.transformMsg(owner: LifecycleOwner?): ObservableSubscribeProxy<String> =
    toMsg().transform(owner)

// endregion

// region subscribers

/**
 * Subscribes with callbacks by name; each is optional. The callers name the same events
 * differently: onSubscribe / onStart / loading when it starts, onNext / onSuccess / onTick /
 * action / success for each value, onError / error with any failure as an ApiException, and
 * onErrorCallback besides for a reply the server refused (its code). onComplete at the end.
 */
fun <T : Any> Observable<T>.subscribeTo(
    onError: (ApiException) -> Unit = SubscribeKtApiErrorIgnore,
    onSubscribe: (Disposable) -> Unit = SubscribeKtStartIgnore,
    onStart: (Disposable) -> Unit = SubscribeKtStartIgnore,
    loading: (Disposable) -> Unit = SubscribeKtStartIgnore,
    onComplete: () -> Unit = SubscribeKtCompleteIgnore,
    onErrorCallback: (ServerException) -> Unit = SubscribeKtServerErrorIgnore,
    error: (ApiException) -> Unit = SubscribeKtApiErrorIgnore,
    onSuccess: (T) -> Unit = {},
    onTick: (T) -> Unit = {},
    action: (T) -> Unit = {},
    success: (T) -> Unit = {},
    onNext: (T) -> Unit = {},
) {
    // Each list runs in the order given, so for each value onNext runs first and success runs
    // last. Unset callbacks are no-op defaults, so naming only one callback is enough.
    subscribe(
        SubscribeToObserver(
            listOf(onSubscribe, onStart, loading),
            listOf(onNext, onSuccess, onTick, action, success),
            listOf(onError, error),
            onErrorCallback,
            onComplete
        )
    )
}

/** As [Observable.subscribeTo], for a stream bound to a lifecycle. */
fun <T : Any> ObservableSubscribeProxy<T>.subscribeTo(
    onError: (ApiException) -> Unit = SubscribeKtApiErrorIgnore,
    onSubscribe: (Disposable) -> Unit = SubscribeKtStartIgnore,
    onStart: (Disposable) -> Unit = SubscribeKtStartIgnore,
    loading: (Disposable) -> Unit = SubscribeKtStartIgnore,
    onComplete: () -> Unit = SubscribeKtCompleteIgnore,
    onErrorCallback: (ServerException) -> Unit = SubscribeKtServerErrorIgnore,
    error: (ApiException) -> Unit = SubscribeKtApiErrorIgnore,
    onSuccess: (T) -> Unit = {},
    onTick: (T) -> Unit = {},
    action: (T) -> Unit = {},
    success: (T) -> Unit = {},
    onNext: (T) -> Unit = {},
) {
    // Does the same fan-out as the Observable form, but through the proxy, which disposes the
    // subscription when the bound lifecycle ends.
    subscribe(
        SubscribeToObserver(
            listOf(onSubscribe, onStart, loading),
            listOf(onNext, onSuccess, onTick, action, success),
            listOf(onError, error),
            onErrorCallback,
            onComplete
        )
    )
}

/**
 * A positional form for the four common callbacks. It needs no separate Java name because its
 * first parameter, the proxy, already makes its signature distinct.
 */
fun <T : Any> subscribeTo(
    observable: ObservableSubscribeProxy<T>,
    onSubscribe: (Disposable) -> Unit = SubscribeKtStartIgnore,
    onNext: (T) -> Unit = {},
    onError: (ApiException) -> Unit = SubscribeKtApiErrorIgnore,
    onComplete: () -> Unit = SubscribeKtCompleteIgnore,
) {
    observable.subscribeTo(
        onSubscribe = onSubscribe, onNext = onNext, onError = onError, onComplete = onComplete
    )
}

/**
 * Fans each event out to the callbacks that subscribeTo grouped together. Every list entry runs,
 * defaults included.
 */
private class SubscribeToObserver<T : Any>(
    private val onStart: List<(Disposable) -> Unit>,
    private val onValue: List<(T) -> Unit>,
    private val errorHandlers: List<(ApiException) -> Unit>,
    private val onServerError: (ServerException) -> Unit,
    private val onDone: () -> Unit,
) : BaseObserver<T>() {
    override fun onSubscribe(d: Disposable) {
        onStart.forEach { it(d) }
    }

    override fun onNext(t: T) {
        onValue.forEach { it(t) }
    }

    /** The original failure, so a refused reply also reaches the server-error callback. */
    override fun onError(e: Throwable) {
        // The lambda hands API errors back to the ApiException overload below, so both onError and
        // error run from there.
        SubscribeKtErrorHandler({ api -> onError(api) }, onServerError)(e)
    }

    /**
     * Runs onError first, then error, with the same exception.
     */
    override fun onError(e: ApiException) {
        errorHandlers.forEach { it(e) }
    }

    override fun onComplete() {
        onDone()
    }
}

// endregion
