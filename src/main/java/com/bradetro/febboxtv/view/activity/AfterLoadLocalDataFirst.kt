/*
 * Delegates to afterLoadLocalData for the shared-list fragment, adding no steps.
 */
package com.bradetro.febboxtv.view.activity

internal suspend fun SharedFileActivity.ReceiveSharedListFragment.afterLoadLocalDataFirst() {
    afterLoadLocalData()
}
