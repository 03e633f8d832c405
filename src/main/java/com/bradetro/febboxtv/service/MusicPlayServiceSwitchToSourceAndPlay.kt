/*
 * Points the music service at a new source and builds its first playlist, then hands off to
 * preparePlayerQueue. When the source resolves initialTrackId, the playlist is that one track at
 * page 0, and a one-item query of page 0 only sets whether more pages follow. Otherwise a page of
 * pageSize items is loaded, the position of currFid in it becomes the start index (0 if absent),
 * and the pagination state is copied from that page. Any exception empties the playlist, sets the
 * index to -1 and clears and stops the player.
 */
package com.bradetro.febboxtv.service

import android.util.Log

import com.bradetro.febboxtv.service.model.MusicSource
import com.bradetro.febboxtv.service.model.MusicSourcePage

import kotlinx.coroutines.flow.update

suspend fun MusicPlayService.switchToSourceAndPlay(
    source: MusicSource,
    page: Int,
    initialTrackId: String?,
    playWhenReady: Boolean,
    pageSize: Int,
    shuffle: Boolean,
    currFid: String?
) {
    Log.d(
        "MusicPlayService",
        "Switching to source: ${source.musicFiles}, initialPage: $page, initialTrackId: $initialTrackId, playWhenReady: $playWhenReady"
    )
    // These are reset before any loading, so the new source does not start with a load-more still
    // marked as running.
    isLoadingMoreItems = false
    currentSourcePageSize = pageSize
    try {
        currentMusicSource = source
        val initialPageData: MusicSourcePage?
        var targetIndexInPlaylist = 0

        if (initialTrackId != null) {
            val track = source.getTrackById(initialTrackId)
            if (track != null) {
                initialPageData = null
                currentPageNumber = 0
                currentPlaylist = listOf(track)
                // Only queried to learn whether further pages exist
                val page = source.getMusicPage(0, 1)
                this.currentSourceHasNextPage = page.hasNextPage
                Log.d(
                    "MusicPlayService",
                    "Loaded single track by ID: ${track.fid}. HasNextPage check: $currentSourceHasNextPage"
                )
            } else {
                Log.w(
                    "MusicPlayService",
                    "Track with ID '$initialTrackId' not found. Loading page $page as fallback."
                )
                initialPageData = source.getMusicPage(page, pageSize)
            }
        } else {
            _uiPlaybackState.update { it.copy(loading = true) }
            initialPageData = source.getMusicPage(page, pageSize)
            _uiPlaybackState.update { it.copy(loading = false) }
        }

        if (initialPageData != null) {
            currentPlaylist = initialPageData.items
            // For example, if currFid matches the fourth item the start index is 3, and if nothing
            // matches the -1 falls back to 0.
            val match = initialPageData.items.indexOfFirst { it.fid == currFid }
            targetIndexInPlaylist = if (match == -1) 0 else match
            updatePaginationStateFromSourcePage(initialPageData)
        }

        // On the single-track path this stays 0, the only entry.
        currentTrackIndex = targetIndexInPlaylist
        preparePlayerQueue(playWhenReady, initialTrackId, shuffle)
    } catch (e: Exception) {
        // The service is left with no playlist and a stopped player rather than half of the new
        // source.
        Log.e("MusicPlayService", "Error switching source: ${e.localizedMessage}", e)
        currentPlaylist = emptyList()
        currentTrackIndex = -1
        currentSourceHasNextPage = false
        player.clearMediaItems()
        player.stop()
        updateUiPlaybackState()
    }
}
