/*
 * Returns the first page of home media for "-8", empty when null.
 */
package com.bradetro.febboxtv.compose.data.repository.theater

import com.bradetro.febboxtv.model.IMDBInfo

internal suspend fun DefaultTheaterHomeRepository.fetchMovies(): List<IMDBInfo> =
    homeFileListRepository.getHomeMediaData("-8", 1, pageSize)?.list.orEmpty()
