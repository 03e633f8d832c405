/*
 * Holds one shared composable lambda in a singleton that draws a small play icon inside a box.
 */
package com.bradetro.febboxtv.view.activity

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.ui.composables.common.ImmutableIcon

internal object ComposableSingletonsTvShowsDetailActivityKt {
    /**
     * Runs with a BoxScope receiver, so the 18 dp icon is centered by align within whichever box
     * invokes it.
     */
    internal val playIconContent: @Composable BoxScope.() -> Unit = {
        ImmutableIcon(R.drawable.ic_toggle_play, Modifier.size(18.dp).align(Alignment.Center))
    }
}
