/*
 * Supplies CreationExtras for a view model: the given producer's result when there is one,
 * otherwise the activity's default extras.
 */
package com.bradetro.febboxtv.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class VideoPlayActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val extrasFn = extrasProducer
        if (extrasFn != null) {
            val result = extrasFn.invoke()
            if (result != null) {
                return result
            }
        }
        // Reached when no producer was given or it returned null.
        return activity.defaultViewModelCreationExtras
    }
}
