/*
 * Models a recommendation header for the music home that carries a thumb, one FileItem and a flat
 * file list beside its title and dataType.
 */
package com.bradetro.febboxtv.compose.model.music

import androidx.compose.runtime.Immutable
import com.bradetro.febboxtv.model.FileItem

/**
 * Every constructor argument is required, type included, so callers must pick the MusicHomeType
 * themselves.
 */
@Immutable
class MusicHomeRecommendTitleItem(
    override val type: MusicHomeType,
    override val serviceType: String,
    override val total: Int,
    override val haveMore: Boolean,
    val dataType: String,
    val title: String,
    val thumb: String,
    val file: FileItem,
    val fileList: List<FileItem>,
) : BaseMusicHomeItem(
    type = type,
    serviceType = serviceType,
    total = total,
    haveMore = haveMore
)
