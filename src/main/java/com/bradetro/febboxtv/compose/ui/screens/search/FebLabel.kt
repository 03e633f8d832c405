/*
 * Renders the bold "All FEB" heading as body text, and can only be called inside a lazy grid item.
 */
package com.bradetro.febboxtv.compose.ui.screens.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText

@Composable
fun LazyGridItemScope.renderAllFebLabel() {
    BodyText("All FEB", fontWeight = FontWeight.Bold)
}
