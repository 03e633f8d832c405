/*
 * Holds the fixed data one article-files screen shows: channel, time and shared links.
 */
package com.bradetro.febboxtv.compose.vm

import com.bradetro.febboxtv.model.SharedLink

data class ArticleFilesUiState(
    val avatar:String,
    val channelName: String,
    val time: String,
    val list: ArrayList<SharedLink>,
){
}
