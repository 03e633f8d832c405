/*
 * Receives the file picked in the file selection dialog and closes that dialog. It then records on
 * the item the share folder id and owner uid it was found under, and appends it to the owning
 * audio track dialog as an external track row (viewType 1). Last, it asks the owner to rebuild its
 * list so the new row appears.
 */
package com.bradetro.febboxtv.view.dialog

import com.bradetro.febboxtv.model.AudioTrackModel
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.view.page.FilesSelectFragment

class FileSelectForwarder(
    private val selector: FilesSelectDialogFragment,
    private val owner: VlcAudioTrackDialogFragment,
) : FilesSelectFragment.OnFileSelectListener {
    override fun onFileSelect(
        item: FileItem,
        parent: String,
        parentShareFid: String,
        parentShareUid: String,
    ) {
        selector.dismiss()
        item.setParentFid(parentShareFid)
        item.setParentFromUid(parentShareUid)
        owner.externalTracks.add(
            AudioTrackModel(externalAudioTrack = item, viewType = 1),
        )
        owner.rebuildDisplayTracks()
    }
}
