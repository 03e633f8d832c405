/*
 * Maps a numeric download type to the labels of the actions offered for it. Every list ends with
 * the delete label.
 */
package com.bradetro.febboxtv.compose.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.bradetro.febboxtv.R

@Composable
fun getDownloadActions(type: Int): List<String> {
    val context = LocalContext.current
    // Keyed on type, so the labels are looked up again only when type changes. For example, 1
    // gives only delete, 2 gives downloading and delete, and 0, 3 or any other value gives waiting
    // and delete.
    return remember(type) {
        when (type) {
            1 -> listOf(
                context.getString(R.string.delete)
            )

            2 -> listOf(
                context.getString(R.string.downloading),
                context.getString(R.string.delete)
            )

            else -> listOf(
                context.getString(R.string.waiting),
                context.getString(R.string.delete)
            )
        }
    }
}
