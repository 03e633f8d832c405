/*
 * Content type for recent columns: every index yields null, so all columns share one content type.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import com.bradetro.febboxtv.compose.model.music.RecentDataGroup

class RecentRowContentType(
    private val recentList: List<RecentDataGroup>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        recentList[index]
        return null
    }
}
