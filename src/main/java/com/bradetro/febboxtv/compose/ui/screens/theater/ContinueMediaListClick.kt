/*
 * Click handler that opens ContinueMediaListActivity for a recent-items row, passing that row's
 * serviceType.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context
import com.bradetro.febboxtv.compose.model.BaseTheaterHomeItem
import com.bradetro.febboxtv.compose.model.TheaterHomeRecentItem
import com.bradetro.febboxtv.view.activity.ContinueMediaListActivity

internal class ContinueMediaListClick(
    private val context: Context,
    private val item: BaseTheaterHomeItem
) : () -> Unit {

    override fun invoke() {
        // The item must be a TheaterHomeRecentItem; any other subtype makes this cast throw
        // ClassCastException.
        ContinueMediaListActivity.start(context, (item as TheaterHomeRecentItem).serviceType)
    }
}
