package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.screens.download.ChooseMovieDownloadFileScreen
import com.bradetro.febboxtv.model.FileItem
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

/**
 * Hosts the Compose ChooseMovieDownloadFileScreen inside a Hilt-injected dialog, wrapped in
 * FebBoxTheme, and closes the dialog when the screen calls onDismiss. Two factory methods build an
 * instance and store the title's identifiers in the fragment arguments: one also stores a file
 * list, the other a poster.
 */
@AndroidEntryPoint
class ChooseMovieDownloadFileDialog : Hilt_ChooseMovieDownloadFileDialog() {

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            ChooseMovieDownloadFileScreen(
                onDismiss = { dismissAllowingStateLoss() },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    companion object {
        /**
         * Stores the files under "files" together with "imdbId" and "parentImdbId"; no "poster"
         * key is set.
         */
        fun newInstance(files: ArrayList<FileItem>, imdbId: String, parentImdbId: String): ChooseMovieDownloadFileDialog {
            val dlg = ChooseMovieDownloadFileDialog()
            val arg = Bundle()
            arg.putParcelableArrayList("files", files)
            arg.putString("imdbId", imdbId)
            arg.putString("parentImdbId", parentImdbId)
            dlg.arguments = arg
            return dlg
        }

        /**
         * Stores no "files" entry and adds "poster" instead.
         */
        fun newInstance(imdbId: String, parentImdbId: String, poster: String): ChooseMovieDownloadFileDialog {
            val dlg = ChooseMovieDownloadFileDialog()
            val arg = Bundle()
            arg.putString("imdbId", imdbId)
            arg.putString("poster", poster)
            arg.putString("parentImdbId", parentImdbId)
            dlg.arguments = arg
            return dlg
        }
    }
}
