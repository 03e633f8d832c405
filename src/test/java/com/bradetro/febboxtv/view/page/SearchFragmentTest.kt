package com.bradetro.febboxtv.view.page

import android.content.Intent
import android.widget.EditText
import com.bradetro.febboxtv.MainActivity
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.Screens
import com.bradetro.febboxtv.Screens.await
import com.bradetro.febboxtv.Screens.press
import com.bradetro.febboxtv.Screens.texts
import com.bradetro.febboxtv.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Search from the main screen's search button, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class SearchFragmentTest {
    @get:Rule
    val standIn = StandInServer()

    @Test
    fun aSearchShowsTheMatchingFilesBesideTheArticles() {
        standIn.signIn()
        Screens.online()
        val main = Screens.start(Intent(Screens.app, MainActivity::class.java))
        main.findViewById<android.view.View>(R.id.ivSearch).performClick()
        await("the search box") { main.findViewById<EditText>(R.id.etSearch) }.setText("Test")
        press(main.window.decorView, "Search")
        await("articles and files") { texts(main.window.decorView).takeIf { it.containsAll(listOf("Articles", "Pattern films to share", "Search all files", "Test Pattern.mp4")) } }
    }
}
