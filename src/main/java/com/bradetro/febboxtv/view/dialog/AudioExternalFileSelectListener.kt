/*
 * Handles a file picked for an external audio track. It closes the picker and copies the share fid
 * and uid onto the item. It then wraps the item in a view type 1 row, appends the row to the
 * owner's list and scrolls to it. Last, it asks the owner to fetch the audio URL for that row's
 * index.
 */
package com.bradetro.febboxtv.view.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import com.bradetro.febboxtv.model.AudioTrackModel
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.view.page.FilesSelectFragment

class AudioExternalFileSelectListener(
    private val fragment: FilesSelectDialogFragment,
    private val owner: AudioTracksDialogFragment
) : FilesSelectFragment.OnFileSelectListener {
    override fun onFileSelect(item: FileItem, parent: String, parentShareFid: String, parentShareUid: String) {
        fragment.dismiss()
        item.parentFid = parentShareFid
        item.parentFromUid = parentShareUid
        val model = AudioTrackModel()
        model.externalAudioTrack =  item
        // view type 1 marks an external audio track entry
        model.viewType = 1
        owner.adapter.addData(model)
        val recyclerView = owner.binding.recyclerView
        (recyclerView.layoutManager as LinearLayoutManager).also {
            it.stackFromEnd = true
            // This runs after addData, so size minus one is the index of the newly added row.
            it.scrollToPositionWithOffset(owner.adapter.data.size - 1, Int.MIN_VALUE)
        }
        owner.getAudioUrl(item, owner.adapter.data.size - 1, parentShareFid, parentShareUid)
    }
}
