/*
 * True only when there are no existing arguments and the fragment isn't added.
 */
package com.bradetro.febboxtv.view.fragment

object SearchResultKeywordArgs {
    fun shouldSetArguments(hadExistingArgs: Boolean, isAdded: Boolean): Boolean {
        return !hadExistingArgs && !isAdded
    }
}
