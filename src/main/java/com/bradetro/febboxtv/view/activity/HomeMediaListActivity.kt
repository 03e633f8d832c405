/*
 * Opens a themed media list chosen by fid. start launches the activity with fid as its only extra,
 * and OnContent shows one fixed composable inside FebBoxTheme.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeMediaListActivity : Hilt_HomeMediaListActivity() {
    companion object {
        fun start(context: Context, fid: String) {
            context.startActivity(Intent(context, HomeMediaListActivity::class.java).apply {
                // The key "fid" must match the one the screen reads back, or the screen will not
                // find the value.
                putExtras(bundleOf("fid" to fid))
            })
        }
    }

    @Composable
    override fun OnContent() {
        FebBoxTheme(content = ComposableSingletonsHomeMediaListActivityKt.homeMediaListContent)
    }

}
