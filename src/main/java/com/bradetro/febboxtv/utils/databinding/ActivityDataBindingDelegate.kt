/*
 * Provides an activity's data binding lazily. The first read calls the binding class's static
 * inflate(LayoutInflater) through reflection and sets the result as the content view. The binding
 * is kept until the activity is destroyed.
 */
package com.bradetro.febboxtv.utils.databinding

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * An activity's binding: on first use it inflates the binding class, makes its root the content
 * view and binds it to the activity's lifecycle; it is dropped when the activity is destroyed.
 */
class ActivityDataBindingDelegate<T : ViewDataBinding>(
    private val clazz: Class<T>,
    private val activity: ComponentActivity
) : ReadOnlyProperty<Any?, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        binding ?: createBinding().also { binding = it }

    @Suppress("UNCHECKED_CAST")
    private fun createBinding(): T {
        // inflate is a static method, hence the null receiver; a class without
        // inflate(LayoutInflater) throws NoSuchMethodException.
        val b = clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater) as T
        activity.setContentView(b.root)
        // Lets LiveData bound in the layout update along with the activity's lifecycle.
        b.lifecycleOwner = activity
        activity.lifecycle.addObserver(Lifecycle.Event.ON_DESTROY) { binding = null }
        return b
    }
}
