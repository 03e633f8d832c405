/*
 * Triggers a refresh through the music home screen's shared refresh state.
 */
package com.bradetro.febboxtv

import com.bradetro.febboxtv.compose.data.refresh.MusicHomeRefreshState

suspend fun refreshMusicHome() = MusicHomeRefreshState.refresh()
