package com.bradetro.febboxtv.auth

import com.bradetro.febboxtv.http.v2.bridge.HttpV2Bridge
import com.bradetro.febboxtv.utils.UserDataHelper
import com.bradetro.febboxtv.utils.helper.UserInfoJsonHelper
import com.bradetro.febboxtv.utils.tool.SPStaticUtils

/** Runs the one-time v2 encrypted-transport upgrade migration. */
object V2EncryptionUpgradeGate {

    /**
     * A blank uid counts as having no key, without querying the bridge.
     */
    private fun hasCurrentAccountSessionKey(): Boolean {
        val uid = UserDataHelper.getInstance().uid
        return uid.isNotBlank() && HttpV2Bridge.hasSessionKeyForAccount(uid)
    }

    /**
     * Existing installs and previously logged-in users need one forced
     * re-login after the v2 encryption upgrade.
     */
    internal fun needsInitialMigration(
        migrated: Boolean,
        isLogin: Boolean = UserDataHelper.getInstance().isLogin,
        storedUserCount: Int = UserInfoJsonHelper.getInstance().getUsers().size
    ): Boolean = !migrated && (isLogin || storedUserCount > 0)

    /** Detects an already migrated, logged-in state whose current account has no v2 session key. */
    internal fun needsSessionRelogin(
        migrated: Boolean,
        isLogin: Boolean = UserDataHelper.getInstance().isLogin,
        hasSessionKey: Boolean = hasCurrentAccountSessionKey()
    ): Boolean = migrated && isLogin && !hasSessionKey

    /**
     * The migration flag is set only on the initial forced sign-out; the relogin path leaves it as
     * is and may run on every start while the key is missing.
     */
    fun runIfNeeded() {
        val migrated = SPStaticUtils.getBoolean("v2_api_encryption_migrated", false)
        // Example: migrated=false with one stored user signs everyone out once and marks the
        // migration done; a fresh install with no login and no users only skips.
        if (needsInitialMigration(migrated)) {
            AccountAuthCoordinator.forceSignOutAll()
            SPStaticUtils.put("v2_api_encryption_migrated", true)
            return
        }

        // Covers an account logged in after migration whose session key was later lost.
        if (needsSessionRelogin(migrated)) {
            AccountAuthCoordinator.forceSignOutAll()
        }
    }
}
