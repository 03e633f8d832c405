/*
 * Passes a bound music service to the view model; null does nothing.
 */
package com.bradetro.febboxtv

import com.bradetro.febboxtv.compose.vm.MusicNowViewModel
import com.bradetro.febboxtv.service.MusicPlayService

suspend fun attachMusicService(
    boundService: MusicPlayService?,
    model: MusicNowViewModel,
) {
    boundService?.let { model.setService(it) }
}
