package com.bradetro.febboxtv.model

/**
 * NONE marks an unknown mode, separate from the four real play orders.
 */
enum class AudioPlayMode{
    /**
     *列表循环
     */
    LIST_LOOP,
    /**
     *单曲循环
     */
    SINGLE_LOOP,
    /**
     *随机播放
     */
    RANDOM_PLAY,
    /**
     *列表单次
     */
    LIST_ONCE,
    /**
     *未知模式
     */
    NONE,
}
