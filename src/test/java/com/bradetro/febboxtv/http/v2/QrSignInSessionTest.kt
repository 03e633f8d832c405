package com.bradetro.febboxtv.http.v2

import com.bradetro.febboxtv.http.v2.bridge.HttpV2Bridge
import com.bradetro.febboxtv.utils.UserDataHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.bradetro.febboxtv.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The QR sign-in as LoginFragment does it, against the stand-in server: the session it stores
 * puts later requests in session mode, and an expired session key is renewed and the call retried.
 */
@RunWith(RobolectricTestRunner::class)
class QrSignInSessionTest {

    @get:Rule
    val standIn = StandInServer()

    @Test
    fun qrSignInStoresTheSessionAndAnExpiredKeyIsRenewed() {
        val user = standIn.signIn()

        assertTrue(HttpV2Bridge.hasSessionKeyForAccount(UserDataHelper.getInstance().uid))
        val files = standIn.post("file_list", "parent_id" to 0)
        assertEquals(1, files.getIntValue("code"))
        assertTrue(files.toJSONString().contains("Movies"))

        standIn.server.expireSession(user.uid_org)
        assertEquals(1, standIn.post("file_list", "parent_id" to 0).getIntValue("code"))
    }

    @Test
    fun aSecondQrSignInAddsTheSecondUser() {
        val first = standIn.signIn()
        val second = standIn.signIn()

        assertEquals(listOf("1001", "1002"), listOf(first.uid_org, second.uid_org))
        assertTrue(HttpV2Bridge.hasSessionKeyForAccount(second.uid_v2))
        assertTrue(HttpV2Bridge.hasSessionKeyForAccount(first.uid_v2))
    }
}
