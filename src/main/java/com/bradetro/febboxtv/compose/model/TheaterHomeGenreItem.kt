/*
 * Describes a home row of MovieGenre entries. The type defaults to MOVIE_GENRE, and total,
 * haveMore and serviceType are passed up to BaseTheaterHomeItem.
 */
package com.bradetro.febboxtv.compose.model

import androidx.compose.runtime.Immutable

@Immutable
class TheaterHomeGenreItem(
    override val type: TheaterHomeType = TheaterHomeType.MOVIE_GENRE,
    override val total: Int,
    override val haveMore: Boolean,
    override val serviceType: String,
    val list: List<MovieGenre>
): BaseTheaterHomeItem(type, total, haveMore, serviceType)
