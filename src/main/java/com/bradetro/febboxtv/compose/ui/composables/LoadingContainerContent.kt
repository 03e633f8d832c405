/*
 * Fills all the space it is given and centres one body-text line holding the loading string
 * resource.
 */
package com.bradetro.febboxtv.compose.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText

@Composable
fun LoadingContainerContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The label comes from resources, so it follows the device's current language.
        BodyText(stringResource(id = R.string.loading))
    }
}
