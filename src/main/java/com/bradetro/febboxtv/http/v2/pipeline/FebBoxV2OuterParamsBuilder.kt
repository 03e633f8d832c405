/*
 * Builds the plaintext outer fields that travel beside an encrypted v2 payload. The pipeline calls
 * it after encryption, passing the ciphertext and, in session mode, the key version.
 */
package com.bradetro.febboxtv.http.v2.pipeline

import com.bradetro.febboxtv.http.v2.crypto.FebBoxV2CryptoMode
import com.bradetro.febboxtv.http.v2.env.TvNetworkEnvironment

class FebBoxV2OuterParamsBuilder(
    private val environment: TvNetworkEnvironment
) {
    fun build(
        cryptoMode: FebBoxV2CryptoMode,
        encryptedData: String,
        skVer: String?
    ): Map<String, String> = buildMap {
        put("appid", APP_ID)
        // Any mode other than App is labelled "session".
        put("crypto", if (cryptoMode == FebBoxV2CryptoMode.App) CRYPTO_APP else CRYPTO_SESSION)
        put("data", encryptedData)
        put("platform", PLATFORM)
        put("app_version", environment.versionName)
        // Only session requests carry open_udid and a non-blank sk_ver; app-mode requests omit
        // both.
        if (cryptoMode == FebBoxV2CryptoMode.Session) {
            put("open_udid", environment.openUdid())
            skVer?.takeIf { it.isNotBlank() }?.let { put("sk_ver", it) }
        }
        // uid is filled from uidOrg, and only when both the current uid and uidOrg are non-blank.
        if (environment.currentUid().isNotBlank()) {
            environment.uidOrg().takeIf { it.isNotBlank() }?.let { put("uid", it) }
        }
    }

    private companion object {
        const val APP_ID = "27"
        const val PLATFORM = "androidtv"
        const val CRYPTO_SESSION = "session"
        const val CRYPTO_APP = "app"
    }
}
