/*
 * Renders text as a QR code. zxing encodes the text in UTF-8 with a one-module margin into a bit
 * matrix of the requested size, and each set bit becomes a black pixel while every other pixel is
 * white.
 */
package com.bradetro.febboxtv.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * QR codes as pictures (zxing draws the code).
 */
object QRCodeUtil {
    /** A black on white QR code of [content] at this size; null when the text can't be encoded. */
    @JvmStatic
    fun createQRCodeBitmap(content: String?, width: Int, height: Int): Bitmap? {
        if (content.isNullOrEmpty() || width <= 0 || height <= 0) return null
        return try {
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            // Fills row by row: index i maps to x = i % width and y = i / width, so with width
            // 200, i = 450 reads the module at (50, 2).
            val pixels = IntArray(width * height) { i ->
                if (matrix.get(i % width, i / width)) Color.BLACK else Color.WHITE
            }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            null
        }
    }
}
