/*
 * Adds a counting Page to a bare FragmentActivity, then hides and shows it with separate
 * transactions. After each transaction it checks the two callback counts and isVisibleToUser.
 * commitNow runs each transaction at once, so every assert reads the state that transaction left
 * behind.
 */
package com.bradetro.febboxtv.base

import android.app.Application
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Pages that their activity hides and shows (as the home tabs are) count as visible only while
 * shown: the first showing starts the lazy load, later ones only resume it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseLazyFragmentTest {
    /**
     * Counts each lazy-load callback, so a test can tell a first showing from a later one.
     */
    class Page : BaseLazyFragment() {
        var firstVisible = 0
        var resumedAgain = 0
        /**
         * Exposes the base class's visibility flag for the asserts.
         */
        val visible get() = isVisibleToUser

        override fun onFragmentFirstVisible() {
            firstVisible++
        }

        override fun onFragmentResumeNoFirst() {
            resumedAgain++
        }
    }

    @Test
    fun hiddenPageLoadsWhenFirstShown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Page()
        // Adding and hiding in one transaction means the page is never shown before the first
        // asserts.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, page).hide(page).commitNow()
        assertEquals(0, page.firstVisible)
        assertFalse(page.visible)

        activity.supportFragmentManager.beginTransaction().show(page).commitNow()
        assertEquals(1, page.firstVisible)
        assertTrue(page.visible)

        activity.supportFragmentManager.beginTransaction().hide(page).commitNow()
        assertFalse(page.visible)
        activity.supportFragmentManager.beginTransaction().show(page).commitNow()
        // On the second show the first-visible count stays at 1 and only the resume counter rises,
        // to 1.
        assertEquals(1, page.firstVisible)
        assertEquals(1, page.resumedAgain)
        assertTrue(page.visible)
    }
}
