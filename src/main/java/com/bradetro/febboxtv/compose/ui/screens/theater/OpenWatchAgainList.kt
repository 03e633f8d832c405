/*
 * Opens the continue-watching list for a watch-again home row and passes the row's serviceType.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context

import com.bradetro.febboxtv.compose.model.BaseTheaterHomeItem
import com.bradetro.febboxtv.compose.model.TheaterHomeWatchAgainItem
import com.bradetro.febboxtv.view.activity.ContinueMediaListActivity

class OpenWatchAgainList(
    private val context: Context,
    private val item: BaseTheaterHomeItem,
) : () -> Unit {
    override fun invoke() {
        // item must be a TheaterHomeWatchAgainItem, or the cast throws ClassCastException.
        ContinueMediaListActivity.start(
            context,
            (item as TheaterHomeWatchAgainItem).serviceType
        )
    }
}
