/*
 * Binds one IMDBInfo to a click callback so the card can call it with no arguments.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import com.bradetro.febboxtv.model.IMDBInfo

internal class ContinuePlayItemClick(
    val itemClick: (IMDBInfo) -> Unit,
    val item: IMDBInfo,
) : () -> Unit {
    override fun invoke() {
        itemClick(item)
    }
}
