/*
 * Describes a home row of MovieList entries with a title. Type has no default, so the caller
 * chooses which TheaterHomeType the row reports.
 */
package com.bradetro.febboxtv.compose.model

import androidx.compose.runtime.Immutable

@Immutable
class TheaterMovieListItem(
    override val type: TheaterHomeType,
    override val total: Int,
    override val haveMore: Boolean,
    override val serviceType: String,
    val list: List<MovieList>,
    val title: String
): BaseTheaterHomeItem(type, total, haveMore, serviceType)
