package com.bradetro.febboxtv

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.model.QrCodeResponse
import com.bradetro.febboxtv.model.UserInfoModel
import com.bradetro.febboxtv.utils.CommonUtils
import com.google.gson.Gson
import org.junit.rules.ExternalResource
import stubserver.StubServer

/** The stand-in server for a test: the app points at it (API_HOST) from before the test until after it. */
class StandInServer : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start(0)
        System.setProperty("API_HOST", server.host())
    }

    override fun after() {
        System.clearProperty("API_HOST")
        server.stop()
    }

    /** A request through the app's own HttpRequest; the reply as JSON. */
    fun post(module: String, vararg params: Pair<String, Any>): JSONObject =
        JSON.parseObject(params.fold(HttpRequest.post(module)) { r, (k, v) -> r.param(k, v) }.request().execute().body())

    /** Signs in as LoginFragment does: the QR code the stand-in confirms, and the user it returns stored (unless store is false). */
    fun signIn(store: Boolean = true): UserInfoModel {
        val code = post("qrcode_create", "type" to "tv_login").getJSONObject("data").getString("qrcode")
        val reply = post("qrcode_query", "qrcode" to code, "type" to "tv_login").getJSONObject("data").toJSONString()
        return Gson().fromJson(reply, QrCodeResponse::class.java).user!!.also { if (store) CommonUtils.doLogin(it, true) }
    }
}
