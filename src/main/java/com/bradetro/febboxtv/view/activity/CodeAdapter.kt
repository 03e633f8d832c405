/*
 * Binds encoding choices to rows of item_transcode_choice, the row layout shared with
 * LanguageAdapter and SubtitleAdapter. The row text is the model's language value, and the mark
 * comes from the row view's selected state.
 */
package com.bradetro.febboxtv.view.activity

import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.model.LanguageModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The text encodings a subtitle can be re-read in; the one chosen is marked. */
class CodeAdapter : BaseQuickAdapter<LanguageModel, BaseViewHolder>(R.layout.item_transcode_choice) {
    override fun convert(holder: BaseViewHolder, item: LanguageModel) {
        holder.setText(R.id.tv_name, item.language)
        // Set on every bind, not only when true, so a recycled row drops the mark of the item it
        // showed before.
        holder.itemView.isSelected = item.isSelected
    }
}
