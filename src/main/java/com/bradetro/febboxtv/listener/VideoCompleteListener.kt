/*
 * Declares four callbacks, for replaying, playing the next episode, closing the player and
 * auto-playing the next episode, that an implementing class supplies.
 */
package com.bradetro.febboxtv.listener

interface VideoCompleteListener {
    /**
     * 重新播放
     */
    fun replay()

    /**
     * 播放下一集
     */
    fun next()

    /**
     * 关闭播放器
     */
    fun close()

    /**
     * 自动播放下一集
     */
    fun autoNext()
}
