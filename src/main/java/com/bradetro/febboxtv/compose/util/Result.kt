package com.bradetro.febboxtv.compose.util

/**
 * A generic class that holds a value with its loading status.
 */
sealed interface Result<out T> {
    data class Success<T>(val data: T) : Result<T>
    data class Error(val exception: Throwable) : Result<Nothing>
    data object Loading : Result<Nothing>
}
