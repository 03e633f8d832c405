package com.bradetro.febboxtv.compose.util

import kotlinx.coroutines.flow.SharingStarted

private const val StopTimeoutMillis: Long = 5_000

private const val StopLongTimeoutMillis: Long = 10_000

/**
 * Keeps the upstream subscription alive for 5 seconds after the last collector leaves, so a brief
 * UI teardown such as a configuration change does not restart it.
 */
val whileUiSubscribed = SharingStarted.WhileSubscribed(5_000)

/**
 * Same as whileUiSubscribed but holds the upstream for 10 seconds after the last collector leaves.
 */
val whileUiLongSubscribed = SharingStarted.WhileSubscribed(StopLongTimeoutMillis)
