/*
 * Clears the shared row flag whenever the row reports it is not focused, so the next entry
 * redirects focus to the first item again.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class FirstRowFocusLossHandler(
    private val rowInitializedFocusState: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (!focusState.isFocused) {
            rowInitializedFocusState.value = false
        }
    }
}
