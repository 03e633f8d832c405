/*
 * Holds one capture-free composable lambda in a singleton; invoking it in a composition draws
 * SearchArticleScreen with no arguments.
 */
package com.bradetro.febboxtv.view.activity

import androidx.compose.runtime.Composable
import com.bradetro.febboxtv.compose.ui.screens.search.SearchArticleScreen

internal object ComposableSingletonsSearchArticleActivityKt {
    internal val searchArticleContent: @Composable () -> Unit = {
        SearchArticleScreen()
    }
}
