package com.bradetro.febboxtv.http

import com.alibaba.fastjson.JSON
import com.bradetro.febboxtv.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.bradetro.febboxtv.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A request of the legacy HttpRequest path (plain JSON) reaches the server in the v2 encrypted form
 * through Http's interceptor, at the host of the API_HOST setting, and its reply comes back. The app
 * starts as it does on a device: MyApplication brings up Utils and the v2 bridge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class LegacyRequestV2Test {

    @get:Rule
    val standIn = StandInServer()

    @Test
    fun legacyRequestIsSentInTheV2FormToTheSetHost() {
        val reply = JSON.parseObject(HttpRequest.post("ip_info").request().execute().body())

        assertEquals(1, reply.getIntValue("code"))
        val country = reply.getJSONObject("data").getJSONObject("location").getJSONObject("country")
        assertTrue(country.getString("iso_code").isNotBlank())
    }

    @Test
    fun onlyTheHostAndAModuleRightUnderItAreMainApiUrls() {
        val host = "http://127.0.0.1:8080"
        assertTrue(MainApiUrl.isMainApi(host, host) && MainApiUrl.isMainApi("$host/user_info?x=1", host))
        assertFalse(MainApiUrl.isMainApi("$host/api/srttrans/index/", host))
        assertFalse(MainApiUrl.isMainApi("${host}9/user_info", host))
    }
}
