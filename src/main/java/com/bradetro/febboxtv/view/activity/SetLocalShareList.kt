/*
 * Tags each shared file with a view type and loads the list into the fragment's adapter. It then
 * runs the fragment's post-load step.
 */
package com.bradetro.febboxtv.view.activity

import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.model.ReceiveFileResponse
import com.bradetro.febboxtv.utils.CommonUtils

suspend fun setLocalShareList(
    response: BaseResponse<ReceiveFileResponse>,
    fragment: SharedFileActivity.SharedListFragment
) {

    // Video files get view type 2, everything else view type 1
    response.data.share_list?.forEach {
        it.viewType = if (CommonUtils.isVideoFile(it.file_name)) {
            2
        } else {
            1
        }
    }

    // A null share list gives the adapter an empty list instead.
    fragment.mAdapter.setList(response.data.share_list ?: mutableListOf())
    fragment.afterLoadLocalData()
}
