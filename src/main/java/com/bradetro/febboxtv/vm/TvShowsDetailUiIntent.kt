/*
 * Sealed set of user intents for a TV show detail screen: load details, load one episode page of a
 * season, or play.
 */
package com.bradetro.febboxtv.vm

sealed class TvShowsDetailUiIntent : IUiIntent {
        data class LoadDetail(val lang: String, val showLoading: Boolean) : TvShowsDetailUiIntent()
        data class LoadNextPageEpisode(val season: Int, val page: Int) : TvShowsDetailUiIntent()
        data object PlayClick : TvShowsDetailUiIntent() {
                override fun toString(): String = "PlayClick"
        }
}
