/*
 * Picks Session only when a session key exists and the module is not on the app-crypto list;
 * otherwise App.
 */
package com.bradetro.febboxtv.http.v2.crypto

class FebBoxV2CryptoModeResolver {
    fun resolve(module: String, hasSessionKey: Boolean): FebBoxV2CryptoMode =
        if (!hasSessionKey || FebBoxV2AppCryptoModules.usesAppCrypto(module)) {
            FebBoxV2CryptoMode.App
        } else {
            FebBoxV2CryptoMode.Session
        }
}
