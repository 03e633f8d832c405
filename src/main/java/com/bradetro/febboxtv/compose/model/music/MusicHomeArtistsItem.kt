/*
 * Wraps a titled list of artists as one music home section whose type defaults to ARTISTS.
 */
package com.bradetro.febboxtv.compose.model.music

import androidx.compose.runtime.Immutable

/**
 * The overrides reach BaseMusicHomeItem as type, serviceType, total, haveMore.
 */
@Immutable
class MusicHomeArtistsItem(
    override val total: Int,
    override val haveMore: Boolean,
    override val type: MusicHomeType = MusicHomeType.ARTISTS,
    override val serviceType: String,
    val list: List<MusicArtist>,
    val title: String,
) : BaseMusicHomeItem(
    type, serviceType, total, haveMore
)
