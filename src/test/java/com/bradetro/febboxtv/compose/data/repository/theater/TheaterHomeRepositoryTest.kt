/*
 * Signs in, finds the test movie's fid, and submits a viewing progress for it. It then builds the
 * theater home through DefaultTheaterHomeRepository over DefaultHomeFileListRepository and
 * DefaultHomeDirectoryFilesDataSource. The checks cover the section titles in order, one content
 * item following each title, and the started title's progress text in the recent section.
 */
package com.bradetro.febboxtv.compose.data.repository.theater

import com.bradetro.febboxtv.compose.data.repository.home.DefaultHomeFileListRepository
import com.bradetro.febboxtv.compose.data.source.home.DefaultHomeDirectoryFilesDataSource
import com.bradetro.febboxtv.compose.model.TheaterHomeRecentItem
import com.bradetro.febboxtv.compose.model.TheaterHomeTitleItem
import com.bradetro.febboxtv.compose.model.TheaterHomeType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import com.bradetro.febboxtv.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The theater home as the repository builds it from the stand-in server's movie/home, movie/home_playlist,
 * movie lists and home directory replies: its sections in their order, and the progress text of a title
 * the signed-in user has started.
 */
@RunWith(RobolectricTestRunner::class)
class TheaterHomeRepositoryTest {

    /**
     * A fresh StubServer for the test, reached by the repository through API_HOST.
     */
    @get:Rule
    val standIn = StandInServer()

    @Test
    fun movieHomeReplyBecomesTheTheaterSections() {
        standIn.signIn()
        // Walks from the root into Movies, then takes the file's fid as a number for the progress
        // request.
        val movie = standIn.listed("Movies", "Test Pattern.mp4").fid!!.toLong()
        // 1 second watched of a 3-second runtime; 1/3 is the 33% that the assert below expects.
        standIn.post("user_video_progress_submit", "fid" to movie, "seconds" to 1, "runtime" to 3)

        val home = runBlocking {
            // runBlocking waits for the repository's suspending load, so every request finishes
            // before the asserts run.
            DefaultTheaterHomeRepository(DefaultHomeFileListRepository(DefaultHomeDirectoryFilesDataSource())).getHomeData()
        }

        // Pairs each title's type with its service type, because several sections share the type
        // MEDIA or FESTIVAL_AWARDS.
        val titles = home.filterIsInstance<TheaterHomeTitleItem>().map { it.type to it.serviceType }
        assertEquals(
            listOf(
                TheaterHomeType.RECENT to "recent", TheaterHomeType.WATCH_AGAIN to "watch_again",
                TheaterHomeType.MEDIA to "movie", TheaterHomeType.MEDIA to "tv",
                TheaterHomeType.MOVIE_GENRE to "genre_list", TheaterHomeType.FESTIVAL_AWARDS to "festival",
                TheaterHomeType.MINE_MOVIE_LIST to "My MovieLists", TheaterHomeType.MOVIE to "-8",
                TheaterHomeType.TV_SHOWS to "-9", TheaterHomeType.MEDIA to "top_rated",
                TheaterHomeType.FESTIVAL_AWARDS to "streaming"
            ),
            titles
        )
        // Exactly one content item per title, so the home list is twice as long as the titles.
        assertEquals(titles.size * 2, home.size)
        // Index 1 is the content item that follows the RECENT title at index 0.
        val recent = home[1] as TheaterHomeRecentItem
        assertEquals(listOf("Test Pattern"), recent.list.map { it.title })
        assertEquals("33%/00:03", recent.list[0].progressDesc)
    }
}
