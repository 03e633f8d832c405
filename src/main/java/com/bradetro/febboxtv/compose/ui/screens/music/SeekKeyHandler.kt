/*
 * Turns D-pad left and right presses into slider seeks. Each key-down moves the shared slider
 * position by a fixed step, clamps it to 0..max and writes it back. It then passes the new
 * position to the callback as a truncated Long.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * 进度条左右键跳转的键盘事件处理
 * [seekStep]:左右键的步进值
 * [max]:最大值
 * [onSeek]:跳转到的回调
 * [sliderPosition]:当前位置
 */
class SeekKeyHandler(
    private val seekStep: Long,
    private val max: Long,
    private val onSeek: (Long) -> Unit,
    private val sliderPosition: MutableFloatState
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        if (keyEvent.type == KeyEventType.KeyDown) {
            when (keyEvent.key) {
                Key.DirectionLeft -> {
                    // Example: position 3000 with step 5000 gives -2000, which is clamped to 0, so
                    // onSeek(0) is called.
                    val newPosition = (sliderPosition.floatValue - seekStep).coerceIn(0f, max.toFloat())
                    sliderPosition.floatValue = newPosition
                    onSeek(newPosition.toLong())
                    return true
                }
                Key.DirectionRight -> {
                    val newPosition = (sliderPosition.floatValue + seekStep).coerceIn(0f, max.toFloat())
                    sliderPosition.floatValue = newPosition
                    onSeek(newPosition.toLong())
                    return true
                }
            }
        }
        // Key-up events and all other keys return false, so they stay available to other handlers.
        return false
    }
}
