/*
 * Shows one row per cue of a parsed subtitle, using the shared choice row layout.
 */
package com.bradetro.febboxtv.view.activity

import com.avery.subtitle.model.Subtitle
import com.bradetro.febboxtv.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Preview of a re-encoded subtitle: each cue's times and text. */
class SubtitleAdapter : BaseQuickAdapter<Subtitle, BaseViewHolder>(R.layout.item_transcode_choice) {
    override fun convert(holder: BaseViewHolder, item: Subtitle) {
        // Prints start and end in their string form joined by an arrow, with the cue text on the
        // next line; a null content leaves that line empty.
        holder.setText(R.id.tv_name, "${item.start} --> ${item.end}\n${item.content.orEmpty()}")
    }
}
