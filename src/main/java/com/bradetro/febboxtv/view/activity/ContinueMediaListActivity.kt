/*
 * Hosts a Compose screen that renders a prebuilt content lambda inside FebBoxTheme. The companion
 * start launches it, putting the given type string in the intent extras under the key "type".
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContinueMediaListActivity : Hilt_ContinueMediaListActivity() {

    @Composable
    override fun OnContent() = FebBoxTheme(content = ComposableSingletonsContinueMediaListActivityKt.continueMediaListContent)

    companion object {
        fun start(context: Context, type: String) {
            context.startActivity(Intent(context, ContinueMediaListActivity::class.java).putExtras(bundleOf("type" to type)))
        }
    }
}
