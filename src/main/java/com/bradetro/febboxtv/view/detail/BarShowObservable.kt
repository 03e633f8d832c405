/*
 * Boolean property delegate that calls the activity's toggleBarShow only when the value actually
 * changes, so assigning the same value again does nothing.
 */
package com.bradetro.febboxtv.view.detail

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class BarShowObservable(initialValue: Boolean, private val activity: ImagePreviewActivity) :
    ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (newValue != oldValue) {
            activity.toggleBarShow(newValue)
        }
    }
}
