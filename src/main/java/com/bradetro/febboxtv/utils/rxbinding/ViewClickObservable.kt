package com.bradetro.febboxtv.utils.rxbinding

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import kotlin.Unit

/**
 * View 单击事件
 */
internal class ViewClickObservable(private val view: View) : Observable<Unit>() {

    /**
     * onSubscribe must come before setOnClickListener so the observer holds a Disposable before
     * any click can arrive.
     */
    override fun subscribeActual(observer: Observer<in Unit>) {
        val listener = Listener(view, observer)
        //调用 onSubscribe 回调，传入 Listener；Listener 继承了 MainThreadDisposable，
        //所以 Listener 实际上是一个 Disposable；当外部调用它的 dispose() 方法时，就会取消事件的监听
        observer.onSubscribe(listener)
        //为 View 设置点击监听；点击时由 Listener 调用 observer.onNext(Unit) 通知外部 Observer
        view.setOnClickListener(listener)
    }

    class Listener(private val view: View, private val observer: Observer<in Unit>) :
        MainThreadDisposable(), View.OnClickListener {
        /**
         * 点击时，若尚未 dispose，则调用 observer.onNext(Unit) 通知外部 Observer
         */
        override fun onClick(v: View) {
            // A click can still be queued after dispose, and this check stops it from emitting.
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }

        /**
         * dispose 时移除 View 的 OnClickListener，停止对点击事件的监听
         */
        override fun onDispose() {
            // Setting null removes any click listener on the view, including one set elsewhere
            // after subscribing.
            view.setOnClickListener(null)
        }
    }
}
