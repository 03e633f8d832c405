/*
 * Keeps the single Application reference that NetworkUtils, SPStaticUtils and ToastUtils read
 * through getApp; using any of them before init throws IllegalStateException.
 */
package com.bradetro.febboxtv.utils.tool

import android.app.Application

/**
 * Holds the application for the helpers of this package. The Application must call [init] first
 * thing in its onCreate.
 */
object Utils {
    private var app: Application? = null

    @JvmStatic
    fun init(app: Application) {
        this.app = app
    }

    @JvmStatic
    fun getApp(): Application = app ?: throw IllegalStateException("Utils.init(app) was not called")
}
