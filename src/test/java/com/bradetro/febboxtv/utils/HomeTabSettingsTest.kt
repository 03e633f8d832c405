/*
 * Checks that HomeTabSettings keeps a saved tab's enabled flag but not the saved order. The tabs
 * are saved reversed, with MUSIC switched off and SHARED left out. The enabled list read back must
 * follow the app's order, lack MUSIC and still hold SHARED.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.model.HomeTabType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home tabs the settings save: a tab switched off leaves the tab row, the others keep the app's
 * order, and a type the saved list lacks (added later) shows.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabSettingsTest {

    @Test
    fun savedTabsEnableAndOrderTheTabRow() {
        // Reversing gives an order the app never uses, and dropping SHARED leaves a type the saved
        // list lacks, so both rules show in the result below.
        val saved = HomeTabSettings.getHomeTabs().reversed().filter { it.type != HomeTabType.SHARED }
        saved.first { it.type == HomeTabType.MUSIC }.enabled = false
        HomeTabSettings.saveHomeTabs(saved)

        assertEquals(
            listOf(HomeTabType.RECENT, HomeTabType.FILES, HomeTabType.SHARED, HomeTabType.STARRED, HomeTabType.THEATER, HomeTabType.ACCOUNT),
            HomeTabSettings.getEnabledHomeTabs().map { it.type }
        )
        // The flag survives the round trip: the full list, not only the enabled one, reports MUSIC
        // as off.
        assertEquals(false, HomeTabSettings.getHomeTabs().first { it.type == HomeTabType.MUSIC }.enabled)
    }
}
