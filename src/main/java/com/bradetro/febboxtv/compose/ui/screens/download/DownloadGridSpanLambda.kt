/*
 * Turns a per-item span function, which runs in the grid's span scope, into one that takes an
 * index. It does this by looking the item up in the list.
 */
package com.bradetro.febboxtv.compose.ui.screens.download

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.bradetro.febboxtv.model.DownloadFile

class DownloadGridSpanLambda(
    private val span: LazyGridItemSpanScope.(DownloadFile) -> GridItemSpan,
    private val items: List<DownloadFile>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = this.span(scope, items[index])
}
