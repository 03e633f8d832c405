/*
 * Lets a composable use a running service of its own process. It binds with a connection whose
 * binder implements LocalServiceBinder and keeps the service in Compose state. It unbinds when the
 * caller leaves the composition or the context or class changes.
 */
package com.bradetro.febboxtv.compose.util

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

/**
 * The binder a service of this process hands out from onBind, through which a client reaches the
 * service object itself.
 */
interface LocalServiceBinder<T : Service> {
    fun getService(): T
}

/**
 * Binds to the service of type T in this process while the caller is in the composition, without
 * creating it: the value is the service while it runs and is bound, and null before and after.
 */
@Composable
inline fun <reified T : Service> rememberBoundLocalService(): T? = rememberBoundLocalService(T::class.java)

@Composable
fun <T : Service> rememberBoundLocalService(serviceClass: Class<T>): T? {
    val context = LocalContext.current
    // Keyed on serviceClass, so asking for another class starts again from null.
    var service by remember(serviceClass) { mutableStateOf<T?>(null) }
    DisposableEffect(context, serviceClass) {
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                // A binder that is not a LocalServiceBinder, e.g. one from another process, gives
                // null; a service of another class makes cast throw.
                service = (binder as? LocalServiceBinder<*>)?.getService()?.let { serviceClass.cast(it) }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                service = null
            }
        }
        // Flags 0 omit BIND_AUTO_CREATE, so the service is not started here. bound is false when
        // binding fails, and then nothing is unbound.
        val bound = context.bindService(Intent(context, serviceClass), connection, 0)
        onDispose {
            // onServiceDisconnected does not fire on a normal unbind, so the state is cleared here
            // by hand.
            if (bound) context.unbindService(connection)
            service = null
        }
    }
    return service
}
