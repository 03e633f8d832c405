package com.bradetro.febboxtv.view.page

import android.content.Intent
import android.view.View
import com.bradetro.febboxtv.MainActivity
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

/** My files as the user reaches it from the main screen, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class FilesFragmentTest {
    @get:Rule
    val standIn = StandInServer()

    private fun myFiles(): View {
        standIn.signIn()
        Screens.online()
        val screen = Screens.start(Intent(Screens.app, MainActivity::class.java)).window.decorView
        press(screen, "My files")
        return screen
    }

    private fun awaitTexts(screen: View, vararg shown: String) = await("${shown.toList()} on screen") { texts(screen).takeIf { it.containsAll(shown.toList()) } }

    @Test
    fun aFolderOpensWithABreadcrumbThatGoesBackAndForth() {
        val screen = myFiles()
        press(screen, "Pictures")
        awaitTexts(screen, "Files", ">", "Pictures", "Checkers.png")
        press(screen, "Files")
        awaitTexts(screen, "Movies", "Pictures")
        press(screen, "Pictures")
        awaitTexts(screen, "Files", ">", "Pictures", "Checkers.png")
    }
}
