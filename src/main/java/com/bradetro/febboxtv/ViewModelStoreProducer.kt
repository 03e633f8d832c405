/*
 * Supplies the activity's view-model store on demand, reading it at each call rather than
 * capturing it.
 */
package com.bradetro.febboxtv

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
