/*
 * Wraps a lambda as a LiveData observer whose equality and hash follow the wrapped function.
 */
package com.bradetro.febboxtv

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T>(private val function:(T)->Unit) : Observer<T>,FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Any observer that also exposes a function delegate matches when the delegates are equal.
        return  if (other is Observer<*> && other is FunctionAdapter){
            functionDelegate == other.functionDelegate
        }else{
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(value: T) {
        function(value)
    }
}
