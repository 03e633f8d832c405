/*
 * Stores composables that each draw DownloadStatus for one status value, always with the same two
 * long arguments, plus a column that wraps each one in its own card. The status lambdas have
 * BoxScope receivers because their modifier calls align. The calls in the column show that
 * CardContainer's content block supplies that BoxScope receiver.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradetro.febboxtv.compose.ui.composables.CardContainer

internal object ComposableSingletonsDownloadBtn {
    /**
     * Only the first argument differs between these lambdas. Their 25 dp size is half of the 50 dp
     * card that the column places each one in.
     */
    val downloadStatus6: @Composable BoxScope.() -> Unit = {
        DownloadStatus(6, 100L, 300L, Modifier.size(25.dp).align(Alignment.Center))
    }
    val downloadStatus5: @Composable BoxScope.() -> Unit = {
        DownloadStatus(5, 100L, 300L, Modifier.size(25.dp).align(Alignment.Center))
    }
    val downloadStatus1: @Composable BoxScope.() -> Unit = {
        DownloadStatus(1, 100L, 300L, Modifier.size(25.dp).align(Alignment.Center))
    }
    val downloadStatus2: @Composable BoxScope.() -> Unit = {
        DownloadStatus(2, 100L, 300L, Modifier.size(25.dp).align(Alignment.Center))
    }
    val downloadStatus8: @Composable BoxScope.() -> Unit = {
        DownloadStatus(8, 100L, 300L, Modifier.size(25.dp).align(Alignment.Center))
    }

    // One card per status value, stacked with spacing between them
    val downloadStatusColumn: @Composable () -> Unit = {
        Column {
            // The cards run 6, 5, 1, 2, 8 from top to bottom, so adding a status means adding both
            // a lambda and a card here.
            CardContainer(Modifier.size(50.dp)) { downloadStatus6() }
            Spacer(Modifier.height(20.dp))
            CardContainer(Modifier.size(50.dp)) { downloadStatus5() }
            Spacer(Modifier.height(20.dp))
            CardContainer(Modifier.size(50.dp)) { downloadStatus1() }
            Spacer(Modifier.height(20.dp))
            CardContainer(Modifier.size(50.dp)) { downloadStatus2() }
            Spacer(Modifier.height(20.dp))
            CardContainer(Modifier.size(50.dp)) { downloadStatus8() }
        }
    }
}
