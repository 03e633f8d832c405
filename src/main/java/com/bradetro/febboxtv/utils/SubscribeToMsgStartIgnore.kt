/*
 * Do-nothing start callback that ignores the Disposable it is given.
 */
package com.bradetro.febboxtv.utils

import io.reactivex.disposables.Disposable

object SubscribeToMsgStartIgnore : (Disposable) -> Unit {
    override fun invoke(it: Disposable): Unit = Unit
}
