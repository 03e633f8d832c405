/*
 * Models a music-home section that holds one flat list of files under a title, passing the four
 * shared fields unchanged to the base constructor.
 */
package com.bradetro.febboxtv.compose.model.music

import androidx.compose.runtime.Immutable
import com.bradetro.febboxtv.model.FileItem

/**
 * If no type is given, it reports RECENT.
 */
@Immutable
class MusicHomeNormalItem(
    override val total: Int,
    override val haveMore: Boolean,
    override val type: MusicHomeType = MusicHomeType.RECENT,
    override val serviceType: String,
    val list: List<FileItem>,
    val title: String
) : BaseMusicHomeItem(
    type = type,
    serviceType = serviceType,
    total = total,
    haveMore = haveMore
)
