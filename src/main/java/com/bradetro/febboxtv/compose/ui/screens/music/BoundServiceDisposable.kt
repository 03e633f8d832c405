/*
 * Acts as the cleanup result of a Compose disposable effect: on dispose it unbinds the service
 * connection, but only while the shared flag says a binding is active.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import android.content.ServiceConnection
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BoundServiceDisposable(
    private val scope: CoroutineScope,
    private val bindService: MutableState<Boolean>,
    private val context: Context,
    private val connection: ServiceConnection
) : DisposableEffectResult {
    override fun dispose() {
        if (bindService.value) {
            // The flag is cleared in the same main-dispatcher coroutine, just after unbinding.
            scope.launch(Dispatchers.Main) {
                context.unbindService(connection)
                bindService.value = false
            }
        }
    }
}
