/*
 * Draws the caller's content and puts a blocking dialog over it, but only after showDialog has
 * stayed true for one second. A remembered visibility flag sits between showDialog and the dialog.
 * A keyed effect drives that flag, so short loads never flash a dialog.
 */
package com.bradetro.febboxtv.compose.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.tv.material3.MaterialTheme
import kotlinx.coroutines.delay

/**
 * Wraps the material3 spinner so callers get the TV theme's primary color without passing it.
 */
@Composable
fun LoadingCircularProgressIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier,
        color = MaterialTheme.colorScheme.primary,
    )
}

@Composable
private fun LoadingDialog(onDismissRequest: () -> Unit) {
    // Back press dismisses the dialog, but clicks outside it do not.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
        )
    ) {}
}

@Composable
fun LoadingDialogContainer(
    showDialog: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // Kept across recompositions so the dialog can lag behind showDialog instead of following it
    // directly.
    val visibility = remember { mutableStateOf(false) }

    // Only show the dialog once loading has lasted a second
    LaunchedEffect(showDialog) {
        // The effect restarts whenever showDialog changes. For example, if it turns true at 0 ms
        // and false at 600 ms, the running delay is cancelled and visibility stays false.
        if (!showDialog) {
            visibility.value = false
        } else {
            delay(1000)
            visibility.value = true
        }
    }

    // Content is drawn first, and the dialog opens in its own window above it.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        content()
        if (visibility.value) {
            LoadingDialog(onDismissRequest)
        }

    }
}
