/*
 * Card view for FileItem rows, built on the recent-file card layout through BaseVideoCardView.
 */
package com.bradetro.febboxtv.view.rowcard

import android.content.Context
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.model.FileItem

class RecentFileCardView(context: Context) : BaseVideoCardView<FileItem>(context) {
    override fun getLayoutId(): Int = R.layout.recent_file_cardview_layout

    override fun updateUI(item: FileItem) {
    }
}
