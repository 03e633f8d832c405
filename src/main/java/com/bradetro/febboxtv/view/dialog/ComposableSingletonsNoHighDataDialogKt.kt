/*
 * Holds three BoxScope lambdas for the high-speed-data dialog. Each draws a bold, single-line
 * BodyText centred in the calling Box, and they differ only in which string resource they show.
 */
package com.bradetro.febboxtv.view.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText

/**
 * Content pieces of the high-speed data dialog
 */
internal object ComposableSingletonsNoHighDataDialogKt {

    /**
     * The W700 weight and one-line limit are repeated in all three lambdas, so a change to the
     * style must be made in each of them.
     */
    internal val noHighDataTitleText: @Composable BoxScope.() -> Unit = {
        BodyText(
            text = stringResource(id = R.string.no_highspeed_data),
            modifier = Modifier.align(Alignment.Center),
            fontWeight = FontWeight.W700,
            maxLines = 1
        )
    }

    /**
     * Shows the same no_bind_files string that the no-bind-file dialog uses, but in this dialog's
     * bold single-line style.
     */
    internal val noHighDataBoldText: @Composable BoxScope.() -> Unit = {
        BodyText(
            text = stringResource(id = R.string.no_bind_files),
            modifier = Modifier.align(Alignment.Center),
            fontWeight = FontWeight.W700,
            maxLines = 1
        )
    }

    /**
     * Shows the watch_again string with the same styling as the other two lambdas.
     */
    internal val noHighDataSecondaryText: @Composable BoxScope.() -> Unit = {
        BodyText(
            text = stringResource(id = R.string.watch_again),
            modifier = Modifier.align(Alignment.Center),
            fontWeight = FontWeight.W700,
            maxLines = 1
        )
    }
}
