/*
 * Reads and writes app preferences through SPStaticUtils, one key per setting, with each getter
 * paired to a saver under the same key. Getters supply a default when a key is absent: an empty
 * string for most text, true for night mode, false for remembering video quality, "Global" for
 * sort mode and "Automatic" for theme. The download audio language list is stored as Gson JSON
 * text, and until one is saved it is built from string-array resources, which is why that getter
 * needs a Context.
 */
package com.bradetro.febboxtv.utils

import android.content.Context

import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import com.google.gson.reflect.TypeToken

object SettingManager {

    const val LANGUAGE = "language"
    private const val HOME_TAB = "home_tab"
    private const val DOWNLOAD_PATH = "download_path"
    private const val LAST_OPEN_SUBTITLE_LANGUAGE = "last_open_subtitle_language"

    const val FILE_PREVIEW_MODE_STAGGERED_FILENAME = "file_preview_mode_staggered_filename"
    const val FILE_PREVIEW_MODE_THUMB_NO_FILENAME = "file_preview_mode_thumb_no_filename"
    const val FILE_PREVIEW_MODE_THUMB = "file_preview_mode_thumb"
    const val FILE_PREVIEW_MODE_LIST = "file_preview_mode_list"
    const val FILE_PREVIEW_MODE_NULL = "file_preview_mode_null"

    /**
     * Values for the file_sort_mode preference; SORT_MODE_DEFAULT is also what getSortMode returns
     * when nothing has been saved.
     */
    const val SORT_MODE_DEFAULT = "Global"
    const val SORT_MODE_INDEPENDENT = "Independent"
    const val TEST_CHANNEL = "test_channel"
    const val INTERNAL_CHANNEL = "internal_channel"
    const val INTERNATIONAL_CHANNEL = "international_channel"

    /**
     * Returns an empty string until saveChannel has stored a value.
     */
    fun getChannel(): String {
        val channel = SPStaticUtils.getString("channel", "")
        return channel
    }

    fun saveChannel(channel: String) {
        SPStaticUtils.put("channel", channel)
    }

    fun getHomeTab(): String {
        val tab = SPStaticUtils.getString(HOME_TAB, "")
        return tab
    }

    fun saveHomeTab(tab: String) {
        SPStaticUtils.put(HOME_TAB, tab)
    }

    @JvmStatic
    fun isNightMode(): Boolean {
        // Defaults to true, so night mode is on until a choice is stored.
        return SPStaticUtils.getBoolean("night_mode", true)
    }

    fun saveNightMode(nightMode: Boolean) {
        SPStaticUtils.put("night_mode", nightMode)
    }

    fun getLanguage(): String? {
        return SPStaticUtils.getString(LANGUAGE, "")
    }

    fun saveLanguage(language: String) {
        SPStaticUtils.put(LANGUAGE, language)
    }

    fun getSortMode(): String {
        val mode = SPStaticUtils.getString("file_sort_mode", SORT_MODE_DEFAULT)
        return mode
    }

    fun saveSortMode(mode: String) {
        SPStaticUtils.put("file_sort_mode", mode)
    }

    fun getDownloadPath(): String {
        val path = SPStaticUtils.getString(DOWNLOAD_PATH, "")
        return path
    }

    fun saveDownloadPath(path: String) {
        SPStaticUtils.put(DOWNLOAD_PATH, path)
    }

    fun getLastOpenSubtitleLanguage(): String {
        return SPStaticUtils.getString(LAST_OPEN_SUBTITLE_LANGUAGE, "")
    }

    fun saveLastOpenSubtitleLanguage(language: String) {
        SPStaticUtils.put(LAST_OPEN_SUBTITLE_LANGUAGE, language)
    }

    @JvmStatic
    fun getLastVideoQuality(): String {
        val lastVideoQuality = SPStaticUtils.getString("last_video_quality", "")
        return lastVideoQuality
    }

    fun saveLastVideoQuality(quality: String) {
        // Lowercased before storing, so saving "1080P" makes getLastVideoQuality return "1080p";
        // the getter does not change case.
        SPStaticUtils.put("last_video_quality", quality.lowercase())
    }

    @JvmStatic
    fun isRememberVideoQuality(): Boolean {
        return SPStaticUtils.getBoolean("remember_video_quality", false)
    }

    fun saveRememberVideoQuality(enabled: Boolean) {
        SPStaticUtils.put("remember_video_quality", enabled)
    }

    fun getThemeMode(): String {
        return SPStaticUtils.getString("theme_mode", "Automatic")
    }

    @JvmStatic
    fun saveThemeMode(mode: String) {
        SPStaticUtils.put("theme_mode", mode)
    }

    /**
     * With nothing saved, builds a default order: every special_languages entry first, then each
     * languages entry not already among them, so languages [A, B, C] with special [C] give [C, A,
     * B]. Saving an empty list stores "[]", which later returns an empty list rather than this
     * default.
     */
    fun getDownloadAudioLanguage(context: Context): MutableList<String> {
        val downloadAudioLanguage =
            SPStaticUtils.getString("download_audio_language", "")
        // The TypeToken keeps the generic element type so Gson builds a list of String.
        val listType = object : TypeToken<MutableList<String>>() {}.type

        return if (downloadAudioLanguage.isEmpty()) {
            val languageList = context.resources.getStringArray(R.array.languages).toMutableList()
            val specialLanguageList = context.resources.getStringArray(R.array.special_languages)
            val specialLanguage = specialLanguageList.toMutableList()
            val newLanguageList = mutableListOf<String>()
            languageList.forEach {
                if (!specialLanguage.contains(it)) {
                    newLanguageList.add(it)
                }
            }
            (specialLanguage + newLanguageList).toMutableList()

        } else {
            // Stored text that parses to JSON null yields an empty list instead of null.
            GSON.fromJson(downloadAudioLanguage, listType) ?: mutableListOf()
        }
    }

    fun saveDownloadAudioLanguage(languages: MutableList<String>) {
        SPStaticUtils.put(
            "download_audio_language", GSON.toJson(languages)
        )
    }

}
