/*
 * Opens a TV download screen for one season of a title and renders its Compose content inside the
 * app theme.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TvDownloadActivity: Hilt_TvDownloadActivity() {
    companion object {
        fun start(context: Context, title: String, imdbId:String, season: Int, totalSeason:Int){
            val intent = Intent(context, TvDownloadActivity::class.java)
            // The screen must read these extras by the exact keys "imdbId", "season",
            // "totalSeason" and "title".
            intent.putExtras(bundleOf(
                "imdbId" to imdbId,
                "season" to season,
                "totalSeason" to totalSeason,
                "title" to title,
            ))
            context.startActivity(intent)
        }
    }

    @Composable
    override fun OnContent() {
        FebBoxTheme(content = ComposableSingletonsTvDownloadActivityKt.tvDownloadContent)
    }
}
