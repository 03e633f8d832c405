/*
 * Draws one discovery entry, picked by index from an untyped list, and opens a screen based on the
 * discovery type passed to its click callback. Each call casts the element, renders a
 * DiscoveryItem 130dp wide and starts the target activity from the stored context. The station,
 * top-tracks and favorite types each open their own activity. The new-added and hi-res types share
 * one activity, started with different service types.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradetro.febboxtv.compose.model.music.MusicDiscoveryData
import com.bradetro.febboxtv.compose.model.music.MusicHomeDiscoveryType
import com.bradetro.febboxtv.compose.model.music.MusicNewAddHisRes

class MusicDiscoveryItemContent(private val items: List<*>, private val context: Context) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The list is untyped, so an element that is not MusicDiscoveryData fails here with a
        // ClassCastException, and the index must lie within the list.
        val item = items[index] as MusicDiscoveryData
        DiscoveryItem(item, onClick = {
            when (it) {
                MusicHomeDiscoveryType.STATION -> {
                    context.startActivity(
                        Intent(
                            context,
                            MusicStationActivity::class.java
                        )
                    )
                }

                MusicHomeDiscoveryType.TOP_TRACKS -> {
                    context.startActivity(
                        Intent(
                            context,
                            MusicTopTracksActivity::class.java
                        )
                    )
                }

                MusicHomeDiscoveryType.FAVORITE -> {
                    context.startActivity(
                        Intent(
                            context,
                            MusicFavoriteActivity::class.java
                        )
                    )
                }

                // New-added and hi-res call the same start helper and differ only in the service
                // type they pass, taken from the matching MusicNewAddHisRes entry.
                MusicHomeDiscoveryType.NEW_ADDED -> {
                    MusicNewAddHisResActivity.start(context, MusicNewAddHisRes.NEW_ADD.serviceType)
                }

                MusicHomeDiscoveryType.HI_RES -> {
                    MusicNewAddHisResActivity.start(context, MusicNewAddHisRes.HIS_RES.serviceType)
                }

                MusicHomeDiscoveryType.UNKNOWN -> TODO()
            }
        }, modifier = Modifier.width(130.dp))
    }
}
