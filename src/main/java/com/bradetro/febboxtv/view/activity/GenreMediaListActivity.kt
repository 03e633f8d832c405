/*
 * Opens a themed list screen for one genre. start stores the genre string as the "genre" extra and
 * launches the activity. OnContent wraps one prebuilt composable in FebBoxTheme.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GenreMediaListActivity : Hilt_GenreMediaListActivity() {
    companion object {
        fun start(context: Context, genre: String) {
            context.startActivity(Intent(context, GenreMediaListActivity::class.java).apply {
                // The genre is the only extra passed, so the screen must read it back under the
                // key "genre".
                putExtras(bundleOf("genre" to genre))
            })
        }
    }

    @Composable
    override fun OnContent() {
        FebBoxTheme(content = ComposableSingletonsGenreMediaListActivityKt.genreMediaListContent)
    }

}
