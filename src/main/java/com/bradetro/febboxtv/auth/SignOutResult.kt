/*
 * Result of signing out: switched to another account, or a new login is required.
 */
package com.bradetro.febboxtv.auth

sealed class SignOutResult {
    data class SwitchedAccount(val region: String?) : SignOutResult()
    data object RequiresLogin : SignOutResult()
}
