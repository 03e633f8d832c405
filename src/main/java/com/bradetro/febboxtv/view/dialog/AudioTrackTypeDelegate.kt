/*
 * Gives each row the type stored in its model's viewType, so external tracks (type 1) can use
 * their own layout.
 */
package com.bradetro.febboxtv.view.dialog

import com.bradetro.febboxtv.model.AudioTrackModel
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

class AudioTrackTypeDelegate : BaseMultiTypeDelegate<AudioTrackModel>() {
    override fun getItemType(data: List<AudioTrackModel>, position: Int): Int {
        return data[position].viewType
    }
}
