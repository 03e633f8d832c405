/*
 * Binds each Subtitle to an item_subtitle row, showing its name, or its language when the name is
 * null.
 */
package com.bradetro.febboxtv.view.dialog

import androidx.fragment.app.Fragment
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.model.Subtitle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The subtitles of one language in the subtitle dialog; the selected one is marked. */
class SubtitleListAdapter(subtitles: MutableList<Subtitle>?, fragment: Fragment) :
    BaseQuickAdapter<Subtitle, BaseViewHolder>(R.layout.item_subtitle, subtitles) {
    override fun convert(holder: BaseViewHolder, item: Subtitle) {
        holder.setText(R.id.tv_name, item.name ?: item.language)
        // This is set on every bind, because otherwise a recycled row keeps the selected state of
        // the item it showed before.
        holder.itemView.isSelected = item.select
    }
}
