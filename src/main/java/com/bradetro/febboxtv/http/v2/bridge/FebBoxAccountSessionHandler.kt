/*
 * Sets the session store's current account and, when a usable session key exists, runs the
 * bootstrap callback. Login data is read by round-tripping the user model through fastjson, so
 * fields are looked up by their JSON names.
 */
package com.bradetro.febboxtv.http.v2.bridge

import com.alibaba.fastjson.JSON
import com.bradetro.febboxtv.http.v2.session.FebBoxApiSessionStore
import com.bradetro.febboxtv.http.v2.session.FebBoxSessionSkVer
import com.bradetro.febboxtv.model.UserInfoModel

object FebBoxAccountSessionHandler {
    private const val DEFAULT_UID_V2_EXP_SECONDS = 30L * 24 * 60 * 60

    fun activateAccount(
        uidV2: String,
        sessionStore: FebBoxApiSessionStore,
        onBootstrap: () -> Unit
    ) {
        // A blank uid returns without switching the account or calling onBootstrap.
        val uid = uidV2.takeIf { it.isNotBlank() } ?: return
        sessionStore.setCurrentAccount(uid)
        onBootstrap()
    }

    fun persistSessionFromLogin(
        user: UserInfoModel,
        sessionStore: FebBoxApiSessionStore,
        onBootstrap: () -> Unit
    ) {
        val json = JSON.parseObject(JSON.toJSONString(user))
        val uidV2 = json.getString("uid_v2")?.takeIf { it.isNotBlank() } ?: return
        sessionStore.setCurrentAccount(uidV2)

        val sessionKey = json.getString("session_key")?.trim()?.takeIf { it.isNotEmpty() }
        // Without a new key, bootstrap runs only if the store already holds one for this account.
        if (sessionKey == null) {
            if (sessionStore.hasSessionKeyForAccount(uidV2)) {
                onBootstrap()
            }
            return
        }

        // Old data for this account is cleared before the fresh session is saved.
        sessionStore.clearAccount(uidV2)
        // A missing or non-positive uid_v2_exp falls back to now plus 30 days, in epoch seconds.
        val expiresAt = json.getLongValue("uid_v2_exp").takeIf { it > 0 }
            ?: (System.currentTimeMillis() / 1000L + DEFAULT_UID_V2_EXP_SECONDS)
        sessionStore.save(
            accountKey = uidV2,
            sessionKey = sessionKey,
            skVer = FebBoxSessionSkVer.normalize(json.get("sk_ver")),
            uidV2Exp = expiresAt
        )
        onBootstrap()
    }
}
