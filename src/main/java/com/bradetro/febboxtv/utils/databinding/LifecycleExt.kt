/*
 * Adds a one-shot observer that fires on a single lifecycle event.
 */
package com.bradetro.febboxtv.utils.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Runs [block] once when the lifecycle reaches [event] (on destroy by default), then stops observing. */
fun Lifecycle.addObserver(event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY, block: () -> Unit) {
    addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, e: Lifecycle.Event) {
            if (e == event) {
                // Removed before block runs, so block runs only once even if the event comes
                // again.
                removeObserver(this)
                block()
            }
        }
    })
}
