package com.bradetro.febboxtv.utils

/**
 * Checks a banner position against the number of real items.
 */
object BannerIndex {
    /** The position if it names one of [realCount] items, else null. */
    @JvmStatic
    fun resolve(position: Int, realCount: Int): Int? = position.takeIf { it in 0 until realCount }
}
