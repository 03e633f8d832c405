/*
 * Encrypts a payload map into one Base64 string. The payload JSON gets an expiry and is sealed
 * with AES-GCM under a SHA-256 of skey. The pieces are then wrapped in an outer JSON with an HMAC
 * over them. The internal constructor lets the clock and nonce be injected, while the public one
 * uses wall time and SecureRandom. Every intermediate byte array is zero-filled in finally, even
 * when encryption fails.
 */
package com.bradetro.febboxtv.http.v2.crypto

import com.alibaba.fastjson.JSON
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class FebBoxApiEncryptV2 internal constructor(
    private val base64: FebBoxV2Base64,
    private val clockSeconds: () -> Long,
    private val nonceSource: () -> ByteArray
) {
    constructor() : this(
        base64 = AndroidFebBoxV2Base64,
        clockSeconds = { System.currentTimeMillis() / 1000 },
        nonceSource = { ByteArray(NONCE_SIZE_BYTES).also { SecureRandom().nextBytes(it) } }
    )

    private companion object {

        const val EXPIRED_DATE = "expired_date"

        // Twelve hours: a clock of 1000 gives an expired_date of 44200.
        const val PAYLOAD_LIFETIME_SECONDS = 12L * 60L * 60L

        const val NONCE_SIZE_BYTES = 12

        const val TAG_SIZE_BITS = 128

        // 128 / 8 = 16 bytes, the tag length split off the cipher output.
        const val TAG_SIZE_BYTES = TAG_SIZE_BITS / Byte.SIZE_BITS

    }

    fun encrypt(
        payload: Map<String, Any?>,
        skey: ByteArray,
        appkey: ByteArray
    ): String {

        // The copy leaves the caller's map unchanged and keeps insertion order; a caller-supplied
        // expired_date is kept as is.
        val signedPayload = LinkedHashMap(payload)
        if (!signedPayload.containsKey(EXPIRED_DATE)) {
            signedPayload[EXPIRED_DATE] = clockSeconds() + PAYLOAD_LIFETIME_SECONDS
        }

        val plaintext =
            JSON.toJSONString(signedPayload)
                .toByteArray(Charsets.UTF_8)

        // The 32-byte digest gives an AES-256 key for any skey length, and the same key also keys
        // the HMAC.
        val key = MessageDigest
            .getInstance("SHA-256")
            .digest(skey)

        val nonce = nonceSource()

        // These are declared outside try with empty defaults, so finally can wipe whichever ones
        // were filled before a failure.
        var ciphertextWithTag = ByteArray(0)
        var ciphertext = ByteArray(0)
        var tag = ByteArray(0)
        var appKeyHash = ByteArray(0)
        var verifyInput = ByteArray(0)
        var verifySignature = ByteArray(0)
        var output = ByteArray(0)

        return try {
            // A wrong-size nonce from the injected source throws IllegalArgumentException before
            // anything is encrypted.
            require(nonce.size == NONCE_SIZE_BYTES) {
                "AES-GCM nonce must be $NONCE_SIZE_BYTES bytes"
            }

            val cipher = Cipher.getInstance("AES/GCM/NoPadding")

            cipher.init(
                Cipher.ENCRYPT_MODE,
                SecretKeySpec(key, "AES"),
                GCMParameterSpec(TAG_SIZE_BITS, nonce)
            )

            ciphertextWithTag = cipher.doFinal(plaintext)

            // JCA GCM appends the tag to the ciphertext, so 50 plaintext bytes give 66 output
            // bytes, split at offset 50.
            val tagOffset = ciphertextWithTag.size - TAG_SIZE_BYTES

            ciphertext =
                ciphertextWithTag.copyOfRange(0, tagOffset)

            tag =
                ciphertextWithTag.copyOfRange(
                    tagOffset,
                    ciphertextWithTag.size
                )

            val nonceB64 = base64.encode(nonce)
            val ciphertextB64 = base64.encode(ciphertext)
            val tagB64 = base64.encode(tag)

            appKeyHash =
                MessageDigest
                    .getInstance("MD5")
                    .digest(appkey)

            val appKeyHex = appKeyHash.toLowerHex()

            // The HMAC input is the plain concatenation of the hex app key hash and the three
            // Base64 strings, in this order; changing the order changes verify.
            verifyInput =
                (
                        appKeyHex +
                                nonceB64 +
                                ciphertextB64 +
                                tagB64
                        ).toByteArray(Charsets.UTF_8)

            val mac = Mac.getInstance("HmacSHA256")

            mac.init(SecretKeySpec(key, "HmacSHA256"))

            verifySignature =
                mac.doFinal(verifyInput)

            val outerPayload = JSON.toJSONString(
                linkedMapOf<String, Any>(
                    "v" to 2,
                    "app_key" to appKeyHex,
                    "nonce" to nonceB64,
                    "ciphertext" to ciphertextB64,
                    "tag" to tagB64,
                    "verify" to verifySignature.toLowerHex()
                )
            )

            output = outerPayload.toByteArray(Charsets.UTF_8)

            // The string is built before finally wipes output, so the returned value is
            // unaffected.
            base64.encode(output)
        } finally {
            plaintext.wipe()

            key.wipe()

            nonce.wipe()

            ciphertextWithTag.wipe()

            ciphertext.wipe()

            tag.wipe()

            appKeyHash.wipe()

            verifyInput.wipe()

            verifySignature.wipe()

            output.wipe()

        }

    }

    /**
     * Each byte becomes two lowercase hex digits; masking with 0xff turns -1 into ff rather than a
     * negative number.
     */
    private fun ByteArray.toLowerHex(): String =
        joinToString("") { byte ->
            "%02x".format(byte.toInt() and 0xff)
        }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun ByteArray.wipe() {

        fill(0)

    }


}
