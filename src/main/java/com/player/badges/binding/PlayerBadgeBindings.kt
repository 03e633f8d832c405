/*
 * Extension functions on ComposeView show a badge by composing content inside the dark badge
 * palette and making the view visible, or hide it by disposing the composition and setting GONE;
 * null content takes the hiding path.
 */
package com.player.badges.binding

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.player.badges.theme.BadgePalettes
import com.player.badges.theme.ProvideBadgePalette

fun ComposeView.bindBadge(content: @Composable () -> Unit) {
    // The composition is released when the view tree's lifecycle owner is destroyed, rather than
    // when the view detaches.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    visibility = View.VISIBLE
    setContent {
        ProvideBadgePalette(BadgePalettes.Dark, content)
    }
}

fun ComposeView.bindBadgeOrClear(content: (@Composable () -> Unit)?) {
    if (content == null) {
        clearBadge()
    } else {
        bindBadge(content)
    }
}

fun ComposeView.clearBadge() {
    disposeComposition()
    visibility = View.GONE
}
