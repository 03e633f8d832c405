/*
 * Sets up process-wide state in a fixed order and exposes it through the companion. super.onCreate
 * first runs the injection step. instance is set next, so code started by the later init calls can
 * reach the context through the companion. The night mode is applied from the saved setting before
 * any activity starts, so the first screen is drawn in that theme.
 */
package com.bradetro.febboxtv

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.bradetro.febboxtv.auth.V2EncryptionUpgradeGate
import com.bradetro.febboxtv.http.v2.bridge.HttpV2Bridge
import com.bradetro.febboxtv.livedata.ThemeModeLiveData
import com.bradetro.febboxtv.utils.DownloadPathResolver
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.utils.tool.Utils
import com.jeffmony.downloader.VideoDownloadManager
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale

/**
 * Starts the program: the utils, the saved theme and the v2 HTTP layer come up here, before any
 * screen makes a request.
 */
@HiltAndroidApp
open class MyApplication : Hilt_MyApplication() {

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything below, because instance is lateinit: reading context before
        // this line throws UninitializedPropertyAccessException.
        instance = this
        Utils.init(this)
        AppCompatDelegate.setDefaultNightMode(
            if (SettingManager.isNightMode()) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
        // The screens that follow the theme (the account page, the settings' theme row) hear the saved one.
        ThemeModeLiveData.get().value = SettingManager.isNightMode()
        // Every request goes through the bridge, so it must be ready before the first screen.
        HttpV2Bridge.init(this)
        V2EncryptionUpgradeGate.runIfNeeded()
        // HLS downloads go where the download screens look for them.
        VideoDownloadManager.getInstance().setCacheRoot(DownloadPathResolver.getHlsCacheDir().path)
    }

    companion object {
        lateinit var instance: MyApplication

        var channel = "international_channel"

        var appUrl = "https://www.filecloud.example"

        /** Push tokens for the device report; no push service runs, so they stay empty. */
        var firebaseToken = ""

        var umToken = ""

        val context: Context
            /**
             * The JvmName gives Java callers context() instead of a getContext() getter, which
             * would clash with the getContext function below.
             */
            @JvmName("context") get() = instance

        fun getContext(): Context = instance

        /** The language sent as `lang`: the one saved in the settings, else the system's. */
        val deviceLang: String
            @JvmName("deviceLang") get() = getDeviceLang()

        /**
         * Examples: "english" gives "en". "chinese" maps to zh-CN and gives "zh-CN". Any other
         * setting uses the system locale: zh_TW, zh_HK or a Hant script give "zh-TW", zh_SG gives
         * "zh-CN", and fr_FR gives "fr".
         */
        fun getDeviceLang(): String {
            val locale = when (SettingManager.getLanguage()) {
                "english" -> Locale.ENGLISH
                "chinese" -> Locale.SIMPLIFIED_CHINESE
                else -> Locale.getDefault()
            }
            return when {
                locale.language != "zh" -> locale.language
                locale.country == "TW" || locale.country == "HK" || locale.script == "Hant" -> "zh-TW"
                else -> "zh-CN"
            }
        }
    }
}
