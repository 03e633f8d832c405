/*
 * Drives PagingLazyVerticalGrid through a Compose test rule hosted on a ComponentActivity that
 * Robolectric builds. Titles backs a Pager whose PagingSource either fails or returns every title
 * in one page. show passes that pager's items to the grid with three fixed columns and only an
 * item lambda, so the grid's default contents decide what appears. The tests switch the failing
 * flag and count loads to tell which state the grid shows.
 */
package com.bradetro.febboxtv.compose.ui.composables.common

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.compose.collectAsLazyPagingItems
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException

/**
 * The paging grid the list screens call with only their items: with its own default contents it
 * shows an empty list, a failed first load with a retry that loads again, and the loaded items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagingLazyVerticalGridTest {
    /** Hosts the composition in a plain activity built by Robolectric (none is in the manifest). */
    class HostActivityRule : TestRule {
        /**
         * Set afresh in evaluate before each test body, and read by the compose rule's activity
         * lambda.
         */
        lateinit var activity: ComponentActivity
        override fun apply(base: Statement, description: Description) = object : Statement() {
            override fun evaluate() {
                // The activity must exist before base.evaluate, because the compose rule reaches
                // it through this rule.
                activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
                base.evaluate()
            }
        }
    }

    /**
     * Wraps the host rule, so content is set on the activity built above.
     */
    @get:Rule
    val compose = AndroidComposeTestRule(HostActivityRule()) { it.activity }

    /** One page of titles per load; while failing is set, a load fails instead. */
    private class Titles(val titles: List<String>, var failing: Boolean = false) {
        /**
         * Counts every load call, failed ones included.
         */
        var loads = 0
        fun source() = object : PagingSource<Int, String>() {
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, String> {
                loads++
                if (failing) return LoadResult.Error(IOException("Network unreachable"))
                // With no previous or next key this page is both first and last, so no further
                // loads follow it and the end-of-list footer can show.
                return LoadResult.Page(titles, prevKey = null, nextKey = null)
            }

            // A null refresh key makes a retried or refreshed load start again from the initial
            // key.
            override fun getRefreshKey(state: PagingState<Int, String>): Int? = null
        }
    }

    private fun show(titles: Titles) {
        compose.setContent {
            // remember keeps one Pager flow across recompositions; a new pager at each
            // recomposition would start its loads again.
            val flow = remember { Pager(PagingConfig(pageSize = 20)) { titles.source() }.flow }
            val items = flow.collectAsLazyPagingItems()
            PagingLazyVerticalGrid(items = items, columns = GridCells.Fixed(3)) { title -> Text(title) }
        }
    }

    @Test
    fun emptyListShowsTheEmptyContent() {
        // An empty page leads to the grid's default empty content.
        show(Titles(emptyList()))
        compose.onNodeWithText("No content").assertExists()
    }

    @Test
    fun failedFirstLoadShowsTheErrorAndRetryLoadsTheItems() {
        val titles = Titles(listOf("Alpha", "Beta", "Gamma"), failing = true)
        show(titles)
        // The grid shows the failed load's exception message as its error text.
        compose.onNodeWithText("Network unreachable").assertExists()
        compose.onNodeWithText("Alpha").assertDoesNotExist()

        titles.failing = false
        // failing is cleared before Retry, so the second load succeeds.
        compose.onNodeWithText("Retry").performClick()
        compose.waitForIdle()

        // Exactly two loads: the failed first one and the retry.
        assertEquals(2, titles.loads)
        compose.onNodeWithText("Alpha").assertExists()
        compose.onNodeWithText("Gamma").assertExists()
        compose.onNodeWithText("Network unreachable").assertDoesNotExist()
        // The last page is in: the end-of-list footer follows the items.
        compose.onNodeWithText("No more").assertExists()
    }
}
