package com.bradetro.febboxtv.view.activity

private suspend fun SharedFileActivity.ReceiveSharedListFragment.afterLoadLocalDataSecond() {
    // Delegates straight to afterLoadLocalData with no extra work.
    afterLoadLocalData()
}
