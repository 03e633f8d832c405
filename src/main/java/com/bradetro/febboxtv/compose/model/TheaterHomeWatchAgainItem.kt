/*
 * Describes a home row of IMDBInfo entries with a title, with type defaulting to WATCH_AGAIN. As
 * in the recent row, total and haveMore precede type in the constructor.
 */
package com.bradetro.febboxtv.compose.model

import androidx.compose.runtime.Immutable
import com.bradetro.febboxtv.model.IMDBInfo

@Immutable
class TheaterHomeWatchAgainItem(
    override val total: Int,
    override val haveMore: Boolean,
    override val type: TheaterHomeType = TheaterHomeType.WATCH_AGAIN,
    override val serviceType: String,
    val list: List<IMDBInfo>,
    val title: String
): BaseTheaterHomeItem(type, total, haveMore, serviceType)
