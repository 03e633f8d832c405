/*
 * Encrypts a small map with FebBoxApiEncryptV2 under a session key and an app key, then decrypts
 * it with FebBoxApiEncryptV2Decrypt. The test checks the fields, the added expired_date, and the v
 * and app_key fields of the outer JSON. A second test expects decryption with a different key to
 * fail the AEAD tag check.
 */
package com.bradetro.febboxtv.http.v2.crypto

import com.alibaba.fastjson.JSON
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class V2EncryptionTest {

    private val skey = "session-key".toByteArray()
    private val appKey = "app-key".toByteArray()

    @Test
    fun encryptedPayloadDecryptsWithTheSameKeyAndGetsAnExpiry() {
        // In seconds, the unit in which expired_date is compared.
        val before = System.currentTimeMillis() / 1000
        val data = FebBoxApiEncryptV2().encrypt(linkedMapOf("module" to "file_list", "page" to 2), skey, appKey)

        val plain = FebBoxApiEncryptV2Decrypt.decrypt(data, skey)

        assertEquals("file_list", plain["module"])
        assertEquals(2, (plain["page"] as Number).toInt())
        val expiry = (plain["expired_date"] as Number).toLong()
        // The expiry is 43,200 seconds after encryption, with 60 seconds of slack for time
        // passing. Example: with before = 1000, expiry must fall in 44200..44260.
        assertTrue(expiry in before + 43_200..before + 43_260)
        // The outer layer is Base64 of a JSON object, so v and app_key can be read without any
        // key.
        val outer = JSON.parseObject(String(AndroidFebBoxV2Base64.decode(data)))
        // app_key must carry the lowercase hex MD5 of the app key, not the key itself.
        val md5 = MessageDigest.getInstance("MD5").digest(appKey).joinToString("") { "%02x".format(it) }
        assertEquals(2, outer.getIntValue("v"))
        assertEquals(md5, outer.getString("app_key"))
    }

    /**
     * An authenticated cipher throws AEADBadTagException when the tag does not verify under the
     * key given.
     */
    @Test(expected = javax.crypto.AEADBadTagException::class)
    fun anotherKeyFailsTheTagCheck() {
        val data = FebBoxApiEncryptV2().encrypt(mapOf("module" to "file_list"), skey, appKey)
        FebBoxApiEncryptV2Decrypt.decrypt(data, "other".toByteArray())
    }
}
