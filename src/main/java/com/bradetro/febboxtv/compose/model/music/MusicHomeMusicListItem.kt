/*
 * Wraps a titled section of music lists whose type also defaults to NEW_ADDED.
 */
package com.bradetro.febboxtv.compose.model.music

import androidx.compose.runtime.Immutable

/**
 * Other kinds must pass type explicitly; overrides reach the base as type, serviceType, total,
 * haveMore.
 */
@Immutable
class MusicHomeMusicListItem(
    override val total: Int,
    override val haveMore: Boolean,
    override val type: MusicHomeType = MusicHomeType.NEW_ADDED,
    override val serviceType: String,
    val list: List<MusicList>,
    val title: String
) : BaseMusicHomeItem(
    type, serviceType, total, haveMore
)
