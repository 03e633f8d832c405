/*
 * A JUnit rule that runs a StubServer on a free port for each test and publishes its host through
 * the API_HOST system property. When the test ends it removes the property and stops the server.
 * Its helpers go through the app's own HttpRequest, so they send what the app sends. post returns
 * the parsed reply, listed walks folder names down from the root id "0", and signIn repeats the QR
 * login.
 */
package com.bradetro.febboxtv

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.QrCodeResponse
import com.bradetro.febboxtv.model.UserInfoModel
import com.bradetro.febboxtv.utils.CommonUtils
import com.google.gson.Gson
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The stand-in server for a test: the app points at it (API_HOST) from before the test until after it. */
class StandInServer : ExternalResource() {
    /**
     * Set in before, so it may be read only while a test runs.
     */
    lateinit var server: StubServer

    override fun before() {
        // Port 0 lets the system pick a free port, so concurrent runs do not collide.
        server = StubServer.start(0)
        System.setProperty("API_HOST", server.host())
    }

    override fun after() {
        // The property is cleared before the server stops, the reverse of the order in before.
        System.clearProperty("API_HOST")
        server.stop()
    }

    /** A request through the app's own HttpRequest; the reply as JSON. */
    fun post(module: String, vararg params: Pair<String, Any>): JSONObject =
        JSON.parseObject(params.fold(HttpRequest.post(module)) { r, (k, v) -> r.param(k, v) }.request().execute().body())

    /** The item the file list shows for a path, as it hands it on (to VideoPlayActivity.start, the quality dialog). */
    fun listed(vararg path: String): FileItem = path.fold(FileItem().apply { fid = "0" }) { dir, name ->
        JSON.parseArray(post("file_list", "parent_id" to dir.fid!!).getJSONObject("data").getString("file_list"), FileItem::class.java)
            .first { it.file_name == name }
    }

    /** Lets time pass on the main looper and the app's own threads until [get] gives a value. */
    fun <T> await(what: String, get: () -> T?): T {
        // 400 rounds with a 50 ms sleep each, about 20 s. Unlike Screens.await, idle runs only
        // what is already due without moving the clock, and an exception from get is not caught.
        repeat(400) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no $what after 20 s")
    }

    /** Signs in as LoginFragment does: the QR code the stand-in confirms (on its page, for [uid] if given), and the user it returns stored (unless store is false). */
    fun signIn(uid: String? = null, store: Boolean = true): UserInfoModel {
        // Creates a tv_login QR code; its data.qrcode field is used below both as a URL and as the
        // query key.
        val code = post("qrcode_create", "type" to "tv_login").getJSONObject("data").getString("qrcode")
        // Opening the code's URL with a uid appended confirms the code for that user; the page's
        // text is discarded.
        if (uid != null) java.net.URL("$code&uid=$uid").readText()
        val reply = post("qrcode_query", "qrcode" to code, "type" to "tv_login").getJSONObject("data").toJSONString()
        // user!! throws if the query returned no user. doLogin stores the user, so later app
        // requests run signed in.
        return Gson().fromJson(reply, QrCodeResponse::class.java).user!!.also { if (store) CommonUtils.doLogin(it, true) }
    }
}
