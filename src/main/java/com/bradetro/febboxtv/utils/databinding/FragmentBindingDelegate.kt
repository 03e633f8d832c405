/*
 * Binds an existing fragment view through reflection by calling the binding class's static
 * bind(View). The binding is cleared when the view lifecycle is destroyed, so a recreated view
 * gets bound anew.
 */
package com.bradetro.febboxtv.utils.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's binding over the view the fragment made from its layout: bound on first use after
 * onCreateView, dropped when that view is destroyed, so the next view gets a new binding.
 */
class FragmentBindingDelegate<T : ViewBinding>(
    private val clazz: Class<T>,
    private val fragment: Fragment
) : ReadOnlyProperty<Any?, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        binding ?: createBinding().also { binding = it }

    @Suppress("UNCHECKED_CAST")
    private fun createBinding(): T {
        // requireView throws if it is read before onCreateView returns or after the view is
        // destroyed.
        val b = clazz.getMethod("bind", View::class.java).invoke(null, fragment.requireView()) as T
        val owner = fragment.viewLifecycleOwner
        // Plain view bindings have no lifecycle owner to set.
        if (b is ViewDataBinding) b.lifecycleOwner = owner
        owner.lifecycle.addObserver(Lifecycle.Event.ON_DESTROY) { binding = null }
        return b
    }
}
