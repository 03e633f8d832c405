/*
 * Describes a home row of IMDBInfo entries with a title, with type defaulting to RECENT. Unlike
 * the media row, total and haveMore come before type, so positional calls must follow this order.
 */
package com.bradetro.febboxtv.compose.model

import androidx.compose.runtime.Immutable
import com.bradetro.febboxtv.model.IMDBInfo

@Immutable
class TheaterHomeRecentItem(
    override val total: Int,
    override val haveMore: Boolean,
    override val type: TheaterHomeType = TheaterHomeType.RECENT,
    override val serviceType: String,
    val list: List<IMDBInfo>,
    val title: String
): BaseTheaterHomeItem(type, total, haveMore, serviceType)
