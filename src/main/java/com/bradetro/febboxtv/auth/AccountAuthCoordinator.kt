/*
 * Signs out either the current stored account or every stored account, clearing per-account v2
 * session keys along with the stored user records. A single sign-out switches to another stored
 * account when one remains and returns SwitchedAccount with that account's region. If no account
 * is stored, it clears the current user info and returns RequiresLogin.
 */
package com.bradetro.febboxtv.auth

import com.bradetro.febboxtv.http.v2.bridge.HttpV2Bridge
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.UserDataHelper
import com.bradetro.febboxtv.utils.helper.UserInfoJsonHelper

/** Account-scoped auth cleanup. Clears v2 session keys together with the stored account data. */
object AccountAuthCoordinator {

    fun signOutCurrentAccount(): SignOutResult {
        val current = UserDataHelper.getInstance().getUserInfo()
            ?: return SignOutResult.RequiresLogin
        // Accounts with a null or blank uid_v2 skip session clearing, but their stored record is
        // still deleted.
        current.uid_v2?.takeIf { it.isNotBlank() }?.let(HttpV2Bridge::clearSessionForAccount)
        UserInfoJsonHelper.getInstance().deleteUserJson(current.uid_org)

        val users = UserInfoJsonHelper.getInstance().getUsers()
        if (users.isEmpty()) {
            UserDataHelper.getInstance().deleteUserInfo()
            return SignOutResult.RequiresLogin
        }

        // Prefers the main account unless it is the one being signed out; for example, a main
        // account whose uid_org equals current.uid_org falls through to users.first().
        val next = UserInfoJsonHelper.getInstance().getMainAccount()
            ?.takeIf { it.uid_org != current.uid_org }
            ?: users.first()
        CommonUtils.doLogin(next, false)
        CommonUtils.switchRegion(next.region)
        return SignOutResult.SwitchedAccount(next.region)
    }

    @JvmStatic
    fun forceSignOutAll() {
        UserInfoJsonHelper.getInstance().getUsers().forEach { user ->
            user.uid_v2?.takeIf { it.isNotBlank() }?.let(HttpV2Bridge::clearSessionForAccount)
        }
        HttpV2Bridge.clearAllSessions()
        UserInfoJsonHelper.getInstance().deleteAll()
        UserDataHelper.getInstance().deleteUserInfo()
    }

    @JvmStatic
    fun isForcedLoginCode(code: Int): Boolean = HttpV2Bridge.FORCED_LOGIN_CODES.contains(code)
}
