/*
 * Builds a colour focus border for the given ViewGroup the first time value is read and caches it,
 * so every later read returns the same instance; isInitialized reports whether that build has
 * happened yet.
 */
package com.bradetro.febboxtv.value

import android.view.ViewGroup
import com.bradetro.febboxtv.R
import com.owen.focus.FocusBorder

class FocusBorderLazy(private val viewGroup: ViewGroup) : Lazy<FocusBorder> {
    private var cached: FocusBorder? = null
    override val value: FocusBorder
        get() {
            if (cached == null) {
                cached = FocusBorder.Builder()
                    .asColor()
                    .borderColorRes(R.color.colorAccent)
                    .borderWidth(1, 0.1f)
                    .shadowColorRes(R.color.colorAccent)
                    .shadowWidth(1, 0.1f)
                    .noShimmer()
                    .noBreathing()
                    .build(viewGroup)
            }
            // The cache is non-null here because the branch above has just filled it.
            return cached!!
        }

    override fun isInitialized(): Boolean {
        return cached != null
    }
}
