/*
 * Turns a TextView's edits into an observable stream of its text. Subscribing creates a Listener
 * that serves as both the subscription and the TextWatcher. Disposing it removes the watcher on
 * the main thread.
 */
package com.bradetro.febboxtv.utils.rxbinding

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * The text of a TextView, first as it is, then after each change.
 */
internal class TextViewTextChangesObservable(private val view: TextView) : InitialValueObservable<CharSequence>() {

    override fun subscribeListener(observer: Observer<in CharSequence>) {
        val listener = Listener(view, observer)
        // onSubscribe comes first, so the observer can dispose before any change is delivered.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    override val initialValue: CharSequence
        get() = view.text

    class Listener(private val view: TextView, private val observer: Observer<in CharSequence>) :
        MainThreadDisposable(), TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Covers the gap between disposal and the watcher's removal.
            if (!isDisposed) {
                observer.onNext(s)
            }
        }

        override fun afterTextChanged(s: Editable) {
        }

        override fun onDispose() {
            view.removeTextChangedListener(this)
        }
    }
}
