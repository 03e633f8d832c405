/*
 * Routes the "more" action of a media row to a list screen chosen by the row's type, passing the
 * row's serviceType on as the list key. The row and the context are both fixed at construction, so
 * each row needs its own handler. Nothing is kept between calls.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context
import com.bradetro.febboxtv.compose.model.BaseTheaterHomeItem
import com.bradetro.febboxtv.compose.model.TheaterHomeMediaItem
import com.bradetro.febboxtv.compose.model.TheaterHomeType
import com.bradetro.febboxtv.view.activity.HomeMediaListActivity
import com.bradetro.febboxtv.view.activity.TheaterMediaListActivity

/**
 * Passed wherever a no-argument callback is expected. The row only has to be a
 * TheaterHomeMediaItem when invoke runs, not at construction, because the cast happens there.
 */
internal class MediaMoreListClick(
    private val item: BaseTheaterHomeItem,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // The cast throws unless the row is a TheaterHomeMediaItem.
        val mediaItem = item as TheaterHomeMediaItem
        // Any other type ignores the more click.
        when (mediaItem.type) {
            TheaterHomeType.MEDIA -> {
                // Only these two weekly-top service types start the list with the flag true; every
                // other MEDIA service type passes false.
                if (mediaItem.serviceType == "top_movies_week" || mediaItem.serviceType == "top_tvshows_week") {
                    TheaterMediaListActivity.start(context, mediaItem.serviceType, true)
                } else {
                    TheaterMediaListActivity.start(context, mediaItem.serviceType, false)
                }
            }
            // MOVIE and TV_SHOWS rows both open the same home list, told apart only by
            // serviceType.
            TheaterHomeType.MOVIE -> {
                HomeMediaListActivity.start(context, mediaItem.serviceType)
            }
            TheaterHomeType.TV_SHOWS -> {
                HomeMediaListActivity.start(context, mediaItem.serviceType)
            }
            else -> {}
        }
    }
}
