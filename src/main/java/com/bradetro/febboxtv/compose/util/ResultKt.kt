@file:JvmName("ResultKt")

package com.bradetro.febboxtv.compose.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Converts a [Flow] to a [Flow] of [Result].
 * The flow will emit [Result.Loading] initially, then the data from the original flow
 * will be emitted as [Result.Success], or if an error occurs, it will be emitted as [Result.Error].
 *
 * @param T The type of the data in the Flow.
 * @return A Flow emitting [Result] objects.
 */
fun <T> Flow<T>.asResult(): Flow<Result<T>> {
    // Errors thrown upstream become a final Error emission, and the flow then completes instead of
    // throwing.
    return this
        .map<T, Result<T>> {
            Result.Success(it)
        }
        .onStart { emit(Result.Loading) }
        .catch { emit(Result.Error(it)) }
}

fun <T> Result<T>.getSuccessData(): T? = (this as? Result.Success)?.data

fun <T> Result<T>.isLoading() = this is Result.Loading

fun <T> Result<T>.isSuccess() = this is Result.Success

// 成功时修改数据
fun <T> Result<T>.mapSuccess(transform: (T) -> T): Result<T> {
    return when (this) {
        is Result.Success -> Result.Success(transform(this.data))
        else -> this
    }
}

// MutableStateFlow update 只会修改成功状态的
inline fun <T> MutableStateFlow<Result<T>>.updateSuccess(transform: (T) -> T) {
    // Compare-and-set loop: retries when another writer changed the value in between; Loading and
    // Error are written back unchanged.
    while (true) {
        val prev = value
        var next: Result<T> = prev
        if (next is Result.Success) {
            // transform may run more than once under contention, so it should have no side
            // effects.
            next = Result.Success(transform(next.data))
        }
        if (compareAndSet(prev, next)) {
            return
        }
    }
}
