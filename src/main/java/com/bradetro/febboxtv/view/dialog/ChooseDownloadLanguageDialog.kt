/*
 * Shows the Compose content from chooseDownloadLanguageLambda in a dialog built on the bottom
 * full-screen base class, wrapped in FebBoxTheme so that content takes the app theme.
 */
package com.bradetro.febboxtv.view.dialog

import androidx.compose.runtime.Composable
import com.bradetro.febboxtv.base.BaseComposeBottomFullScreenDialogFragment
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.view.dialog.ChooseDownloadLanguageContent.chooseDownloadLanguageLambda

class ChooseDownloadLanguageDialog : BaseComposeBottomFullScreenDialogFragment() {

    @Composable
    override fun OnContent() {
        FebBoxTheme { chooseDownloadLanguageLambda() }
    }
}
