/*
 * Hides the keyboard for the window that the given view belongs to.
 */
package com.bradetro.febboxtv.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The soft keyboard.
 */
object KeyboardUtils {
    @JvmStatic
    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // A detached view has no window token, and then nothing is hidden.
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
