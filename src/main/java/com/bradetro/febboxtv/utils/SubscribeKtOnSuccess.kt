/*
 * Forwards each non-null value unchanged to the wrapped onSuccess lambda.
 */
package com.bradetro.febboxtv.utils

class SubscribeKtOnSuccess(private val onSuccess: (Any) -> Unit) :
    (Any) -> Unit {
    override fun invoke(o: Any) {
        onSuccess.invoke(o)
    }
}
