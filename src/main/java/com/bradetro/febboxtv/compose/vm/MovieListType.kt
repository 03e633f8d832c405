/*
 * The two movie list kinds that the list screen can page through.
 */
package com.bradetro.febboxtv.compose.vm

enum class MovieListType {
    MY,
    COLLECT,
}
