/*
 * Opens the login screen and waits until its country row takes focus and grows, then checks that
 * the row's text and icon still fit on screen. It then picks a country from the list screen that
 * the row opens and waits for the login screen to show it. Each await block returns null until its
 * condition holds.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.Screens
import com.bradetro.febboxtv.Screens.await
import com.bradetro.febboxtv.Screens.press
import com.bradetro.febboxtv.StandInServer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The login screen's country, picked from the list it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class ChooseCountryActivityTest {
    @get:Rule
    val standIn = StandInServer()

    @Test
    fun aCountryPickedFromTheListIsTheLoginScreensCountry() {
        Screens.online()
        val login = Screens.start(Intent(Screens.app, LoginActivity::class.java))
        // the focused country row grows; its text and switch icon stay whole on screen
        await("the country row focused") { login.findViewById<View>(R.id.llSwitch).takeIf { it.scaleX > 1f } }
        assertTrue(Screens.whole(login.findViewById(R.id.tvCountry)) && Screens.whole(login.findViewById(R.id.ivSwitch)))
        // Pressing the row by its label starts the country list, and Screens.next gives that newly
        // started screen.
        press(login.window.decorView, "Choose country or region")
        val countries = Screens.next()
        press(countries.window.decorView, "Afghanistan")
        // Picking a country closes the list at once, before the login screen has updated.
        assertTrue(countries.isFinishing)
        await("the country on the login screen") { login.findViewById<TextView>(R.id.tvCountry).text.takeIf { it == "Afghanistan" } }
    }
}
