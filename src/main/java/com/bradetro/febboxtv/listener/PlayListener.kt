/*
 * Callbacks a player invokes as its playback changes state; the buffered amount is the only value
 * passed.
 */
package com.bradetro.febboxtv.listener

/**
 * What a player reports while it plays.
 */
interface PlayListener {
    fun onPositionChanged()

    fun onStart()

    fun onPlay()

    fun onPause()

    /** How much is buffered, 0 to 100. */
    fun onBuffer(percent: Float)

    fun onComplete()

    fun onError()
}
