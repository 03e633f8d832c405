package com.bradetro.febboxtv

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's traffic query (the over-limit hint reads it) against the stand-in server, signed in. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    @get:Rule
    val standIn = StandInServer()

    @Test
    fun trafficQueryPublishesUsageOverTheLimit() {
        standIn.signIn()
        standIn.post("traffic_feedback", "traffic" to 20000)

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
