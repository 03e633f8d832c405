/*
 * Triggers a refresh through the theater home screen's shared refresh state.
 */
package com.bradetro.febboxtv

import com.bradetro.febboxtv.compose.data.refresh.TheaterHomeRefreshState

suspend fun refreshTheaterHome() = TheaterHomeRefreshState.refresh()
