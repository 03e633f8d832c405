/*
 * Adapts onSuccess to nullable input; null throws NullPointerException before onSuccess runs.
 */
package com.bradetro.febboxtv.utils

class RxSubscribersTransformSubscribeComputeSubscribe1(
    private val onSuccess: (Any) -> Unit
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        onSuccess.invoke(value!!)
    }
}
