/*
 * Models a tag header for the music home that pairs a title and dataType with its MusicTag list.
 * Type has no default value.
 */
package com.bradetro.febboxtv.compose.model.music

import androidx.compose.runtime.Immutable

@Immutable
class MusicHomeTagTitleItem(
    override val type: MusicHomeType,
    override val serviceType: String,
    override val total: Int,
    override val haveMore: Boolean,
    val title: String,
    val dataType: String,
    val tags: List<MusicTag>
) : BaseMusicHomeItem(
    type = type,
    serviceType = serviceType,
    total = total,
    haveMore = haveMore
)
