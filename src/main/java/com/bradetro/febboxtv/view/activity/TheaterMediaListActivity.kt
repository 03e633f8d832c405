/*
 * Hosts a Compose screen that lists theater media, choosing the recommended list or the plain list
 * from the intent's recommend flag, and offers callers a start helper that builds that intent.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterMediaListScreen
import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterRecommendMediaListScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TheaterMediaListActivity : Hilt_TheaterMediaListActivity() {

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            // remember reads the extra once, so recompositions keep the same choice; a missing
            // extra counts as false.
            val recommend = remember {
                intent.getBooleanExtra("recommend", false)
            }
            if (recommend) {
                TheaterRecommendMediaListScreen()
            } else {
                TheaterMediaListScreen()
            }
        }
    }

    companion object {
        fun start(context: Context, type: String, recommend: Boolean) {
            val intent = Intent(context, TheaterMediaListActivity::class.java)
            // Both extras go in one bundle, but OnContent reads only recommend.
            intent.putExtras(bundleOf("type" to type, "recommend" to recommend))
            context.startActivity(intent)
        }
    }
}
