/*
 * Collapses concurrent calls to run into one execution of the operation. The first caller to take
 * the mutex creates a shared deferred and runs the operation. Callers arriving while that deferred
 * is still stored only await it. Once the run ends, the slot is cleared, so the next call starts a
 * fresh execution.
 */
package com.bradetro.febboxtv.http.v2.session

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FebBoxRefreshSingleFlight<T> {

    private val mutex = Mutex()
    private var inFlight: CompletableDeferred<T>? = null

    suspend fun run(operation: suspend () -> T): T {
        val (deferred, shouldExecute) = mutex.withLock {
            val existing = inFlight
            if (existing != null) {
                existing to false
            } else {
                val created = CompletableDeferred<T>()
                inFlight = created
                created to true
            }
        }

        if (shouldExecute) {
            try {
                // NonCancellable lets the operation finish and complete the deferred even if the
                // leading caller is cancelled, so waiters still receive its result.
                val result = withContext(NonCancellable) {
                    operation()
                }
                deferred.complete(result)
            } catch (t: Throwable) {
                deferred.completeExceptionally(t)
            } finally {
                mutex.withLock {
                    if (inFlight === deferred) {
                        inFlight = null
                    }
                }
            }
        }

        // Failures of the operation surface here through the exceptionally completed deferred.
        return deferred.await()
    }
}
