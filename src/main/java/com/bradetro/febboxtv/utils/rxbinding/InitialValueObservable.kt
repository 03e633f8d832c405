package com.bradetro.febboxtv.utils.rxbinding

import io.reactivex.Observable
import io.reactivex.Observer

/**
 * 与 [Observable] 类似，但订阅时先调用 [subscribeListener]，
 * 再将初始值发出给提供的 [Observer]。对这个类进行子类化时，有以下职责：
 * 1. 在实现的 [initialValue] 中提供一个初始值，以便在订阅时将它发送给提供的 [Observer]。
 * 2. 重写 [subscribeListener] 用来为主题更改设置一个监听器。订阅时由 [subscribeActual] 调用。
 */
abstract class InitialValueObservable<T : Any> : Observable<T>() {
    /**
     * The listener is attached before the initial value is emitted, so a change arriving in
     * between still reaches the observer.
     */
    override fun subscribeActual(observer: Observer<in T>) {
        subscribeListener(observer)
        observer.onNext(initialValue)
    }

    abstract fun subscribeListener(observer: Observer<in T>)
    abstract val initialValue: T

    /**
     * Inner class, so it reuses the outer subscribeListener and only drops the initial emission.
     */
    inner class Skipped : Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            subscribeListener(observer)
        }
    }

    /**
     * 返回一个不发出初始值的 [Skipped] 对象，订阅时只设置监听器。
     **/
    fun skipInitialValue(): Observable<T> {
        return Skipped()
    }
}
