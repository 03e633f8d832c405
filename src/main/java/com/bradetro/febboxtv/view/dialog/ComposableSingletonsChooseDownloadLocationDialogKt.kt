/*
 * Holds prebuilt composable lambdas for the download-location dialog. Two have a BoxScope receiver
 * and draw centred text; two have a LazyItemScope receiver and emit a 30 dp spacer. Because of
 * these receiver types, the first pair can only run inside a Box and the second pair only as lazy
 * list items.
 */
package com.bradetro.febboxtv.view.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text

import com.bradetro.febboxtv.R

/**
 * Content pieces of the download location selection dialog
 */
internal object ComposableSingletonsChooseDownloadLocationDialogKt {

    /**
     * Modifier.align comes from the BoxScope receiver, so this lambda must run as the content of a
     * Box.
     */
    internal val locationTitleText: @Composable BoxScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.having_choose_download_location),
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(R.color.text_white)
        )
    }

    /**
     * Gives the same 30 dp gap as footerSpacerItem; because they are separate values, either gap
     * can be changed alone.
     */
    internal val contentSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(30.dp))
    }

    /**
     * Shows the no_bind_files string in the primary colour rather than the white used by the
     * title.
     */
    internal val locationCardText: @Composable BoxScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.no_bind_files),
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(R.color.color_primary)
        )
    }

    internal val footerSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(30.dp))
    }
}
