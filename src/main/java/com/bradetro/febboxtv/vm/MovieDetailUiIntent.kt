/*
 * Holds one intent, LoadDetail, which carries a language and a showLoading flag.
 */
package com.bradetro.febboxtv.vm

/**
 * Intents of the movie detail view, in the form of TvShowsDetailUiIntent.
 */
sealed class MovieDetailUiIntent : IUiIntent {
    data class LoadDetail(val lang: String, val showLoading: Boolean) : MovieDetailUiIntent()
}
