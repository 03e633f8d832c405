/*
 * Signs in and looks up the fid of Movies/Test Pattern.mp4. It asks DefaultFileCommonDataSource
 * for that file's info and its parent chain, then checks names and fid_org values along the chain.
 */
package com.bradetro.febboxtv.compose.data.source.file

import com.bradetro.febboxtv.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A file's parent chain as the files screens and the theater's Continue Watching read it: the file first, then its folders. */
@RunWith(RobolectricTestRunner::class)
class DefaultFileCommonDataSourceTest {

    @get:Rule
    val standIn = StandInServer()

    @Test
    fun theChainStartsAtTheFileAndOwnFilesHaveNoOriginalFid() {
        standIn.signIn()
        // fid!! throws if the listing gave the item no fid.
        val film = standIn.listed("Movies", "Test Pattern.mp4").fid!!
        val source = DefaultFileCommonDataSource()

        val info = runBlocking { source.getFileAndParentInfo(film) }
        // The chain holds the file itself and then its folders upward. Folder "0" is the root used
        // by listed, and it does not appear in the chain.
        val chain = runBlocking { source.getParentFileList(film) }

        assertEquals("Test Pattern.mp4", info.currFileInfo.file_name)
        assertEquals(listOf("Test Pattern.mp4", "Movies"), chain.map { it.file_name })
        // fid_org is "0" for every entry, since these files belong to the signed-in user.
        assertEquals(listOf("0", "0"), chain.map { it.fid_org })
    }
}
