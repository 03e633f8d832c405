/*
 * Allows a dialog commit only when the host is not destroyed.
 */
package com.bradetro.febboxtv.base

object DialogFragmentShow {
    fun canCommit(isDestroyed: Boolean): Boolean {
        return !isDestroyed
    }
}
