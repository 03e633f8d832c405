/*
 * Builds the splash layout from two lambdas: splashContent makes a full-screen Surface and hands
 * it splashSurfaceContent, which draws a fixed 197 by 242 dp image and a bottom label.
 */
package com.bradetro.febboxtv.view.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.compose.ui.composables.common.ImmutableImage
import com.bradetro.febboxtv.compose.ui.composables.common.LabelText

internal object ComposableSingletonsSplashActivityKt {
    // Centered splash image with the app address shown at the bottom
    internal val splashSurfaceContent: @Composable BoxScope.() -> Unit = {
        ImmutableImage(2131689748, Modifier.size(197.dp, 242.dp).align(Alignment.Center))
        Box(Modifier.fillMaxWidth().padding(bottom = 16.dp).align(Alignment.BottomCenter)) {
            // The full-width box is padded 16 dp at the bottom and pinned to the bottom center,
            // and the label is centered inside it, so the text sits horizontally centered 16 dp
            // above the edge.
            LabelText(MyApplication.appUrl, Modifier.align(Alignment.Center))
        }
    }

    /**
     * The Surface runs its content in a BoxScope, which is what lets the align modifiers in
     * splashSurfaceContent position the image and label.
     */
    internal val splashContent: @Composable () -> Unit = {
        Surface(modifier = Modifier.fillMaxSize(), content = splashSurfaceContent)
    }
}
