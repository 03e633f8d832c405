/*
 * Keeps the fixed set of home tabs and merges it with the tab settings that SettingManager stores
 * as fastjson text, which getEnabledHomeTabs and getHomeTabs read and saveHomeTabs writes.
 */
package com.bradetro.febboxtv.utils

import com.alibaba.fastjson.JSON
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.model.HomeTab
import com.bradetro.febboxtv.model.HomeTabType

/**
 * 首页tab页展示设置
 */
object HomeTabSettings {

    /**
     * The list is created once, on first use of the object, with titles read from resources at
     * that moment. getEnabledHomeTabs changes the enabled flags on these same instances.
     */
    private val tabs = listOf(
        HomeTab(MyApplication.context.getString(R.string.title_recent), HomeTabType.RECENT , must = false, true),
        HomeTab(MyApplication.context.getString(R.string.title_my_files), HomeTabType.FILES , must = false, true),
        HomeTab(MyApplication.context.getString(R.string.title_shared_files), HomeTabType.SHARED , must = false, true),
        HomeTab(MyApplication.context.getString(R.string.title_starred_files), HomeTabType.STARRED, must = false, true),
        HomeTab(MyApplication.context.getString(R.string.title_theater), HomeTabType.THEATER, must = true, true),
        HomeTab(MyApplication.context.getString(R.string.title_music), HomeTabType.MUSIC, must = false, true),
        HomeTab(MyApplication.context.getString(R.string.title_account), HomeTabType.ACCOUNT, must = true, true)
    )

    /** 获取开启显示的tab **/
    fun getEnabledHomeTabs(): List<HomeTab> {
        val str = SettingManager.getHomeTab()
        if (str.isBlank()) {
            return tabs
        }
        val currentHomeTabs = JSON.parseArray(str, HomeTab::class.java)
        //更新开启状态，有新增类型则默认开启
        tabs.forEach { tab ->
            val current = currentHomeTabs.find { cur ->
                cur.type == tab.type
            }
            // A tab stays enabled unless a stored entry of its type has enabled set to false. A
            // type missing from the stored list, such as a newly added one, is therefore shown,
            // and the built-in order wins over the stored order.
            tab.enabled = current?.enabled != false
        }
        return tabs.filter { tab ->
            tab.enabled
        }
    }

    /** 获取所有tab **/
    fun getHomeTabs(): List<HomeTab> {
        val str = SettingManager.getHomeTab()
        if (str.isBlank()) {
            return tabs
        }
        // Returns the stored entries exactly as saved, in stored order, instead of the built-in
        // list.
        return JSON.parseArray(str, HomeTab::class.java)
    }

    /** 更新tab **/
    fun saveHomeTabs(tabs: List<HomeTab>) {
        SettingManager.saveHomeTab(JSON.toJSONString(tabs))
    }
}
