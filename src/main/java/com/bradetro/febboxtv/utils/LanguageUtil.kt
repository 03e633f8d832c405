/*
 * Switches the locale for the whole process and for the given context's resources, and returns a
 * context built on that configuration.
 */
package com.bradetro.febboxtv.utils

import android.content.Context
import java.util.Locale

/**
 * The app's language.
 */
object LanguageUtil {
    /** Puts [locale] on the context's resources and returns a context in that language. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun attachBaseContext(context: Context, locale: Locale): Context {
        // Changes the JVM default as well, so locale-dependent formatting follows the app
        // language.
        Locale.setDefault(locale)
        val resources = context.resources
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
        return context.createConfigurationContext(config)
    }
}
