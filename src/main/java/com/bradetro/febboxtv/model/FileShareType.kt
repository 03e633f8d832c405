package com.bradetro.febboxtv.model

/**
 * 共享
 */
enum class FileShareType {
    /** 分享给我的 */
    SHARED,
    /** 与我共享 */
    COLLABORATE,
    /** 与我共享（无权访问） */
    COLLABORATE_NO_PERMISSION,
    /**
     * EMPTY has no comment and is distinct from the three sharing kinds.
     */
    EMPTY
}
