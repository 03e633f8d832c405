package com.bradetro.febboxtv.http.v2.secrets

/**
 * Hands the native app key and app secret to [withAppSecrets] blocks and wipes
 * both byte arrays once the block returns.
 */
internal object FebBoxNativeApiSecrets {
    init {
        System.loadLibrary("febboxapisecrets")
    }

    /**
     * The block must not keep either array past its return, since both are zeroed in the finally
     * clause even when the block throws.
     */
    fun <T> withAppSecrets(
        block: (appKey: ByteArray, appSkey: ByteArray) -> T,
    ): T {
        val appKey = appKeyBytes()
        val appSkey = appSkeyBytes()
        return try {
            block(appKey, appSkey)
        } finally {
            appKey.fill(0)
            appSkey.fill(0)
        }
    }

    private external fun appKeyBytes(): ByteArray

    private external fun appSkeyBytes(): ByteArray
}
