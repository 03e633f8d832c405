package com.bradetro.febboxtv.http.v2

import com.alibaba.fastjson.JSON
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.v2.bridge.HttpV2Bridge
import com.bradetro.febboxtv.model.QrCodeResponse
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.UserDataHelper
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The QR sign-in as LoginFragment does it, against the stand-in server: the session it stores
 * puts later requests in session mode, and an expired session key is renewed and the call retried.
 */
@RunWith(RobolectricTestRunner::class)
class QrSignInSessionTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("API_HOST", server.host())
    }

    @After
    fun stopServer() {
        System.clearProperty("API_HOST")
        server.stop()
    }

    private fun post(module: String, vararg params: Pair<String, Any>) =
        JSON.parseObject(params.fold(HttpRequest.post(module)) { r, (k, v) -> r.param(k, v) }.request().execute().body())

    @Test
    fun qrSignInStoresTheSessionAndAnExpiredKeyIsRenewed() {
        val code = post("qrcode_create", "type" to "tv_login").getJSONObject("data").getString("qrcode")
        val reply = post("qrcode_query", "qrcode" to code, "type" to "tv_login")
        val user = Gson().fromJson(reply.getJSONObject("data").toJSONString(), QrCodeResponse::class.java).user!!
        CommonUtils.doLogin(user, true)

        assertTrue(HttpV2Bridge.hasSessionKeyForAccount(UserDataHelper.getInstance().uid))
        val files = post("file_list", "parent_id" to 0)
        assertEquals(1, files.getIntValue("code"))
        assertTrue(files.toJSONString().contains("Movies"))

        server.expireSession(user.uid_org)
        assertEquals(1, post("file_list", "parent_id" to 0).getIntValue("code"))
    }
}
