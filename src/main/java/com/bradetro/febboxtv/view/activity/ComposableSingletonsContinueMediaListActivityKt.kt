/*
 * Holds one capture-free composable lambda in a singleton; invoking it inside a composition draws
 * ContinueMediaListScreen with no arguments.
 */
package com.bradetro.febboxtv.view.activity

import androidx.compose.runtime.Composable
import com.bradetro.febboxtv.compose.ui.screens.theater.ContinueMediaListScreen

internal object ComposableSingletonsContinueMediaListActivityKt {
    internal val continueMediaListContent: @Composable () -> Unit = {
        ContinueMediaListScreen()
    }
}
