package com.bradetro.febboxtv.view.player

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer

/**
 * The app's base of the Exo engine: GSY's ijk contract over media3's ExoPlayer, whose player and
 * analytics events subclasses override.
 */
@OptIn(UnstableApi::class)
open class MyIjkExo2MediaPlayer(context: Context) : IjkExo2MediaPlayer(context)
