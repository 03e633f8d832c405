/*
 * Opens a Compose screen for a channel's shared files. start packs the avatar, channel name, time
 * and a list of SharedLink into intent extras under fixed string keys. OnContent draws the
 * composable held in articleFilesContent inside FebBoxTheme.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf

import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.model.SharedLink

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

import javax.inject.Inject

@AndroidEntryPoint
class ArticleFilesActivity @Inject constructor() : Hilt_ArticleFilesActivity() {

    companion object {
        fun start(
            context: Context,
            avatar: String,
            channelName: String,
            time: Long,
            shareLinks: ArrayList<SharedLink>
        ) {
            context.startActivity(Intent(context, ArticleFilesActivity::class.java).apply {
                // Any code that reads these extras must use the same four keys; time goes in as a
                // Long and shareLinks as the ArrayList passed in.
                putExtras(
                    bundleOf(
                        "avatar" to avatar,
                        "channelName" to channelName,
                        "time" to time,
                        "shareLinks" to shareLinks
                    )
                )
            })
        }
    }

    @Composable
    override fun OnContent() {
        // FebBoxTheme wraps the content, so colours and typography come from the theme rather than
        // from this activity.
        FebBoxTheme(content = ComposableSingletonsArticleFilesActivityKt.articleFilesContent)
    }

}
