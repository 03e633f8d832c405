/*
 * Stores one composable that shows the default error view with the text "Error" and a retry action
 * that does nothing.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDefaultContent {
    val errorContent: @Composable () -> Unit = {
        DefaultErrorContent({}, "Error")
    }
}
