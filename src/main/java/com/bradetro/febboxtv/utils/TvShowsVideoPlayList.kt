/*
 * Pages through one season's episodes from the API, 20 per page, and hands the caller one file per
 * episode. loadVideoList resets to page 1. loadNextVideoList advances the page first, and a failed
 * request moves it back again. The companion functions read the instance's imdbId, season, lang
 * and currPage when they build each request. Their results reach the caller only through the
 * start, success and error callbacks.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.http.ApiException
import com.bradetro.febboxtv.http.requestApi
import com.bradetro.febboxtv.http.setApi
import com.bradetro.febboxtv.model.EpisodeResponse
import com.bradetro.febboxtv.model.FileItem

import kotlinx.coroutines.CoroutineScope

class TvShowsVideoPlayList(
    private val coroutineScope: CoroutineScope,
    private val imdbId: String,
    private val season: Int,
    private val lang: String
) : VideoPlayList {
    /**
     * Holds the 1-based page that the next request will ask for. The load methods change it before
     * requesting, and onFail for the next page reads and decrements it.
     */
    private var currPage: Int = 1

    override fun loadLastVideoList(
        start: () -> Unit,
        success: (List<FileItem>) -> Unit,
        error: (String) -> Unit
    ) {

    }

    override fun loadNextVideoList(
        start: () -> Unit,
        success: (List<FileItem>) -> Unit,
        error: (String) -> Unit
    ) {
        // The page is advanced before the request and rolled back on failure, so a retry
        // after an error asks for the same page again.
        currPage++
        requestNextVideoList(this, start, success, error, coroutineScope)
    }

    override fun loadVideoList(
        start: () -> Unit,
        success: (List<FileItem>) -> Unit,
        error: (String) -> Unit
    ) {
        // Reloading from the start discards any paging progress, so a later loadNextVideoList asks
        // for page 2.
        currPage = 1
        requestVideoList(this, start, success, error, coroutineScope)
    }

    companion object {

        private fun requestVideoList(
            list: TvShowsVideoPlayList,
            start: () -> Unit,
            success: (List<FileItem>) -> Unit,
            error: (String) -> Unit,
            coroutineScope: CoroutineScope
        ) {
            coroutineScope.requestApi(EpisodeResponse::class.java) {
                // The page number is read here, when the request is built, so it reflects the
                // increment or reset the caller just made.
                setApi(callRequest(Api.getEpisodeBySeason(list.imdbId, list.season, list.currPage, 20, list.lang)))
                onStart(start)
                onSuccess {
                    deliverFirstFiles(success, it)
                }
                onFail { reportFailure(error, it) }
            }
        }

        private fun requestNextVideoList(
            list: TvShowsVideoPlayList,
            start: () -> Unit,
            success: (List<FileItem>) -> Unit,
            error: (String) -> Unit,
            coroutineScope: CoroutineScope
        ) {
            coroutineScope.requestApi(EpisodeResponse::class.java) {
                setApi(callRequest(Api.getEpisodeBySeason(list.imdbId, list.season, list.currPage, 20, list.lang)))
                onStart(start)
                onSuccess {
                    deliverNextFirstFiles(success, it)
                }
                onFail {
                    // This undoes the increment made in loadNextVideoList, so currPage again names
                    // the last page that loaded.
                    list.currPage--
                    reportNextFailure(error, it)
                }
            }
        }

        /**
         * Every episode with a non-empty file_list contributes only its first file. Before that,
         * each file in the list is stamped with the episode's imdb_id. Episodes with null or empty
         * lists are skipped, and a null episode_list delivers an empty list to success.
         */
        private fun deliverFirstFiles(
            success: (List<FileItem>) -> Unit,
            it: EpisodeResponse
        ) {
            val files = arrayListOf<FileItem>()
            if (it.episode_list != null) {
                for (item in it.episode_list) {
                    if (!item.file_list.isNullOrEmpty()) {
                        item.file_list?.onEach { fileItem ->
                            fileItem.bind_imdb_id = item.imdb_id
                        }
                        files.add(item.file_list!!.first())
                    }
                }
            }
            success.invoke(files)
        }

        /**
         * Follows the same steps as deliverFirstFiles for a next-page result, so both paths
         * deliver lists of the same shape.
         */
        private fun deliverNextFirstFiles(
            success: (List<FileItem>) -> Unit,
            it: EpisodeResponse
        ) {
            val files = arrayListOf<FileItem>()
            if (it.episode_list != null) {
                for (item in it.episode_list) {
                    if (!item.file_list.isNullOrEmpty()) {
                        item.file_list?.onEach { fileItem ->
                            fileItem.bind_imdb_id = item.imdb_id
                        }
                        files.add(item.file_list!!.first())
                    }
                }
            }
            success.invoke(files)
        }


        private fun reportNextFailure(error: (String) -> Unit, end: ApiException) {
            // A missing exception message reaches the caller as an empty string rather than null.
            error.invoke(end.message ?: "")
        }

        private fun reportFailure(error: (String) -> Unit, end: ApiException) {
            error.invoke(end.message ?: "")
        }

    }
}
