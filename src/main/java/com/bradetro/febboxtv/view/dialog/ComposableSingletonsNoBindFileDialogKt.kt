/*
 * Holds a single composable lambda that centres the no-bind-files message inside the Box that
 * calls it, using the shared BodyText style.
 */
package com.bradetro.febboxtv.view.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText

/**
 * Content of the dialog shown when there is no bound file
 */
internal object ComposableSingletonsNoBindFileDialogKt {

    /**
     * Needs a BoxScope receiver because Modifier.align is only available there.
     */
    internal val noBindFileText: @Composable BoxScope.() -> Unit = {
        BodyText(
            text = stringResource(id = R.string.no_bind_files),
            modifier = Modifier.align(Alignment.Center),
        )
    }
}
