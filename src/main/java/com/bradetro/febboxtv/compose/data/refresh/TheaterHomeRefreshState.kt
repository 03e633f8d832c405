/*
 * Signals theater home refreshes; a new collector receives an immediate Unit from onStart, plus
 * the single replayed earlier refresh() if any exists.
 */
package com.bradetro.febboxtv.compose.data.refresh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart

object TheaterHomeRefreshState {

    private val _refreshState = MutableSharedFlow<Unit>(replay = 1)
    val refreshState: Flow<Unit> = _refreshState.onStart {
        emit(Unit)
    }

    suspend fun refresh() {
        _refreshState.emit(Unit)
    }
}
