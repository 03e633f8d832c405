/*
 * On invoke, finds the Activity behind the context and shows MusicRecentDialogFragment for the
 * item's service type, tagged "MusicRecentDialogFragment".
 */
package com.bradetro.febboxtv.compose.ui.screens.music

import android.content.Context
import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeRecentItem
import com.bradetro.febboxtv.utils.getActivity

internal class RecentDialogOpener(
    private val context: Context,
    private val item: BaseMusicHomeItem
) : () -> Unit {
    override fun invoke() {
        val activity = context.getActivity()
        // With no activity or fragment manager nothing happens, and the cast below is never
        // reached.
        activity?.supportFragmentManager?.let { fm ->
            val serviceType = (item as MusicHomeRecentItem).serviceType
            MusicRecentDialogFragment.newInstance(serviceType)
                .show(fm, "MusicRecentDialogFragment")
        }
    }
}
