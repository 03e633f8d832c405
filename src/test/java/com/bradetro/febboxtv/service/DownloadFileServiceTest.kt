/*
 * Signs in and registers free space for the download and offline roots. Each case lists a file
 * through StandInServer and collects ChooseQualityViewModel's quality list until the wanted
 * quality appears. It then starts DownloadFileService with that quality, as the dialog would. Once
 * the DownloadFile record reaches status 1 or 7, a VideoPlayVideoModel hosted in a bare activity
 * loads the URL to play, which must point at the downloaded copy. tearDown cancels the collecting
 * scope and clears all tables, so records do not carry over between tests.
 */
package com.bradetro.febboxtv.service

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import com.bradetro.febboxtv.StandInServer
import com.bradetro.febboxtv.db.appDb
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.model.DownloadFileParam
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.DownloadPathResolver
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.bradetro.febboxtv.view.activity.VideoPlayVideoModel
import com.bradetro.febboxtv.view.activity.loadVideoUrl
import com.bradetro.febboxtv.vm.ChooseQualityViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/**
 * A quality picked in the quality dialog, downloaded by the download service from the stand-in
 * server: its record ends done (1) and offline play takes the downloaded copy.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadFileServiceTest {
    @get:Rule
    val standIn = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The Main dispatcher runs collection on the main looper, which the waits idle.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before
    fun setUp() {
        standIn.signIn()
        // The device has room in the download and offline folders.
        ShadowStatFs.registerStats(DownloadPathResolver.getDownloadRoot(), 1000, 1000, 1000)
        ShadowStatFs.registerStats(DownloadPathResolver.getOfflineRoot(), 1000, 1000, 1000)
    }

    @After
    fun tearDown() {
        scope.cancel()
        appDb.clearAllTables()
    }

    /** Downloads the listed file in this quality as the quality dialog starts it; its record and the URL offline play gets. */
    private fun download(quality: String, vararg path: String): Pair<DownloadFile, DownloadUrl> {
        val item: FileItem = standIn.listed(*path)
        val qualities = ChooseQualityViewModel(SavedStateHandle(mapOf("fileItem" to item)), app).downloadUrlList
        // Collecting keeps the flow running so its value fills in; the job ends when tearDown
        // cancels the scope.
        scope.launch { qualities.collect {} }
        val url = standIn.await("quality $quality") { qualities.value.firstOrNull { it.quality == quality } }
        // The service is created first so the start intent can be delivered to this instance.
        val service = Robolectric.buildService(DownloadFileService::class.java).create()
        DownloadFileService.startDownload(app, DownloadFileParam(url, item, "", ""))
        // Robolectric does not run started services by itself. The intent sent by startDownload is
        // taken from the shadow application and delivered here with start id 1.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        fun record() = DownloadFileHelper.instance.findDownloadByFid(item.fid).firstOrNull()
        // Status 7 also ends the wait; the test then fails on the status check, which shows
        // errorMsg.
        standIn.await("the download to end") { record()?.takeIf { it.status == 1 || it.status == 7 } }
        // Writes of callbacks still in flight would land meanwhile.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // The record is read again after the idles, so it includes any late writes.
        val done = record()!!
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val model = VideoPlayVideoModel().apply { init(host, item.fid!!, null, null, null, 0, null) }
        loadVideoUrl(item, model, item.fid!!, false)
        return done to standIn.await("a URL to play") { model.urlItem.value }
    }

    @Test
    fun aMovieAndAnEpisodeEndDoneAndPlayOfflineFromTheFolderTheyWereSavedIn() {
        for (path in listOf(arrayOf("Movies", "Test Pattern.mp4"), arrayOf("TV Shows", "Pattern Show", "S01E01.mp4"))) {
            val (done, url) = download("ORG", *path)
            assertEquals("status (${done.errorMsg})", 1, done.status)
            val file = File(done.localPath, done.fileName!!)
            // The expected bytes come from the file the server serves under
            // stubs/server-data/files, at the listed path joined with '/'.
            assertEquals(File("stubs/server-data/files/" + path.joinToString("/")).readBytes().toList(), file.readBytes().toList())
            assertTrue(url.isLocalFile)
            // Offline play gets the saved file's own path as its URL.
            assertEquals(file.path, url.download_url)
        }
    }

    @Test
    fun anHlsQualityDownloadsThroughTheHlsDownloaderAndPlaysOfflineFromItsLocalPlaylist() {
        val (done, url) = download("720P", "Movies", "Test Pattern.mp4")
        assertEquals("status (${done.errorMsg})", 1, done.status)
        // The HLS download ends with every byte counted: downloadSize equals size.
        assertEquals(done.size, done.downloadSize)
        val hls = appDb.hlsDownloadDao.findByDownloadId(done.id)!!
        assertTrue(url.isLocalFile)
        assertEquals(hls.playbackM3u8LocalPath, url.download_url)
        // The local playlist names the downloaded video by its local path, and that file must
        // exist.
        assertTrue(File(url.download_url).readText().contains(hls.videoLocalPath))
        assertTrue(File(hls.videoLocalPath).isFile)
    }
}
