/*
 * Do-nothing start callback: the Disposable is neither kept nor disposed.
 */
package com.bradetro.febboxtv.utils

import io.reactivex.disposables.Disposable

object SubscribeToListStartIgnore : (Disposable) -> Unit {
    override fun invoke(it: Disposable): Unit = Unit
}
