/*
 * Passes text entered in an edit dialog to the player's subtitle search, with an empty first
 * argument.
 */
package com.bradetro.febboxtv.view.activity

import com.bradetro.febboxtv.listener.DialogAction

class VideoPlayActivityEditListener(private val activity: VideoPlayActivity) : DialogAction.EditActionListener {
    override fun onClick(text: String) {
        activity.showOpenSubtitle("", text)
    }
}
