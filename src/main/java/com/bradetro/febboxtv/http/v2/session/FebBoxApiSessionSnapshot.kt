/*
 * Holds one account's decrypted key, sk version and expiry; copyWithClonedKey duplicates the key
 * array.
 */
package com.bradetro.febboxtv.http.v2.session

data class FebBoxApiSessionSnapshot(
    val sessionKey: ByteArray,
    val skVer: String?,
    val uidV2Exp: Long,
) {
    fun copyWithClonedKey(): FebBoxApiSessionSnapshot {
        return copy(sessionKey = sessionKey.copyOf())
    }
}
