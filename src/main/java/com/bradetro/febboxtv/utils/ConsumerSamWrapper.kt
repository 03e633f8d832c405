/*
 * Adapts a Kotlin lambda to an RxJava Consumer, so accept passes every value to it, nulls
 * included.
 */
package com.bradetro.febboxtv.utils

import io.reactivex.functions.Consumer

/**
 * consume 包装类
 */
class ConsumerSamWrapper(private val function: (Any?) -> Unit) :
    Consumer<Any?> {
    override fun accept(o: Any?) {
        function(o)
    }
}
