/*
 * Drives the requestApi DSL from MainScope against a MockWebServer. Each test queues one JSON
 * reply and records in an Outcome which callbacks fire. request() runs the main looper until
 * onComplete fires or 10 seconds pass, so callbacks posted to the main thread have run before the
 * assertions. The tests cover a success code, a failure code and the code that forces sign-out.
 */
package com.bradetro.febboxtv.http

import android.app.Application
import android.os.Looper
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.utils.tool.Utils
import kotlinx.coroutines.MainScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The request DSL (requestApi) over Http's Retrofit service, against a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestDslTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Utils is initialised with the application before Http builds its service.
        Utils.init(RuntimeEnvironment.getApplication())
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Each callback fills one field; complete is set by onComplete, which request() waits for.
     */
    private class Outcome {
        var data: HashMap<*, *>? = null
        var error: ApiException? = null
        var serverReply: BaseResponse<HashMap<*, *>>? = null
        var complete = false
    }

    private fun request(reply: String): Outcome {
        // One reply is queued per request, and MockWebServer answers in queue order.
        server.enqueue(MockResponse().setBody(reply))
        val outcome = Outcome()
        MainScope().requestApi(HashMap::class.java) {
            // The call goes to the local server's /user_info path with a plain-text JSON body.
            api = Http.getService().callRequest(
                server.url("/user_info").toString(),
                """{"module":"user_info"}""".toRequestBody("text/plain; charset=utf-8".toMediaType())
            )
            onSuccess { outcome.data = it }
            onFail { outcome.error = it }
            onServerFail { outcome.serverReply = it }
            onComplete { outcome.complete = true }
        }
        // Polls every 10 ms for up to 10 seconds. The request runs off the main thread and its
        // callbacks are posted back to the main looper, which only runs when idled here.
        val deadline = System.currentTimeMillis() + 10_000
        while (!outcome.complete && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A last idle runs anything posted after onComplete, so every callback's writes are in
        // place.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("request did not complete", outcome.complete)
        return outcome
    }

    @Test
    fun successReplyHandsTheDataToOnSuccess() {
        val outcome = request("""{"code":1,"msg":"ok","data":{"nick":"tester"}}""")

        assertEquals("tester", outcome.data!!["nick"])
        assertNull(outcome.error)
    }

    @Test
    fun failureCodeReachesOnFailAndOnServerFail() {
        val outcome = request("""{"code":0,"msg":"file not found"}""")

        assertNull(outcome.data)
        // Code 0 turns into an ApiException carrying the server's code and msg, while onServerFail
        // receives the whole reply.
        assertEquals(0, outcome.error!!.code)
        assertEquals("file not found", outcome.error!!.message)
        assertEquals("file not found", outcome.serverReply!!.msg)
    }

    @Test
    fun forcedLoginCodeAnnouncesTheSignOut() {
        val outcome = request("""{"code":-10001,"msg":"please sign in again"}""")

        assertEquals(-10001, outcome.error!!.code)
        // After a -10001 reply, LoginFailureLiveData holds true.
        assertEquals(true, LoginFailureLiveData.get().value)
    }
}
