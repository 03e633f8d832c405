/*
 * Fills a LazyRow with one item per tag of a tag entry. Each item is drawn by MusicTagItemContent
 * over the same tag list.
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeTagItem

/**
 * Holds an entry typed only as BaseMusicHomeItem. It must be a MusicHomeTagItem when invoked, or
 * the cast inside fails.
 */
class MusicTagRowLambda(
    private val item: BaseMusicHomeItem,
    private val context: Context,
) : Function1<LazyListScope, Unit> {
    /**
     * The item count is read from the tag list when the row content is built. With a null key,
     * items are identified only by their position.
     */
    override fun invoke(lazyRow: LazyListScope) {
        // A new MusicTagItemContent is created for each item that is drawn. It receives the whole
        // list and indexes into it.
        with(lazyRow) {
            (item as MusicHomeTagItem).list.let { tagList ->
                items(
                    count = tagList.size,
                    key = null,
                    contentType = object : Function1<Any?, Any?> {
                        // Every tag gets a null content type, so all tags share one reuse pool, as
                        // with DefaultContentTypeLambda.
                        override fun invoke(it: Any?): Any? = null
                    },
                    itemContent = { index -> MusicTagItemContent(tagList, context).invoke(this, index) }
                )
            }
        }
    }
}
