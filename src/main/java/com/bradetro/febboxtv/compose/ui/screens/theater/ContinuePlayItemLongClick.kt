/*
 * Binds one IMDBInfo to a long-click callback, giving the card a no-argument function to call.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import com.bradetro.febboxtv.model.IMDBInfo

internal class ContinuePlayItemLongClick(
    private val itemLongClick: (IMDBInfo) -> Unit,
    private val item: IMDBInfo,
) : () -> Unit {
    override fun invoke() {
        itemLongClick(item)
    }
}
