/*
 * Models a music-home recommendation section that keeps one FileItem apart from a nested list of
 * file groups, passing the paging fields to the base.
 */
package com.bradetro.febboxtv.compose.model.music

import androidx.compose.runtime.Immutable
import com.bradetro.febboxtv.model.FileItem

/**
 * Type falls back to RECENT when the caller leaves it out.
 */
@Immutable
class MusicHomeRecommendItem(
    override val total: Int,
    override val haveMore: Boolean,
    override val type: MusicHomeType = MusicHomeType.RECENT,
    override val serviceType: String,
    val title: String,
    val file: FileItem,
    val list: List<List<FileItem>>
) : BaseMusicHomeItem(
    type = type,
    serviceType = serviceType,
    total = total,
    haveMore = haveMore
)
