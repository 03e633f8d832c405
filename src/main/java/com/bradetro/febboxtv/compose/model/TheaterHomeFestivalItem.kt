/*
 * Describes a home row of MediaFestival entries. The type defaults to FESTIVAL_AWARDS, and total,
 * haveMore and serviceType are passed up to BaseTheaterHomeItem.
 */
package com.bradetro.febboxtv.compose.model

import androidx.compose.runtime.Immutable

@Immutable
class TheaterHomeFestivalItem(
    override val type: TheaterHomeType = TheaterHomeType.FESTIVAL_AWARDS,
    override val total: Int,
    override val haveMore: Boolean,
    override val serviceType: String,
    val list: List<MediaFestival>
): BaseTheaterHomeItem(type, total, haveMore, serviceType)
