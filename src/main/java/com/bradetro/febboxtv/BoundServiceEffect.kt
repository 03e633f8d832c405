/*
 * Binds the music service when a Compose disposable effect starts and unbinds it when the effect
 * is disposed. The shared boolean state tells disposal whether a binding is live;
 * MusicServiceConnection sets it true on connect.
 */
package com.bradetro.febboxtv

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.bradetro.febboxtv.service.MusicPlayService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BoundServiceEffect(
    private val context: Context,
    private val serviceConnection: ServiceConnection,
    private val scope: CoroutineScope,
    private val bindServiceDelegate: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val intent = Intent(context, MusicPlayService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not already running, so binding alone
        // brings it up.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        return scope.onDispose {
            // Unbind on the main thread only if the service is still bound
            if (bindServiceDelegate.value) {
                // The outer scope is named explicitly because the invoke parameter shadows it; the
                // flag is cleared only after unbinding runs.
                this@BoundServiceEffect.scope.launch(Dispatchers.Main) {
                    context.unbindService(serviceConnection)
                    bindServiceDelegate.value = false
                }
            }
        }
    }
}
