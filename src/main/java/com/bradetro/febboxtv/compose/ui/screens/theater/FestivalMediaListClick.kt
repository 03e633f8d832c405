/*
 * Turns a tap on a festival into a launch of FestivalMediaListActivity with the festival's id as a
 * string and its name. The row captured at construction decides the collection type.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context
import com.bradetro.febboxtv.compose.model.BaseTheaterHomeItem
import com.bradetro.febboxtv.compose.model.MediaFestival
import com.bradetro.febboxtv.compose.model.TheaterHomeFestivalItem
import com.bradetro.febboxtv.compose.vm.MediaCollectionType
import com.bradetro.febboxtv.view.activity.FestivalMediaListActivity

internal class FestivalMediaListClick(
    private val context: Context,
    private val item: BaseTheaterHomeItem
) : (MediaFestival) -> Unit {

    override fun invoke(it: MediaFestival) {
        // The row must be a TheaterHomeFestivalItem or the cast throws. Only the exact serviceType
        // "streaming" gives STREAMING; anything else gives FESTIVAL.
        FestivalMediaListActivity.start(
            context,
            it.id.toString(),
            it.name,
            if ((item as TheaterHomeFestivalItem).serviceType == "streaming")
                MediaCollectionType.STREAMING
            else
                MediaCollectionType.FESTIVAL
        )
    }
}
