/*
 * Encrypts and decrypts session key bytes with a key held in the Android keystore, and creates
 * that key the first time it is needed. On API 23 and up it uses an AES-GCM key and wraps the
 * output in a small envelope that carries the IV. Below API 23 it uses an RSA key pair with PKCS#1
 * padding and returns the raw ciphertext. Both public methods hold one lock shared by every
 * instance, so finding or creating a key never races. The two paths write different formats.
 */
package com.bradetro.febboxtv.http.v2.session

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.security.auth.x500.X500Principal

internal class AndroidFebBoxSessionKeyCipher(context: Context) : FebBoxSessionKeyCipher {

    private val applicationContext = context.applicationContext

    /**
     * Locks on the companion's KEYSTORE_LOCK rather than on this instance. Without that, two
     * cipher objects could both find the alias missing and generate competing keys.
     */
    override fun encrypt(value: ByteArray): ByteArray {
        return synchronized(KEYSTORE_LOCK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                encryptAesGcm(value)
            } else {
                encryptRsa(value)
            }
        }
    }

    override fun decrypt(value: ByteArray): ByteArray {
        return synchronized(KEYSTORE_LOCK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decryptAesGcm(value)
            } else {
                decryptRsa(value)
            }
        }
    }

    // Envelope layout: version byte, IV length byte, IV, ciphertext.
    @TargetApi(Build.VERSION_CODES.M)
    private fun encryptAesGcm(value: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(AES_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateAesKey())
        // The keystore key picks a random IV at init, so the IV has to be read back here and
        // stored next to the ciphertext.
        val iv = cipher.iv
        // The IV length is stored in one byte, so it must fit in 0..255.
        require(iv.size <= 0xff) { "AES-GCM IV is too large" }
        val encrypted = cipher.doFinal(value)
        // For a 12-byte IV the output is [1, 12, IV bytes, ciphertext], and the ciphertext starts
        // at offset 14.
        return ByteArray(2 + iv.size + encrypted.size).also { out ->
            out[0] = AES_ENVELOPE_VERSION
            out[1] = iv.size.toByte()
            iv.copyInto(out, destinationOffset = 2)
            encrypted.copyInto(out, destinationOffset = 2 + iv.size)
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun decryptAesGcm(value: ByteArray): ByteArray {
        // Three bytes is the least possible: a version byte, an IV length byte and one IV byte.
        // The next check is stricter.
        require(value.size >= 3) { "Invalid AES-GCM session envelope" }
        require(value[0].toInt() == AES_ENVELOPE_VERSION.toInt()) {
            "Unsupported session envelope version"
        }
        // Masks the length byte so it reads as unsigned: a stored 200 becomes 200 rather than -56.
        val ivSize = value[1].toInt() and 0xff
        // Requires at least one ciphertext byte after the IV, and an IV length of at least one.
        require(ivSize > 0 && value.size > 2 + ivSize) {
            "Invalid AES-GCM session envelope"
        }
        val iv = value.copyOfRange(2, 2 + ivSize)
        val encrypted = value.copyOfRange(2 + ivSize, value.size)
        val cipher = Cipher.getInstance(AES_TRANSFORMATION)
        // Decryption verifies the GCM tag, so a wrong key or an altered envelope makes doFinal
        // throw instead of returning wrong bytes.
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateAesKey(), GCMParameterSpec(GCM_TAG_BITS, iv))
        return cipher.doFinal(encrypted)
    }

    /**
     * With a 2048-bit key and PKCS#1 v1.5 padding, at most 245 input bytes fit in one block, and
     * doFinal throws for longer input.
     */
    private fun encryptRsa(value: ByteArray): ByteArray {
        val entry = getOrCreateRsaEntry()
        val cipher = Cipher.getInstance(RSA_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, entry.certificate.publicKey)
        return cipher.doFinal(value)
    }

    private fun decryptRsa(value: ByteArray): ByteArray {
        val entry = getOrCreateRsaEntry()
        val cipher = Cipher.getInstance(RSA_TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, entry.privateKey)
        return cipher.doFinal(value)
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun getOrCreateAesKey(): SecretKey {
        // Returns the existing key if the alias already holds a secret key. Otherwise generateKey
        // creates one, and the keystore saves it under the alias.
        val keyStore = loadKeyStore()
        (keyStore.getKey(AES_ALIAS, null) as? SecretKey)?.let { return it }

        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
        // The key is restricted to GCM with no padding, which matches AES_TRANSFORMATION.
        val spec = KeyGenParameterSpec.Builder(
            AES_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()
        keyGenerator.init(spec)
        return keyGenerator.generateKey()
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun getOrCreateRsaEntry(): KeyStore.PrivateKeyEntry {
        val keyStore = loadKeyStore()
        (keyStore.getEntry(RSA_ALIAS, null) as? KeyStore.PrivateKeyEntry)?.let { return it }

        val start = Calendar.getInstance()
        // The self-signed certificate is valid from now for 25 years. The key pair is stored as a
        // private key entry together with this certificate.
        val end = Calendar.getInstance().apply { add(Calendar.YEAR, 25) }
        val spec = KeyPairGeneratorSpec.Builder(applicationContext)
            .setAlias(RSA_ALIAS)
            .setSubject(X500Principal("CN=$RSA_ALIAS"))
            .setSerialNumber(BigInteger.ONE)
            .setStartDate(start.time)
            .setEndDate(end.time)
            .setKeySize(RSA_KEY_SIZE_BITS)
            .build()
        val generator = KeyPairGenerator.getInstance(RSA_ALGORITHM, ANDROID_KEYSTORE)
        generator.initialize(spec)
        generator.generateKeyPair()
        // generateKeyPair stores the pair under the alias, so a fresh keystore load reads it back
        // as an entry with its certificate.
        return loadKeyStore().getEntry(RSA_ALIAS, null) as KeyStore.PrivateKeyEntry
    }

    private fun loadKeyStore(): KeyStore {
        // The Android keystore must be loaded with load(null) before any read, and each call loads
        // a new instance.
        return KeyStore.getInstance(ANDROID_KEYSTORE).also { it.load(null) }
    }

    private companion object {
        val KEYSTORE_LOCK = Any()
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
        const val AES_ALIAS = "febbox_api_v2_aes"
        const val RSA_ALIAS = "febbox_api_v2_rsa"
        const val AES_TRANSFORMATION = "AES/GCM/NoPadding"
        const val RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding"
        const val RSA_ALGORITHM = "RSA"
        const val GCM_TAG_BITS = 128
        const val RSA_KEY_SIZE_BITS = 2048
        /**
         * Written as the first envelope byte; decrypt rejects any envelope whose first byte
         * differs.
         */
        const val AES_ENVELOPE_VERSION: Byte = 1
    }
}
