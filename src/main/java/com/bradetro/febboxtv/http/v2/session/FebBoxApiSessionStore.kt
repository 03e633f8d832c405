package com.bradetro.febboxtv.http.v2.session

/**
 * Persists the V2 API session_key per FebBox account.
 */
interface FebBoxApiSessionStore {
    /**
     * Returns null when the current account has no stored session.
     */
    fun loadCurrent(): FebBoxApiSessionSnapshot?

    /** Switches which account [loadCurrent] returns. */
    fun setCurrentAccount(accountKey: String)

    fun hasSessionKey(): Boolean

    fun hasSessionKeyForAccount(accountKey: String): Boolean

    fun save(
        accountKey: String,
        sessionKey: String,
        skVer: String?,
        uidV2Exp: Long,
    )

    /**
     * Removes only this account's session; other accounts stay stored.
     */
    fun clearAccount(accountKey: String)

    fun updateUidV2Exp(accountKey: String, uidV2Exp: Long)

    /** Clears every stored account session. */
    fun clearAll()

}
