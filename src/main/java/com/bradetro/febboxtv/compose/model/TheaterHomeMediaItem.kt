/*
 * Describes a home row of IMDBInfo entries with a title. The type defaults to MEDIA, and total,
 * haveMore and serviceType are passed to BaseTheaterHomeItem's constructor.
 */
package com.bradetro.febboxtv.compose.model

import androidx.compose.runtime.Immutable
import com.bradetro.febboxtv.model.IMDBInfo

@Immutable
class TheaterHomeMediaItem(
    override val type: TheaterHomeType = TheaterHomeType.MEDIA,
    override val total: Int,
    override val haveMore: Boolean,
    override val serviceType: String,
    val list: List<IMDBInfo>,
    val title: String
): BaseTheaterHomeItem(type, total, haveMore, serviceType)
