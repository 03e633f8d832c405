package com.bradetro.febboxtv.compose.model.music

import androidx.compose.runtime.Immutable

@Immutable
open class BaseMusicHomeItem(
    val type: MusicHomeType,
    val serviceType: String,
    val total: Int,
    val haveMore: Boolean
)
