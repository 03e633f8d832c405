/*
 * Do-nothing start callback that ignores the Disposable it is handed.
 */
package com.bradetro.febboxtv.utils

import io.reactivex.disposables.Disposable

object SubscribeToBeanStartIgnore : (Disposable) -> Unit {
    override fun invoke(it: Disposable): Unit = Unit
}
