/*
 * Opens the envelope built by FebBoxApiEncryptV2. It decodes the Base64 JSON, rejoins ciphertext
 * and tag, decrypts with AES-GCM under SHA-256 of skey, and returns the inner JSON as an ordered
 * map.
 */
package com.bradetro.febboxtv.http.v2.crypto

import com.alibaba.fastjson.JSON
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object FebBoxApiEncryptV2Decrypt {
    private const val TAG_SIZE_BITS = 128

    fun decrypt(
        data: String,
        skey: ByteArray,
        base64: FebBoxV2Base64 = AndroidFebBoxV2Base64
    ): Map<String, Any?> {
        val outer = JSON.parseObject(base64.decode(data).toString(Charsets.UTF_8))

        val nonce = base64.decode(outer.getString("nonce"))
        val ciphertext = base64.decode(outer.getString("ciphertext"))
        val tag = base64.decode(outer.getString("tag"))
        // GCM decryption expects the tag after the ciphertext; a wrong key or altered data makes
        // doFinal throw AEADBadTagException.
        val ciphertextWithTag = ciphertext + tag
        val keyP = MessageDigest.getInstance("SHA-256").digest(skey)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(keyP, "AES"),
            GCMParameterSpec(TAG_SIZE_BITS, nonce)
        )
        val plaintexts = cipher.doFinal(ciphertextWithTag)

        return JSON.parseObject(plaintexts.toString(Charsets.UTF_8), LinkedHashMap::class.java) as Map<String, Any?>
    }
}
