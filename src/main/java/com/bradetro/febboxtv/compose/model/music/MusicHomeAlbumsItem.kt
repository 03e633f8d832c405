/*
 * Wraps a titled list of albums as one music home section whose type defaults to NEW_ADDED.
 */
package com.bradetro.febboxtv.compose.model.music

import androidx.compose.runtime.Immutable

/**
 * The overrides reach BaseMusicHomeItem as type, serviceType, total, haveMore.
 */
@Immutable
class MusicHomeAlbumsItem(
    override val total: Int,
    override val haveMore: Boolean,
    override val type: MusicHomeType = MusicHomeType.NEW_ADDED,
    override val serviceType: String,
    val list: List<MusicAlbum>,
    val title: String
) : BaseMusicHomeItem(
    type, serviceType, total, haveMore
)
