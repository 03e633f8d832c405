/*
 * Do-nothing start callback: the given Disposable is neither kept nor disposed.
 */
package com.bradetro.febboxtv.utils

import io.reactivex.disposables.Disposable

object TransformSubscribeStartIgnore : (Disposable) -> Unit {
    override fun invoke(it: Disposable): Unit = Unit
}
