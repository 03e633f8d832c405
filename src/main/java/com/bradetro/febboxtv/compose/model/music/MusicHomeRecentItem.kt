/*
 * Models a music-home section whose entries are RecentDataGroup values, not files, with total,
 * haveMore, type and serviceType passed up to the base.
 */
package com.bradetro.febboxtv.compose.model.music

import androidx.compose.runtime.Immutable

/**
 * Type defaults to RECENT.
 */
@Immutable
class MusicHomeRecentItem(
    override val total: Int,
    override val haveMore: Boolean,
    override val type: MusicHomeType = MusicHomeType.RECENT,
    override val serviceType: String,
    val list: List<RecentDataGroup>,
    val title: String
) : BaseMusicHomeItem(
    type = type,
    serviceType = serviceType,
    total = total,
    haveMore = haveMore
)
