/*
 * Holds one shared composable lambda in a singleton object whose only work is to draw
 * ShareLinkFilesScreen without arguments.
 */
package com.bradetro.febboxtv.view.activity

import androidx.compose.runtime.Composable
import com.bradetro.febboxtv.compose.ui.screens.search.ShareLinkFilesScreen

internal object ComposableSingletonsShareLinkFilesActivityKt {
    internal val shareLinkFilesContent: @Composable () -> Unit = {
        ShareLinkFilesScreen()
    }
}
