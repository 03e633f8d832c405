/*
 * Click handler that passes each clicked IMDBInfo, with the Context given at construction, to its
 * toMediaDetail extension.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater

import android.content.Context
import com.bradetro.febboxtv.compose.util.toMediaDetail
import com.bradetro.febboxtv.model.IMDBInfo

internal class MediaDetailClick(
    private val context: Context
) : (IMDBInfo) -> Unit {

    override fun invoke(it: IMDBInfo) {
        it.toMediaDetail(context)
    }
}
