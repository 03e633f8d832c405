/*
 * Stores session data per account in private SharedPreferences. The session key is encrypted by
 * the injected cipher and saved as Base64, next to its sk version and expiry. One account is
 * marked current. loadCurrent decrypts that account's data once and caches the snapshot until one
 * of these drops it: a write to that account, a switch of account, or clearAll. Writes and cache
 * changes run under one lock, cached key bytes are zeroed before being dropped, and callers always
 * receive copies.
 */
package com.bradetro.febboxtv.http.v2.session

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

internal class DefaultFebBoxApiSessionStore(
    context: Context,
    private val cipher: FebBoxSessionKeyCipher,
) : FebBoxApiSessionStore {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val lock = Any()

    /**
     * Read once at construction, then kept in step with prefs by setCurrentAccount and clearAll.
     * Volatile lets hasSessionKey read it without taking the lock.
     */
    @Volatile
    private var currentAccountKey: String? = prefs.getString(KEY_CURRENT_ACCOUNT, null)

    /**
     * The store's only plaintext copy of a key. It is dropped only through clearCachedSnapshot,
     * which zeroes its bytes first.
     */
    @Volatile
    private var cachedSnapshot: FebBoxApiSessionSnapshot? = null

    override fun hasSessionKey(): Boolean {
        val accountKey = currentAccountKey ?: return false
        return hasSessionKeyForAccount(accountKey)
    }

    override fun hasSessionKeyForAccount(accountKey: String): Boolean {
        if (accountKey.isBlank()) return false
        // Checks only that encrypted text is present, without decrypting it. A corrupt entry
        // therefore still counts until loadCurrent drops it.
        return !prefs.getString(sessionKeyKey(accountKey), null).isNullOrBlank()
    }

    override fun loadCurrent(): FebBoxApiSessionSnapshot? {
        return synchronized(lock) {
            val accountKey = currentAccountKey ?: return@synchronized null
            // A null from readSnapshot is not cached, so later calls read prefs again.
            if (cachedSnapshot == null) {
                cachedSnapshot = readSnapshot(accountKey)
            }
            // Returns a clone, so the caller can zero its key without wiping the cache.
            cachedSnapshot?.copyWithClonedKey()
        }
    }

    override fun save(
        accountKey: String,
        sessionKey: String,
        skVer: String?,
        uidV2Exp: Long,
    ) {
        // The plaintext bytes are zeroed in finally even if encryption throws. Encryption runs
        // outside the store lock.
        val keyBytes = FebBoxSessionKeyBytes.encode(sessionKey)
        val encryptedKey = try {
            cipher.encrypt(keyBytes)
        } finally {
            keyBytes.fill(0)
        }
        synchronized(lock) {
            prefs.edit()
                .putString(sessionKeyKey(accountKey), Base64.encodeToString(encryptedKey, Base64.NO_WRAP))
                .putString(skVerKey(accountKey), skVer)
                .putLong(uidV2ExpKey(accountKey), uidV2Exp)
                .apply()
            // The cache only ever holds the current account's data, so a save for another account
            // leaves it untouched.
            if (accountKey == currentAccountKey) {
                clearCachedSnapshot()
            }
        }
    }

    override fun setCurrentAccount(accountKey: String) {
        synchronized(lock) {
            currentAccountKey = accountKey
            // The field is set before the asynchronous apply, so reads see the switch at once.
            prefs.edit().putString(KEY_CURRENT_ACCOUNT, accountKey).apply()
            clearCachedSnapshot()
        }
    }

    override fun updateUidV2Exp(accountKey: String, uidV2Exp: Long) {
        synchronized(lock) {
            prefs.edit()
                .putLong(uidV2ExpKey(accountKey), uidV2Exp)
                .apply()
            if (accountKey == currentAccountKey) {
                clearCachedSnapshot()
            }
        }
    }

    override fun clearAccount(accountKey: String) {
        synchronized(lock) {
            prefs.edit()
                .remove(sessionKeyKey(accountKey))
                .remove(skVerKey(accountKey))
                .remove(uidV2ExpKey(accountKey))
                .apply()
            if (accountKey == currentAccountKey) {
                clearCachedSnapshot()
            }
        }
    }

    override fun clearAll() {
        synchronized(lock) {
            // clear() also removes the current-account marker, so the in-memory field and the
            // cache must be reset as well.
            prefs.edit().clear().apply()
            currentAccountKey = null
            clearCachedSnapshot()
        }
    }

    // A stored session that can't be decrypted or is empty is dropped for the account.
    private fun readSnapshot(accountKey: String): FebBoxApiSessionSnapshot? {
        val encryptedKey = prefs.getString(sessionKeyKey(accountKey), null) ?: return null
        var decrypted: ByteArray? = null
        return try {
            val uidV2Exp = prefs.getLong(uidV2ExpKey(accountKey), 0L)
            decrypted = cipher.decrypt(Base64.decode(encryptedKey, Base64.NO_WRAP))
            // An empty result is handled like a failed decrypt and sends the account to the catch
            // block.
            if (decrypted.isEmpty()) throw IllegalArgumentException("Empty session key")
            val normalized = FebBoxSessionKeyBytes.normalizeStoredBytes(decrypted)
            // copyOf gives the snapshot its own array, so zeroing decrypted in finally leaves the
            // snapshot's key intact.
            FebBoxApiSessionSnapshot(
                sessionKey = normalized.copyOf(),
                skVer = prefs.getString(skVerKey(accountKey), null),
                uidV2Exp = uidV2Exp,
            )
        } catch (_: Exception) {
            // Any failure, such as a bad Base64 string or a GCM tag mismatch, removes all three
            // entries for the account. The call re-enters the lock already held by loadCurrent,
            // which synchronized allows.
            clearAccount(accountKey)
            null
        } finally {
            decrypted?.fill(0)
        }
    }

    private fun clearCachedSnapshot() {
        // Overwrites the plaintext key bytes before releasing the reference.
        cachedSnapshot?.sessionKey?.fill(0)
        cachedSnapshot = null
    }

    /**
     * Each account gets three prefs entries named by suffix. For account "a1" they are
     * session_key_a1, sk_ver_a1 and uid_v2_exp_a1.
     */
    private fun sessionKeyKey(accountKey: String): String = "session_key_$accountKey"

    private fun skVerKey(accountKey: String): String = "sk_ver_$accountKey"

    private fun uidV2ExpKey(accountKey: String): String = "uid_v2_exp_$accountKey"

    private companion object {
        const val PREFS_NAME = "febbox_api_session_v2"
        const val KEY_CURRENT_ACCOUNT = "current_account"
    }
}
