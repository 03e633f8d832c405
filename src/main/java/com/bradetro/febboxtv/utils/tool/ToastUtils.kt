/*
 * Shows short toasts with the application context, so callers need no Activity. Calls made off the
 * main thread are posted to a Handler on the main looper; calls made on it show at once.
 */
package com.bradetro.febboxtv.utils.tool

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short toasts, shown on the main thread from any thread.
 */
object ToastUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showShort(text: CharSequence?) {
        val app = Utils.getApp()
        // A null text shows the literal word null.
        val show = Runnable { Toast.makeText(app, text ?: "null", Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else mainHandler.post(show)
    }

    @JvmStatic
    fun showShort(@StringRes resId: Int) = showShort(Utils.getApp().getString(resId))
}
