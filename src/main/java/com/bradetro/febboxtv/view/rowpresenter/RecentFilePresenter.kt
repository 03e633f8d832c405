/*
 * Presenter that supplies RecentFileCardView instances for FileItem rows, creating each one from
 * the context held by AbstractCardPresenter.
 */
package com.bradetro.febboxtv.view.rowpresenter

import android.content.Context
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.view.rowcard.RecentFileCardView

class RecentFilePresenter(context: Context) :
    AbstractCardPresenter<RecentFileCardView, FileItem>(context) {
    override fun onCreateView(): RecentFileCardView {
        return RecentFileCardView(context)
    }

    override fun onBindViewHolder(card: FileItem?, cardView: RecentFileCardView?) {
    }
}
