/*
 * Holds one reusable composable lambda that lays out the download-language picker. A full-size box
 * painted with the block background colour centres a 500 dp wide inner box, and that inner box
 * hosts ChooseDownloadLanguageScreen at its top-left.
 */
package com.bradetro.febboxtv.view.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.ui.screens.download.ChooseDownloadLanguageScreen

/**
 * Content of the language selection dialog
 */
internal object ChooseDownloadLanguageContent {

    /**
     * Being a val, the lambda is created once and can be passed as dialog content wherever it is
     * needed. The outer Box fills whatever space the caller gives it.
     */
    internal val chooseDownloadLanguageLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.color_block_bg)),
            contentAlignment = Alignment.Center
        ) {
            // The fixed width keeps the picker the same size on any screen. Vertical padding of 20
            // dp leaves room above and below, with no horizontal padding.
            Box(
                modifier = Modifier
                    .width(500.dp)
                    .padding(horizontal = 0.dp, vertical = 20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                ChooseDownloadLanguageScreen()
            }
        }
    }
}
