/*
 * Opens a screen listing the files behind a share link: start puts the share key, password, parent
 * id and file name into the launching intent's extras, and OnContent shows ShareLinkFilesScreen
 * inside FebBoxTheme.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.screens.search.ShareLinkFilesScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShareLinkFilesActivity : Hilt_ShareLinkFilesActivity() {
    companion object {
        /**
         * The extras are stored under the keys "shareKey", "psw", "parentId" and "filename", so
         * any code that reads them must use these exact strings.
         */
        fun start(context: Context, shareKey: String, psw: String, parentId: String, filename: String) {
            context.startActivity(
                Intent(context, ShareLinkFilesActivity::class.java).putExtras(
                    bundleOf(
                        "shareKey" to shareKey,
                        "psw" to psw,
                        "parentId" to parentId,
                        "filename" to filename
                    )
                )
            )
        }
    }

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            ShareLinkFilesScreen()
        }
    }
}
