/*
 * Declares the data calls behind a theater home screen. The suspend functions return whole lists
 * in one call: home items, a number of movie lists, and the media of one movie list. The remaining
 * members expose Paging 3 flows of PagingData for a list's details, media, genres, festivals,
 * recent and collected items, movie lists and recommendations. A type string selects what the
 * type-based pagers fetch.
 */
package com.bradetro.febboxtv.compose.data.repository.theater

import androidx.paging.PagingData

import com.bradetro.febboxtv.compose.model.BaseTheaterHomeItem
import com.bradetro.febboxtv.compose.model.MediaFestival
import com.bradetro.febboxtv.compose.model.MovieGenre
import com.bradetro.febboxtv.compose.model.MovieList
import com.bradetro.febboxtv.model.IMDBInfo

import kotlinx.coroutines.flow.Flow

interface TheaterHomeRepository {
    suspend fun getHomeData(): List<BaseTheaterHomeItem>

    suspend fun getMovieList(num: Int): List<MovieList>

    suspend fun getMovieListMediaList(movieListId: String): List<IMDBInfo>

    /**
     * The movie list is chosen by id, and sort and sortBy are passed through as plain strings.
     */
    fun getMovieListDetailPager(
        movieListId: String,
        sort: String,
        sortBy: String
    ): Flow<PagingData<IMDBInfo>>

    fun getMediaPager(type: String): Flow<PagingData<IMDBInfo>>

    fun getGenrePager(type: String): Flow<PagingData<MovieGenre>>

    fun getFestivalPager(type: String): Flow<PagingData<MediaFestival>>

    /**
     * These pagers take no arguments, so each is exposed as a property.
     */
    val recentPager: Flow<PagingData<IMDBInfo>>

    val collectPager: Flow<PagingData<IMDBInfo>>

    val movieListPager: Flow<PagingData<MovieList>>

    val collectMovieListPager: Flow<PagingData<MovieList>>

    fun getRecommendMediaPager(type: String): Flow<PagingData<IMDBInfo>>
}
