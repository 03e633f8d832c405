/*
 * Models a music-home section whose files arrive grouped as a list of inner lists, with the shared
 * paging fields passed up to the base constructor.
 */
package com.bradetro.febboxtv.compose.model.music

import androidx.compose.runtime.Immutable
import com.bradetro.febboxtv.model.FileItem

/**
 * If no type is passed, it is NEW_ADDED.
 */
@Immutable
class MusicHomeNewAddedItem(
    override val total: Int,
    override val haveMore: Boolean,
    override val type: MusicHomeType = MusicHomeType.NEW_ADDED,
    override val serviceType: String,
    val list: List<List<FileItem>>,
    val title: String
) : BaseMusicHomeItem(
    type = type,
    serviceType = serviceType,
    total = total,
    haveMore = haveMore
)
