/*
 * Keeps a width and height only when their ratio lies within MIN..MAX and otherwise falls back to
 * 16x9, e.g. 3000x1000 (ratio 3.0) gives 16x9.
 */
package com.bradetro.febboxtv.utils

object PipAspectRatio {
    const val MIN = 0.41841
    const val MAX = 2.39

    data class Size(val width: Int, val height: Int)

    fun clamp(width: Int, height: Int): Size {
        if (width <= 0 || height <= 0) return Size(16, 9)
        val ratio = width.toDouble() / height.toDouble()
        return if (ratio < MIN || ratio > MAX) Size(16, 9) else Size(width, height)
    }
}
