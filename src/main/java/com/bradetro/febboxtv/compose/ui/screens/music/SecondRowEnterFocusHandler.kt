/*
 * Moves focus to the row's first item the first time focus enters the row. Success is recorded in
 * a shared flag, which SecondRowFocusLossHandler clears.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusEnterExitScope
import androidx.compose.ui.focus.FocusRequester

internal class SecondRowEnterFocusHandler(
    private val firstItemInRowRef: FocusRequester,
    private val rowInitializedFocusState: MutableState<Boolean>
) : (FocusEnterExitScope) -> Unit {
    override fun invoke(scope: FocusEnterExitScope) {
        if (!rowInitializedFocusState.value) {
            // 使用try-catch避免立即崩溃
            try {
                // requestFocus throws IllegalStateException while the requester is not yet
                // attached through Modifier.focusRequester, for example before the first cell is
                // composed.
                firstItemInRowRef.requestFocus()
                rowInitializedFocusState.value = true
            } catch (e: IllegalStateException) {
                // 焦点请求失败，不标记为已初始化
            }
        }
    }
}
