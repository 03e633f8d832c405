/*
 * Adapts a no-argument lambda to an RxJava Action, so run simply calls onComplete.
 */
package com.bradetro.febboxtv.utils

import io.reactivex.functions.Action

class SubscribeKtCompleteAction(private val onComplete: () -> Unit) :
    Action {
    override fun run() {
        onComplete()
    }
}
