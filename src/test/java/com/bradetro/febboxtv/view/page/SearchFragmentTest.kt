package com.bradetro.febboxtv.view.page

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.bradetro.febboxtv.MainActivity
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.Screens
import com.bradetro.febboxtv.Screens.await
import com.bradetro.febboxtv.Screens.press
import com.bradetro.febboxtv.Screens.texts
import com.bradetro.febboxtv.StandInServer
import com.bradetro.febboxtv.view.activity.VideoPlayActivity
import com.bradetro.febboxtv.view.detail.VideoPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Search from the main screen's search button, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class SearchFragmentTest {
    @get:Rule
    val standIn = StandInServer()

    @Test
    fun aSearchShowsTheMatchingFilesBesideTheArticlesAndAVideoFoundOpensItsPreview() {
        standIn.signIn()
        Screens.online()
        val main = Screens.start(Intent(Screens.app, MainActivity::class.java))
        main.findViewById<View>(R.id.ivSearch).performClick()
        await("the search box") { main.findViewById<EditText>(R.id.etSearch) }.setText("Test")
        press(main.window.decorView, "Search")
        await("articles and files") { texts(main.window.decorView).takeIf { it.containsAll(listOf("Articles", "Pattern films to share", "Search all files", "Test Pattern.mp4")) } }

        // A video found opens its preview, which shows the file and plays it.
        press(main.window.decorView, "Test Pattern.mp4")
        val preview = Screens.next()
        assertEquals(VideoPreviewActivity::class.java, preview.javaClass)
        await("the file and its size") { texts(preview.window.decorView).takeIf { it.size >= 2 && it[0] == "Test Pattern.mp4" } }
        preview.findViewById<View>(R.id.iv_play).performClick()
        assertEquals(VideoPlayActivity::class.java.name, shadowOf(Screens.app).nextStartedActivity.component!!.className)
    }
}
