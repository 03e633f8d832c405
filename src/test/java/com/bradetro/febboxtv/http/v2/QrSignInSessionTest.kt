/*
 * Signs in through StandInServer, then checks that HttpV2Bridge holds a session key for the
 * signed-in uid and that file_list calls succeed. expireSession makes the stored key stale on the
 * server. The next call, and also six calls made at once in ten rounds, must still return code 1
 * and leave the account with a key. A second sign-in with store = false gets the next uid without
 * changing the stored accounts.
 */
package com.bradetro.febboxtv.http.v2

import com.bradetro.febboxtv.http.v2.bridge.HttpV2Bridge
import com.bradetro.febboxtv.utils.UserDataHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.bradetro.febboxtv.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import kotlin.concurrent.thread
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
        // The listing of parent 0 must include a Movies entry.
        assertTrue(files.toJSONString().contains("Movies"))

        // The key is now stale on the server side, yet the next call must still return 1.
        standIn.server.expireSession(user.uid_org)
        assertEquals(1, standIn.post("file_list", "parent_id" to 0).getIntValue("code"))
    }

    @Test
    fun callsAtOnceWithAStaleKeyShareItsRenewalAndStaySignedIn() {
        val user = standIn.signIn()
        // as the Theater tab opens: its calls go out together, each finding the key stale
        repeat(10) {
            standIn.server.expireSession(user.uid_org)
            val codes = java.util.concurrent.ConcurrentLinkedQueue<Int>()
            (1..6).map { thread { codes.add(standIn.post("file_list", "parent_id" to 0).getIntValue("code")) } }.forEach { it.join() }
            assertEquals(List(6) { 1 }, codes.toList())
        }
        assertTrue(HttpV2Bridge.hasSessionKeyForAccount(UserDataHelper.getInstance().uid))
    }

    @Test
    fun aSecondQrSignInIsTheSecondUser() {
        val first = standIn.signIn()
        // the account an added sign-in brings (not stored: the app's accounts stay those of the other tests)
        val second = standIn.signIn(store = false)

        // Uids are handed out in sign-in order: 1001, then 1002.
        assertEquals(listOf("1001", "1002"), listOf(first.uid_org, second.uid_org))
        assertTrue(!second.session_key.isNullOrBlank())
    }
}
