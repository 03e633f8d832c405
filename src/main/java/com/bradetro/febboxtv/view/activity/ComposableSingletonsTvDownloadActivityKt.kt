/*
 * Holds one argument-free composable lambda in a singleton object that draws TvDownloadScreen
 * wherever content is expected.
 */
package com.bradetro.febboxtv.view.activity

import androidx.compose.runtime.Composable
import com.bradetro.febboxtv.compose.ui.screens.download.TvDownloadScreen

internal object ComposableSingletonsTvDownloadActivityKt {
    internal val tvDownloadContent: @Composable () -> Unit = {
        TvDownloadScreen()
    }
}
