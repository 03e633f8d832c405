/*
 * Binds each language string, as given, to the tv_name text of an item_subtitle_language row. A
 * null list starts the adapter empty.
 */
package com.bradetro.febboxtv.view.dialog

import com.bradetro.febboxtv.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The languages of the file's subtitles, one row each, in the subtitle dialog. */
class SubtitleLanguageAdapter(languages: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_subtitle_language, languages) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
    }
}
