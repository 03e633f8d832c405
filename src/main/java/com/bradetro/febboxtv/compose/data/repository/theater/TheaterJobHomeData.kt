/*
 * Bundles theater home results in one value: theaterData and recommendData sections, mineMovieList
 * and collectMovieList movie lists, and separate movies and tvShows IMDBInfo lists.
 */
package com.bradetro.febboxtv.compose.data.repository.theater

import com.bradetro.febboxtv.compose.model.MovieList
import com.bradetro.febboxtv.compose.model.TheaterHomeData
import com.bradetro.febboxtv.model.IMDBInfo

data class TheaterJobHomeData(
    val theaterData: List<TheaterHomeData>,
    val recommendData: List<TheaterHomeData>,
    val mineMovieList: List<MovieList>,
    val movies: List<IMDBInfo>,
    val tvShows: List<IMDBInfo>,
    val collectMovieList: List<MovieList>,
)
