/*
 * Fills the adapter from the response's share list, then runs the local-data follow-up.
 */
package com.bradetro.febboxtv.view.activity

import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.model.ReceiveFileResponse

internal suspend fun SharedFileActivity.ReceiveSharedListFragment.setShareList(it: BaseResponse<ReceiveFileResponse>) {
    val shareList = it.data.share_list
    // A null share list clears the adapter instead of failing.
    mAdapter.setList(shareList ?: arrayListOf())

    afterLoadLocalData()
}
