/*
 * Holds one shared composable lambda in a singleton object whose only work is to draw
 * FestivalMediaListScreen without arguments.
 */
package com.bradetro.febboxtv.view.activity

import androidx.compose.runtime.Composable
import com.bradetro.febboxtv.compose.ui.screens.theater.FestivalMediaListScreen

internal object ComposableSingletonsFestivalMediaListActivityKt {
    internal val festivalMediaListContent: @Composable () -> Unit = {
        FestivalMediaListScreen()
    }
}
