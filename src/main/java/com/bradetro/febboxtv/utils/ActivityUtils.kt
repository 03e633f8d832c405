/*
 * Closes the whole app from any caller, using only the application context.
 */
package com.bradetro.febboxtv.utils

import android.app.ActivityManager
import android.content.Context
import com.bradetro.febboxtv.utils.tool.Utils

/**
 * Activities of the app.
 */
object ActivityUtils {
    /** Finishes every activity of the app, by closing its tasks. */
    @JvmStatic
    fun finishAllActivities() {
        val am = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // appTasks lists only this app's tasks, and finishAndRemoveTask also drops each one from
        // the recents screen.
        am.appTasks.forEach { it.finishAndRemoveTask() }
    }
}
