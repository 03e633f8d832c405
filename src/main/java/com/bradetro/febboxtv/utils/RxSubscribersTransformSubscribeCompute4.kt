/*
 * Singleton callback taking an RxJava Disposable; its empty body ignores it.
 */
package com.bradetro.febboxtv.utils

import io.reactivex.disposables.Disposable

object RxSubscribersTransformSubscribeCompute4 : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
    }
}
