/*
 * A music home section of discovery entries whose type defaults to DISCOVERY.
 */
package com.bradetro.febboxtv.compose.model.music

import androidx.compose.runtime.Immutable

/**
 * Unlike its sibling sections this is a data class, so it has value equality and copy.
 */
@Immutable
data class MusicHomeDiscoveryItem(
    override val total: Int,
    override val haveMore: Boolean,
    override val type: MusicHomeType = MusicHomeType.DISCOVERY,
    override val serviceType: String,
    val list: List<MusicDiscoveryData>
) : BaseMusicHomeItem(
    type, serviceType, total, haveMore
)
