/*
 * Binds one IMDBInfo to an onClick callback and exposes it as a no-argument function.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import com.bradetro.febboxtv.model.IMDBInfo

internal class MediaItemClick(
    val onClick: (IMDBInfo) -> Unit,
    val item: IMDBInfo,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
