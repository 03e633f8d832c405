/*
 * Turns a module name and an inner payload into a FebBoxV2PreparedRequest. It asks the resolver
 * for a crypto mode and encrypts the payload with either the app secrets or the stored session
 * key. It then hands the ciphertext to FebBoxV2OuterParamsBuilder. The mode in the result can
 * differ from the resolved one, because session mode drops to app mode when no session loads.
 */
package com.bradetro.febboxtv.http.v2.pipeline

import com.bradetro.febboxtv.http.v2.crypto.FebBoxApiEncryptV2
import com.bradetro.febboxtv.http.v2.crypto.FebBoxV2CryptoMode
import com.bradetro.febboxtv.http.v2.crypto.FebBoxV2CryptoModeResolver
import com.bradetro.febboxtv.http.v2.secrets.FebBoxNativeApiSecrets
import com.bradetro.febboxtv.http.v2.session.FebBoxApiSessionStore

class FebBoxV2RequestPipeline(
    private val cryptoModeResolver: FebBoxV2CryptoModeResolver,
    private val encryptor: FebBoxApiEncryptV2,
    private val outerParamsBuilder: FebBoxV2OuterParamsBuilder,
    private val sessionStore: FebBoxApiSessionStore
) {
    fun prepare(module: String, innerPayload: Map<String, Any?>): FebBoxV2PreparedRequest {
        // The resolver receives both the module and whether a session key is stored.
        val hasSessionKey = sessionStore.hasSessionKey()
        val cryptoMode = cryptoModeResolver.resolve(module, hasSessionKey)
        return when (cryptoMode) {
            // App mode passes appSkeyBytes as the key argument and appkeyBytes after it, and sends
            // no sk_ver.
            FebBoxV2CryptoMode.App ->
                FebBoxNativeApiSecrets.withAppSecrets { appkeyBytes, appSkeyBytes ->
                    val encrypted = encryptor.encrypt(innerPayload, appSkeyBytes, appkeyBytes)
                    buildPrepared(cryptoMode, encrypted, null)
                }
            FebBoxV2CryptoMode.Session -> {
                val session = sessionStore.loadCurrent()
                // hasSessionKey and loadCurrent are separate calls, so a null session is still
                // handled here.
                if (session == null) {
                    // No stored session: fall back to app crypto.
                    FebBoxNativeApiSecrets.withAppSecrets { appkeyBytes, appSkeyBytes ->
                        val encrypted = encryptor.encrypt(innerPayload, appSkeyBytes, appkeyBytes)
                        // The result records App, not the resolved Session, so the crypto label
                        // and outer fields match the key really used.
                        buildPrepared(FebBoxV2CryptoMode.App, encrypted, null)
                    }
                } else {
                    // Encryption runs on a copy, so the wipe in the finally block clears only the
                    // copy and leaves the stored session's array intact.
                    val sessionKeyCopy = session.sessionKey.copyOf()
                    try {
                        // The session key takes the place of appSkeyBytes, while appkeyBytes is
                        // still passed; skVer goes on to the outer fields.
                        FebBoxNativeApiSecrets.withAppSecrets { appkeyBytes, _ ->
                            val encrypted = encryptor.encrypt(innerPayload, sessionKeyCopy, appkeyBytes)
                            buildPrepared(cryptoMode, encrypted, session.skVer)
                        }
                    } finally {
                        // Wipe the copied session key once it has been used.
                        sessionKeyCopy.fill(0)
                    }
                }
            }
        }
    }

    /**
     * Leaves wireInner at its default null.
     */
    private fun buildPrepared(
        cryptoMode: FebBoxV2CryptoMode,
        encryptedData: String,
        skVer: String?
    ) = FebBoxV2PreparedRequest(
        cryptoMode = cryptoMode,
        outerFields = outerParamsBuilder.build(cryptoMode, encryptedData, skVer)
    )
}
