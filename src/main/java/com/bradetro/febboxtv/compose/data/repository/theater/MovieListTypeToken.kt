/*
 * A Gson TypeToken whose type is MovieList, for passing to Gson calls.
 */
package com.bradetro.febboxtv.compose.data.repository.theater

import com.bradetro.febboxtv.compose.model.MovieList
import com.google.gson.reflect.TypeToken

class MovieListTypeToken : TypeToken<MovieList>()
