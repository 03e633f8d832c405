/*
 * Records the bound music service and a bound flag in Compose state as the system connects and
 * disconnects.
 */
package com.bradetro.febboxtv

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.compose.runtime.MutableState
import com.bradetro.febboxtv.service.MusicPlayService

class MusicServiceConnection(
    private val boundServiceDelegate: MutableState<MusicPlayService?>,
    private val bindServiceDelegate: MutableState<Boolean>
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        // The binder must be a MusicServiceBinder or the cast throws; the service is stored before
        // the flag turns true.
        boundServiceDelegate.value = (service as MusicPlayService.MusicServiceBinder).getService()
        bindServiceDelegate.value = true
    }

    override fun onServiceDisconnected(name: ComponentName) {
        bindServiceDelegate.value = false
        boundServiceDelegate.value = null
    }
}
