/*
 * Thin wrappers over FragmentManager transactions. Every commit uses commitAllowingStateLoss, so
 * it does not throw after the activity has saved its state, but such a change can be lost if that
 * saved state is later restored.
 */
package com.bradetro.febboxtv.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Adds and replaces fragments in a container.
 */
object FragmentUtils {
    /** Adds [fragment] into the container under [tag] (its class name when none). */
    @JvmStatic
    @JvmOverloads
    fun add(fm: FragmentManager, fragment: Fragment, @IdRes containerId: Int, tag: String? = null) {
        add(fm, fragment, containerId, false, false, tag)
    }

    /**
     * Adds [fragment] into the container; [isHide] adds it hidden, [isAddStack] puts the add on the
     * back stack so Back removes it again.
     */
    @JvmStatic
    fun add(
        fm: FragmentManager,
        fragment: Fragment,
        @IdRes containerId: Int,
        isHide: Boolean,
        isAddStack: Boolean,
        tag: String? = null
    ) {
        // The same name serves as the fragment tag and as the back-stack entry name, so
        // findFragmentByTag and popBackStack can both use it.
        val name = tag ?: fragment.javaClass.name
        val ft = fm.beginTransaction().add(containerId, fragment, name)
        if (isHide) ft.hide(fragment)
        if (isAddStack) ft.addToBackStack(name)
        ft.commitAllowingStateLoss()
    }

    /** Puts [fragment] in place of what the container holds. */
    @JvmStatic
    fun replace(fm: FragmentManager, fragment: Fragment, @IdRes containerId: Int) {
        // Removes every fragment in the container, and this change is not added to the back stack.
        fm.beginTransaction()
            .replace(containerId, fragment, fragment.javaClass.name)
            .commitAllowingStateLoss()
    }
}
