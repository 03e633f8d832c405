/*
 * Opens a Compose movie list screen. start stores the requested MovieListType in the intent extras
 * under "type", and OnContent renders movieListContent inside FebBoxTheme.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.vm.MovieListType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MovieListActivity : Hilt_MovieListActivity() {

    companion object {
        fun start(context: Context, type: MovieListType) {
            val intent = Intent(context, MovieListActivity::class.java)
            // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold, so
            // type must be one it can store.
            intent.putExtras(bundleOf("type" to type))
            context.startActivity(intent)
        }
    }

    @Composable
    override fun OnContent() {
        FebBoxTheme(content = ComposableSingletonsMovieListActivityKt.movieListContent)
    }
}
