/*
 * Thin wrappers over one private SharedPreferences file named sp_static, reached through the
 * application held by Utils. Writes use apply(), so they return at once and are stored in the
 * background. A key must be read with the getter matching the type it was written with.
 */
package com.bradetro.febboxtv.utils.tool

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, kept in one SharedPreferences file.
 */
object SPStaticUtils {
    private const val NAME = "sp_static"

    /**
     * A getter rather than a stored field, so the file is looked up on each call and Utils is not
     * touched until first use.
     */
    private val sp: SharedPreferences
        get() = Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun put(key: String, value: String?) = sp.edit().putString(key, value).apply()

    @JvmStatic
    fun put(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    @JvmStatic
    fun put(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    @JvmStatic
    fun put(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    /**
     * A stored null and a missing key both yield defaultValue, so the result is never null.
     */
    @JvmStatic
    fun getString(key: String, defaultValue: String): String = sp.getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = sp.getInt(key, defaultValue)

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = sp.getLong(key, defaultValue)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sp.getBoolean(key, defaultValue)

    @JvmStatic
    fun remove(key: String) = sp.edit().remove(key).apply()
}
