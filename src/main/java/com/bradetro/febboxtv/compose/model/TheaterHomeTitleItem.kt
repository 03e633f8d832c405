/*
 * Describes a home row that carries only a title. Type has no default, so each caller chooses
 * which TheaterHomeType the row reports.
 */
package com.bradetro.febboxtv.compose.model

import androidx.compose.runtime.Immutable

@Immutable
class TheaterHomeTitleItem(
    override val type: TheaterHomeType,
    override val total: Int,
    override val haveMore: Boolean,
    override val serviceType: String,
    val title: String
): BaseTheaterHomeItem(type, total, haveMore, serviceType)
