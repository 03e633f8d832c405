/*
 * Holds one encrypted request ready to send: the crypto mode actually used, its outer fields, and
 * an optional inner map that the pipeline leaves null.
 */
package com.bradetro.febboxtv.http.v2.pipeline

import com.bradetro.febboxtv.http.v2.crypto.FebBoxV2CryptoMode

data class FebBoxV2PreparedRequest(
    val cryptoMode: FebBoxV2CryptoMode,
    val outerFields: Map<String, String>,
    val wireInner: Map<String, Any>? = null
)
