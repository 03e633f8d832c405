/*
 * Supplies the activity's default ViewModelProvider.Factory each time it is invoked, as a
 * no-argument function.
 */
package com.bradetro.febboxtv.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class VideoPlayActivityViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
