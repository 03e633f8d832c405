/*
 * The two crypto choices that FebBoxV2CryptoModeResolver picks between.
 */
package com.bradetro.febboxtv.http.v2.crypto

enum class FebBoxV2CryptoMode {
    App,
    Session
}
