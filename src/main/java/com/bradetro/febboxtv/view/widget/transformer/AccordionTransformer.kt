/*
 * Changes only pivotX and scaleX, so a page at position 0 is at full width.
 */
package com.bradetro.febboxtv.view.widget.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Folds pages like an accordion: a page leaving to the left shrinks towards its left edge, one
 * coming from the right grows from its right edge.
 */
class AccordionTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.pivotX = if (position < 0) 0f else page.width.toFloat()
        // At -0.25 the page pivots on its left edge at scale 0.75; at 0.4 it pivots on its right
        // edge at scale 0.6.
        page.scaleX = if (position < 0) 1f + position else 1f - position
    }
}
