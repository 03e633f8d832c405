/*
 * Shows article search for a keyword. The static start method stores the keyword in the launch
 * intent's extras. OnContent renders SearchArticleScreen inside the app theme.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.screens.search.SearchArticleScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchArticleActivity : Hilt_SearchArticleActivity() {
    companion object {
        /**
         * Uses the same "keyword" extra key as SearchActivity.start, so both search screens are
         * launched the same way.
         */
        fun start(context: Context, keyword: String) {
            val intent = Intent(context, SearchArticleActivity::class.java)
            intent.putExtras(bundleOf("keyword" to keyword))
            context.startActivity(intent)
        }
    }

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            SearchArticleScreen()
        }
    }
}
