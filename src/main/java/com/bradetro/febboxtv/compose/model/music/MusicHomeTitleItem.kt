/*
 * Models a plain section header for the music home with only a title and dataType and no list.
 * Every argument must be given.
 */
package com.bradetro.febboxtv.compose.model.music

import androidx.compose.runtime.Immutable

@Immutable
class MusicHomeTitleItem(
    override val type: MusicHomeType,
    override val serviceType: String,
    override val total: Int,
    override val haveMore: Boolean,
    val title: String,
    val dataType: String,
) : BaseMusicHomeItem(
    type = type,
    serviceType = serviceType,
    total = total,
    haveMore = haveMore
)
