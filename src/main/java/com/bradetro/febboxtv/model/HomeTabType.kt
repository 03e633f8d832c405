/*
 * Lists the home screen tab kinds and maps a localized tab title back to one of them. The title is
 * compared against the app's current string resources, so a title saved under another locale will
 * not match.
 */
package com.bradetro.febboxtv.model

import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.R

/**
 * 主页TabType
 */
enum class HomeTabType {
    RECENT, FILES, SHARED, STARRED, THEATER, MUSIC, ACCOUNT;

    /**
     * The result depends only on title, not on which constant this is called on.
     */
    fun getType(title: String): HomeTabType {
        when (title) {
            MyApplication.context.getString(R.string.menu_home_recent) -> {
                return RECENT
            }
            MyApplication.context.getString(R.string.menu_home_files) -> {
                return FILES
            }
            MyApplication.context.getString(R.string.menu_home_shared) -> {
                return SHARED
            }
            MyApplication.context.getString(R.string.menu_home_starred) -> {
                return STARRED
            }
            MyApplication.context.getString(R.string.menu_home_theater) -> {
                return THEATER
            }
            MyApplication.context.getString(R.string.menu_home_music) -> {
                return MUSIC
            }
            MyApplication.context.getString(R.string.menu_home_account) -> {
                return ACCOUNT
            }
        }
        // Titles that match no menu string fall back to RECENT.
        return RECENT
    }
}
