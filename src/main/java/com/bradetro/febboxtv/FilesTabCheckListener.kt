/*
 * Reports whether the main activity's selected tab is the files tab by looking up its position in
 * the tab list.
 */
package com.bradetro.febboxtv

import com.bradetro.febboxtv.model.HomeTabType
import com.bradetro.febboxtv.view.page.FilesFragment

class FilesTabCheckListener(private val activity: MainActivity) : FilesFragment.FilesCheckListener {
    override fun onCheckTabSelect(): Boolean {
        return activity.tabs[activity.binding.tabLayout.selectedTab.position].type == HomeTabType.FILES
    }
}
