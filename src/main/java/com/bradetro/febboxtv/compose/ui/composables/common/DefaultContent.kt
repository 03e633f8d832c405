/*
 * Paging lists pick one of these composables for each load state. The footer and refresh variants
 * only forward to the Default functions, some with their arguments in a different order. Every
 * button goes through DefaultActionBtn, so all retry actions share one focus frame for D-pad use.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The stock contents the paging lists show for their load states: empty, first-load error with
 * retry, a spinner and an error with retry under the items, and the end-of-list marker.
 */
@Composable
fun DefaultEmptyContent() {
    StateMessage("No content")
}

@Composable
fun DefaultErrorContent(retry: () -> Unit, message: String) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty message falls back to the stock text, so the error line is never blank.
        Text(text = message.ifEmpty { "Load failed" }, textAlign = TextAlign.Center)
        DefaultActionBtn(text = "Retry", onClick = retry, modifier = Modifier.width(300.dp))
    }
}

@Composable
fun DefaultRefreshErrorContent(message: String, onRetry: () -> Unit) {
    // The parameter order differs from DefaultErrorContent, which takes retry first.
    DefaultErrorContent(onRetry, message)
}

@Composable
fun DefaultLoadMoreErrorContent(message: String, retry: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().padding(10.dp), contentAlignment = Alignment.Center) {
        // The message itself is the button's label, so pressing the error text retries.
        DefaultActionBtn(text = message, onClick = retry)
    }
}

@Composable
fun LoadMoreErrorFooter(message: String, onRetry: () -> Unit) {
    DefaultLoadMoreErrorContent(message, onRetry)
}

@Composable
fun DefaultLoadingMoreContent() {
    Box(modifier = Modifier.fillMaxWidth().height(60.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(30.dp), strokeWidth = 3.dp)
    }
}

@Composable
fun LoadMoreFooter() {
    DefaultLoadingMoreContent()
}

@Composable
fun DefaultNoMoreContent() {
    StateMessage("No more")
}

@Composable
fun EndOfListFooter() {
    DefaultNoMoreContent()
}

/**
 * A button with one line of text; on a TV it takes the D-pad focus like any clickable. Focused, a
 * white frame stands around it, a little apart, as the app's focus frame stands around its views.
 */
@Composable
fun DefaultActionBtn(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Remembered so the same source, and with it the focus state, survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Reading this state recomposes the button whenever it gains or loses focus.
    val frame = if (interactionSource.collectIsFocusedAsState().value) Color.White else Color.Transparent
    // The border is always 3 dp and transparent when unfocused, so gaining focus never changes the
    // button's size. The padding after the border leaves 5 dp between the frame and the button.
    // RoundedCornerShape(50) means fully rounded ends.
    Button(onClick = onClick, modifier = modifier.border(3.dp, frame, RoundedCornerShape(50)).padding(5.dp), interactionSource = interactionSource) {
        Text(text = text, maxLines = 1)
    }
}

@Composable
private fun StateMessage(text: String) {
    // Shared by the empty and end-of-list states, so both look the same.
    Box(modifier = Modifier.fillMaxWidth().padding(20.dp), contentAlignment = Alignment.Center) {
        Text(text = text, textAlign = TextAlign.Center)
    }
}
