/*
 * Draws a fixed 130dp square card holding a plus icon. A tap runs OpenMusicListDialogAction with
 * the stored context, which may be null.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradetro.febboxtv.compose.ui.composables.CardContainer

// Trailing card of the music list row that opens the music list dialog.
internal class MusicListAddCardItem(
    private val context: Context?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modifier = Modifier.size(130.dp)
        // The remember is keyed on context, so the same action instance survives recompositions
        // until the context changes.
        CardContainer(
            modifier = modifier,
            onClick = remember(context) { OpenMusicListDialogAction(context) }
        ) {
            // A null description leaves the icon without a label for accessibility services.
            Icon(imageVector = Icons.Default.Add, contentDescription = null)
        }
    }
}
