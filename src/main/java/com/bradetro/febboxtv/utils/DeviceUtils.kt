/*
 * Each getter reads its value anew on every call and gives an empty string where the system
 * returns none, so callers never handle null.
 */
package com.bradetro.febboxtv.utils

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import com.bradetro.febboxtv.utils.tool.Utils

/**
 * The device's id, make and system, as the requests send them.
 */
object DeviceUtils {
    /**
     * A per-device id read from the secure settings, which needs no runtime permission.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidID(): String =
        Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun getDeviceBrand(): String = Build.BRAND ?: ""

    @JvmStatic
    fun getSystemModel(): String = Build.MODEL ?: ""

    @JvmStatic
    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""
}
