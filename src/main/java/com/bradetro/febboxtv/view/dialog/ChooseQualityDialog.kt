/*
 * Shows the ChooseQuality composable inside the app theme and closes itself when that content
 * calls its dismiss callback. newInstance packs the file item, share fid, sender uid and both imdb
 * ids into the arguments bundle under fixed string keys. Nothing in this class reads them back, so
 * any reader must use the same keys. Hilt_ChooseQualityDialog is the base class that
 * @AndroidEntryPoint requires.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.screens.download.ChooseQuality
import com.bradetro.febboxtv.model.FileItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChooseQualityDialog : Hilt_ChooseQualityDialog() {

    companion object {
        fun newInstance(
            fileItem: FileItem,
            shareFid: String,
            fromUid: String,
            imdbId: String,
            parentImdbId: String,
        ): ChooseQualityDialog {
            return ChooseQualityDialog().apply {
                // Values go into the arguments Bundle, so they survive the fragment being
                // recreated; fileItem must be Parcelable for putParcelable.
                arguments = Bundle().apply {
                    putParcelable("fileItem", fileItem)
                    putString("shareFid", shareFid)
                    putString("fromUid", fromUid)
                    putString("imdbId", imdbId)
                    putString("parentImdbId", parentImdbId)
                }
            }
        }
    }

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            ChooseQuality(
                {
                    // Allowing state loss keeps the close callback from failing if it fires after
                    // the host has saved state.
                    this@ChooseQualityDialog.dismissAllowingStateLoss()
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
