/*
 * Empty defaults for every callback let a subclass override only what it needs, but it must still
 * handle errors.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.http.ApiException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * An observer whose failures arrive as ApiException (code and message), the form the screens show.
 */
abstract class BaseObserver<T : Any> : Observer<T> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        // Every Throwable is converted here, so subclasses implement only the ApiException
        // overload.
        onError(ApiException.handleException(e))
    }

    abstract fun onError(e: ApiException)
}
