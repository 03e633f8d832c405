/*
 * Wraps a launched job with optional callbacks that are read only when the job reaches them, which
 * is why chaining them after construction works. execute creates one in a view model's scope or a
 * lifecycle owner's scope, and cancel stops it.
 */
package com.bradetro.febboxtv.utils.coroutine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A block run in a coroutine on the main thread, with callbacks set by chaining: onStart before it
 * runs, onSuccess with its result, onError with what it threw, onFinally after either. The block
 * starts on the next turn of the main loop, after the chain has been set.
 */
class Coroutine<T>(scope: CoroutineScope, private val block: suspend CoroutineScope.() -> T) {
    private var start: (() -> Unit)? = null
    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null
    private var finally: (suspend CoroutineScope.() -> Unit)? = null

    /**
     * Dispatchers.Main posts the start instead of running it inline, so callbacks chained on the
     * main thread right after construction are in place before start is read.
     */
    val job: Job = scope.launch(Dispatchers.Main) {
        try {
            start?.invoke()
            val value = block()
            success?.invoke(this, value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // If no onError is set, the failure is swallowed here.
            error?.invoke(this, e)
        } finally {
            finally?.invoke(this)
        }
    }

    /**
     * Not suspending, unlike the other callbacks; it runs on the main thread before block.
     */
    fun onStart(block: () -> Unit): Coroutine<T> = apply { start = block }

    fun onSuccess(block: suspend CoroutineScope.(T) -> Unit): Coroutine<T> = apply { success = block }

    fun onError(block: suspend CoroutineScope.(Throwable) -> Unit): Coroutine<T> = apply { error = block }

    fun onFinally(block: suspend CoroutineScope.() -> Unit): Coroutine<T> = apply { finally = block }

    fun cancel() {
        job.cancel()
    }
}

/** Runs [block] in the view model's scope; it is cancelled when the view model is cleared. */
fun <T> ViewModel.execute(block: suspend CoroutineScope.() -> T): Coroutine<T> = Coroutine(viewModelScope, block)

/** Runs [block] in the owner's lifecycle scope; it is cancelled when the owner is destroyed. */
fun <T> LifecycleOwner.execute(block: suspend CoroutineScope.() -> T): Coroutine<T> = Coroutine(lifecycleScope, block)
