/*
 * A second entry point that passes local-load completion to the fragment.
 */
package com.bradetro.febboxtv.view.activity

suspend fun finishLocalLoadSecond(sharedListFragment: SharedFileActivity.SharedListFragment) {
    sharedListFragment.afterLoadLocalData()
}
