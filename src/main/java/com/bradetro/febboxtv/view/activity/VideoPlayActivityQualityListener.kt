/*
 * Forwards quality dialog events to the player: a chosen URL triggers a quality switch, and the
 * original option sets showOrgQuality.
 */
package com.bradetro.febboxtv.view.activity

import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.view.dialog.VideoQualityDialogFragment

class VideoPlayActivityQualityListener(private val activity: VideoPlayActivity) :
    VideoQualityDialogFragment.QualitySelectListener {
    override fun onSelect(downloadUrl: DownloadUrl) {
        activity.applyQualitySwitch(downloadUrl)
    }

    override fun onShowOrg() {
        activity.showOrgQuality = true
    }
}
