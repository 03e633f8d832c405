/*
 * Hosts the download screen as the Compose content of a fragment, wrapped in the app theme.
 */
package com.bradetro.febboxtv.view.page.download

import androidx.compose.runtime.Composable
import com.bradetro.febboxtv.base.BaseComposeFragment
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.screens.download.DownloadScreen

class DownloadFragment : BaseComposeFragment() {
    @Composable
    override fun OnContent() {
        FebBoxTheme {
            DownloadScreen()
        }
    }
}
