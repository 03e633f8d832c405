/*
 * Makes focus entering the row run SecondRowEnterFocusHandler with the same requester and flag.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class SecondRowFocusProperties(
    private val firstItemInRowRef: FocusRequester,
    private val rowInitializedFocusState: MutableState<Boolean>
) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        // Each call builds a new handler, but the flag it reads lives in the shared MutableState.
        properties.onEnter = SecondRowEnterFocusHandler(firstItemInRowRef, rowInitializedFocusState)
    }
}
