/*
 * Turns a boolean into VISIBLE or GONE, so a hidden view also gives up its layout space.
 */
package com.bradetro.febboxtv.utils

import android.view.View

/**
 * Adapters the data-binding classes call for layout attributes.
 */
object BindingAdapters {
    /** Gone unless [visible] holds. */
    @JvmStatic
    fun goneUnless(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
