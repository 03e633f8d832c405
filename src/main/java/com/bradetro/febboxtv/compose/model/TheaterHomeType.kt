/*
 * Lists the values a BaseTheaterHomeItem's type field can hold, from RECENT through TV_SHOWS.
 */
package com.bradetro.febboxtv.compose.model

enum class TheaterHomeType {
    RECENT,
    MOVIE_GENRE,
    MEDIA,
    FESTIVAL_AWARDS,
    LIST,
    TITLE,
    OFFLINE,
    FAVORITE,
    WATCH_AGAIN,
    MINE_MOVIE_LIST,
    COLLECT_MOVIE_LIST,
    MOVIE,
    TV_SHOWS
}
