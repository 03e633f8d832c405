/*
 * Signs in before each test and builds DefaultMusicRepository over a UserDataStoreManager. It
 * refreshes the repository, takes the first home rows from its flow, and checks their order and
 * content. Rows come in pairs, a title and then its content, so section k has its title at index
 * 2k and its content at 2k + 1. That is why indices 0, 4 and 8 are read as titles, and 3, 5 and 19
 * as content rows.
 */
package com.bradetro.febboxtv.compose.data.repository.music

import com.bradetro.febboxtv.compose.model.music.MusicHomeAlbumsItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeDiscoveryItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeDiscoveryType
import com.bradetro.febboxtv.compose.model.music.MusicHomeNewAddedItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeRecommendTitleItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeTitleItem
import com.bradetro.febboxtv.utils.UserDataHelper
import com.bradetro.febboxtv.utils.UserDataStoreManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import com.bradetro.febboxtv.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The music home as the Music tab loads it: refresh against the stand-in server, then the rows built from music/home_v2. */
@RunWith(RobolectricTestRunner::class)
class MusicHomeRepositoryTest {

    /**
     * Each test gets a fresh StubServer that the repository's requests reach through API_HOST.
     */
    @get:Rule
    val standIn = StandInServer()

    @Before
    fun signIn() {
        // Runs before the test body, so the repository's requests and the username below belong to
        // a stored user.
        standIn.signIn()
    }

    @Test
    fun homeReplyBecomesTheRows() {
        val repository = DefaultMusicRepository(UserDataStoreManager(RuntimeEnvironment.getApplication()))
        // refresh completes before the flow is read, so first sees the rows built from the reply.
        val rows = runBlocking {
            repository.refresh()
            repository.getHomeDataFlow().first()
        }
        // An empty error message means the refresh reported no failure.
        assertEquals("", runBlocking { repository.errorMsgFlow().first() })

        // Each home_v2 section is a title row and its content row; discovery goes after the leading recent
        // section, each song recommendation (one a track) two rows after the previous block, from the artists.
        assertEquals(
            "RECENT RECENT DISCOVERY DISCOVERY ALBUM ALBUM ARTISTS ARTISTS RECOMMEND RECOMMEND MUSIC_LIST MUSIC_LIST " +
                "RECOMMEND RECOMMEND TAG TAG NEW_ADDED NEW_ADDED HI_RES HI_RES UNKNOWN UNKNOWN UN_PLAYED UN_PLAYED",
            rows.joinToString(" ") { it.type.name },
        )
        val discovery = (rows[3] as MusicHomeDiscoveryItem).list
        // Built from the stored user's name by a string template, so a missing user would read
        // "null's Music Station".
        assertEquals("${UserDataHelper.getInstance().getUserInfo()?.username}'s Music Station", discovery[0].title)
        // The station card comes first; the server's own "Music Station" entry only lends it its cover and
        // stays behind it as an UNKNOWN card, which the row draws as nothing.
        assertEquals(
            listOf(MusicHomeDiscoveryType.STATION, MusicHomeDiscoveryType.UNKNOWN, MusicHomeDiscoveryType.FAVORITE, MusicHomeDiscoveryType.TOP_TRACKS,
                MusicHomeDiscoveryType.NEW_ADDED, MusicHomeDiscoveryType.HI_RES),
            discovery.map { it.type },
        )
        // Album titles are expected in the order the server lists them.
        assertEquals(listOf("Intervals", "Fourths"), (rows[5] as MusicHomeAlbumsItem).list.map { it.title })
        assertEquals("Three Notes", (rows[8] as MusicHomeRecommendTitleItem).title)
        // The lossless tracks, at most nine, in rows of three.
        assertEquals(listOf(listOf("Three Notes.wav", "Two Notes.wav")),
            (rows[19] as MusicHomeNewAddedItem).list.map { row -> row.map { it.file_name } })
        // "More" shows where a section holds more than the favourite count (none yet).
        assertEquals(true, (rows[4] as MusicHomeTitleItem).haveMore)
        // The recent section's title row shows no More.
        assertEquals(false, (rows[0] as MusicHomeTitleItem).haveMore)
    }
}
