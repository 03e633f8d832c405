/*
 * Passes its arguments unchanged to Compose's Dialog; the default DialogProperties dismiss on back
 * and on a tap outside.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A dialog window with its content in the middle of the screen; back (or a tap outside, as the
 * properties allow) calls onDismissRequest.
 */
@Composable
fun CenterDialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit
) {
    // The content is drawn in the dialog's own window, above the calling screen.
    Dialog(onDismissRequest = onDismissRequest, properties = properties, content = content)
}
