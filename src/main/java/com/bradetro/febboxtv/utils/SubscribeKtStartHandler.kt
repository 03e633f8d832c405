/*
 * Forwards each Disposable it receives straight to the wrapped onStart lambda, unchanged.
 */
package com.bradetro.febboxtv.utils

import io.reactivex.disposables.Disposable

class SubscribeKtStartHandler(private val onStart: (Disposable) -> Unit) :
    (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        onStart(disposable)
    }
}
