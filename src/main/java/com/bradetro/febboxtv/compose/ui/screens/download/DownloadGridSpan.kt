/*
 * Adapts a span lambda written against a single DownloadFile into the span function of a lazy
 * grid, which takes a scope and a position.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.bradetro.febboxtv.model.DownloadFile

class DownloadGridSpan(
    private val span: LazyGridItemSpanScope.(DownloadFile) -> GridItemSpan,
    private val items: List<DownloadFile>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, position: Int): GridItemSpan {
        // run makes the grid's span scope the receiver, so the extension lambda span can be called
        // on the item at that position.
        return scope.run { span(items[position]) }
    }
}
