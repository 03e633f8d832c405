/*
 * Overrides a single factory method, so every player this manager creates and drives is a
 * CustomIjkExo2MediaPlayer built on the given context. The rest of the lifecycle is the base
 * manager's.
 */
package com.bradetro.febboxtv.view.player

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer

/**
 * The EXO engine: GSY's Exo manager playing through CustomIjkExo2MediaPlayer, which pins HLS
 * qualities and lists the audio track groups.
 */
@OptIn(UnstableApi::class)
class CustomExoPlayerManager : Exo2PlayerManager() {
    override fun createMediaPlayer(context: Context): IjkExo2MediaPlayer {
        return CustomIjkExo2MediaPlayer(context)
    }
}
