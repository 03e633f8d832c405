package com.bradetro.febboxtv.view.page

import android.content.Intent
import android.view.View
import com.bradetro.febboxtv.MainActivity
import com.bradetro.febboxtv.Screens
import com.bradetro.febboxtv.Screens.await
import com.bradetro.febboxtv.Screens.press
import com.bradetro.febboxtv.Screens.texts
import com.bradetro.febboxtv.StandInServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My files as the user reaches it from the main screen, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class FilesFragmentTest {
    // The user watched an episode before: Recent lists its folder.
    private val opened = System.setProperty("STUB_OPENED", "TV Shows/Pattern Show/S01E01.mp4")

    @get:Rule
    val standIn = StandInServer()

    @After
    fun tearDown() = System.clearProperty("STUB_OPENED").let { }

    private fun main(tab: String): View {
        standIn.signIn()
        Screens.online()
        val screen = Screens.start(Intent(Screens.app, MainActivity::class.java)).window.decorView
        press(screen, tab)
        return screen
    }

    private fun awaitTexts(screen: View, vararg shown: String) = try { await1(screen, *shown) } catch (e: AssertionError) { Screens.shot(screen, "fail"); throw e }
    private fun await1(screen: View, vararg shown: String) = await("${shown.toList()} on screen") { texts(screen).takeIf { it.containsAll(shown.toList()) } }

    @Test
    fun aFolderOpensWithABreadcrumbThatGoesBackAndForth() {
        val screen = main("My files")
        press(screen, "Pictures")
        awaitTexts(screen, "Files", ">", "Pictures")
        press(screen, "Files")
        await("the top level again") { texts(screen).takeIf { "Movies" in it && ">" !in it } }
        press(screen, "Pictures")
        awaitTexts(screen, "Files", ">", "Pictures")
    }

    @Test
    fun aFolderOpenedFromRecentShowsItsPathAndEachLevelOfIt() {
        press(main("Recent"), "Pattern Show")
        val screen = Screens.next().window.decorView
        awaitTexts(screen, "Files", ">", "TV Shows", ">", "Pattern Show")
        press(screen, "TV Shows")
        await("TV Shows listed") { texts(screen).takeIf { it.count { t -> t == ">" } == 1 && "Pattern Show" in it } }
        press(screen, "Files")
        await("the top level") { texts(screen).takeIf { "Pictures" in it && ">" !in it } }
        press(screen, "Pictures")
        awaitTexts(screen, "Files", ">", "Pictures")
    }
}
