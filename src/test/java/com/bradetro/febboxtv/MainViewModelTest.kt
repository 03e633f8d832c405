package com.bradetro.febboxtv

import android.os.Looper
import com.alibaba.fastjson.JSON
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.model.QrCodeResponse
import com.bradetro.febboxtv.utils.CommonUtils
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The main screen's traffic query (the over-limit hint reads it) against the stand-in server, signed in. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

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
    fun trafficQueryPublishesUsageOverTheLimit() {
        val code = post("qrcode_create", "type" to "tv_login").getJSONObject("data").getString("qrcode")
        val reply = post("qrcode_query", "qrcode" to code, "type" to "tv_login")
        CommonUtils.doLogin(Gson().fromJson(reply.getJSONObject("data").toJSONString(), QrCodeResponse::class.java).user!!, true)
        post("traffic_feedback", "traffic" to 20000)

        val model = MainViewModel()
        model.getTraffic()
        repeat(200) {
            if (model.trafficFlow.value == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }

        val traffic = model.trafficFlow.value
        assertNotNull("no traffic published", traffic)
        assertEquals(20000L, traffic!!.traffic_usage_mb)
        assertEquals(10240L, traffic.traffic_limit_mb)
    }
}
