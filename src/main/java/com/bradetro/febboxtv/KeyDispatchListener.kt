/*
 * Wires a View.OnKeyListener to one of two static key handlers: kind 0 sends events to
 * MainActivity with a LongRef, and any other kind sends them to LoginFragment with an IntRef.
 */
package com.bradetro.febboxtv

import android.view.KeyEvent
import android.view.View
import com.bradetro.febboxtv.view.page.LoginFragment
import java.io.Serializable
import kotlin.jvm.internal.Ref

// Routes key events to the screen selected by kind
class KeyDispatchListener(private val ref: Serializable, private val target: Any, private val kind: Int) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean = when (kind) {
        // The casts are unchecked, so a ref or target that does not match kind throws
        // ClassCastException on the first key press.
        0 -> MainActivity.handleTabKey(ref as Ref.LongRef, target as MainActivity, v, keyCode, event)
        else -> LoginFragment.onSwitchKey(ref as Ref.IntRef, target as LoginFragment, v, keyCode, event)
    }
}
