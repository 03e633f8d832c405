/*
 * Opens the screen for one movie list. The static start method puts the caller's id into the
 * launch intent's extras under the key "id". OnContent draws MovieListDetailScreen inside the app
 * theme.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.screens.theater.MovieListDetailScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MovieListDetailActivity : Hilt_MovieListDetailActivity() {
    companion object {
        /**
         * Pass the id only through this method, because the screen itself gets no arguments.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, MovieListDetailActivity::class.java)
            val bundle = bundleOf("id" to id)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            // No id is passed to the screen here, so the extras set in start are the only place
            // this activity keeps it.
            MovieListDetailScreen()
        }
    }
}
