/*
 * Hands completion of a local data load back to the fragment.
 */
package com.bradetro.febboxtv.view.activity

suspend fun finishLocalLoad(sharedListFragment: SharedFileActivity.SharedListFragment) {
    sharedListFragment.afterLoadLocalData()
}
