/*
 * Holds one argument-free composable lambda in a singleton object that draws ArticleFilesScreen
 * wherever screen content is expected.
 */
package com.bradetro.febboxtv.view.activity

import androidx.compose.runtime.Composable
import com.bradetro.febboxtv.compose.ui.screens.search.ArticleFilesScreen

internal object ComposableSingletonsArticleFilesActivityKt {
    internal val articleFilesContent: @Composable () -> Unit = {
        ArticleFilesScreen()
    }
}
