/*
 * Models a music-home section that lists MusicTag values under a title, passing the shared type
 * and paging fields to the base constructor.
 */
package com.bradetro.febboxtv.compose.model.music

import androidx.compose.runtime.Immutable

/**
 * Type defaults to TAG.
 */
@Immutable
class MusicHomeTagItem(
    override val total: Int,
    override val haveMore: Boolean,
    override val type: MusicHomeType = MusicHomeType.TAG,
    override val serviceType: String,
    val list: List<MusicTag>,
    val title: String
) : BaseMusicHomeItem(
    type = type,
    serviceType = serviceType,
    total = total,
    haveMore = haveMore
)
