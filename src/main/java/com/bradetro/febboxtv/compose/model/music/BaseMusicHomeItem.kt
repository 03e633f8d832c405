/*
 * Open base class holding a music home entry's type, service type, total count and more-available
 * flag.
 */
package com.bradetro.febboxtv.compose.model.music

import androidx.compose.runtime.Immutable

@Immutable
open class BaseMusicHomeItem(
    open val type: MusicHomeType,
    open val serviceType: String,
    open val total: Int,
    open val haveMore: Boolean
)
