/*
 * Follows one file through DownloadViewModel's uiState as DownloadFileService downloads it from a
 * local HttpServer, with OkDownload limited to one running task. first.mp4 holds its reply until
 * `firstDone` opens, so second.mp4 has to queue. second.mp4 sends six 4096-byte parts, each after
 * the first gated by a permit on `more`. A coroutine on the main dispatcher records each change of
 * second.mp4's status, and poll runs the main looper so that collection and the service's reports
 * take place. The order is fixed: start first, see it run, start second, see it wait, free first,
 * then feed parts with the clock moved between them.
 */
package com.bradetro.febboxtv.compose.vm

import android.os.Looper
import com.bradetro.febboxtv.compose.data.source.file.DefaultFileCommonDataSource
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.model.DownloadFileParam
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.service.DownloadFileService
import com.bradetro.febboxtv.utils.DownloadPathResolver
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/**
 * The download list as the download service fills it: a file queued behind another one shows as
 * waiting (8), then as downloading (6) once its bytes come, then among the finished files (1).
 */
@RunWith(RobolectricTestRunner::class)
class DownloadViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val part = ByteArray(4096) { it.toByte() }

    // The first file's reply waits for firstDone; the second's body comes in parts, each after the
    // first let through by the test.
    private val parts = 6
    private val firstDone = CountDownLatch(1)
    private val more = Semaphore(0)
    /**
     * Port 0 takes a free port, and start() here makes the server serve from construction on.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/first.mp4") { ex ->
            firstDone.await()
            ex.sendResponseHeaders(200, part.size.toLong())
            ex.responseBody.use { it.write(part) }
        }
        createContext("/second.mp4") { ex ->
            ex.sendResponseHeaders(200, part.size * parts.toLong())
            ex.responseBody.use { out ->
                repeat(parts) {
                    if (it > 0) more.acquire()
                    out.write(part)
                    out.flush()
                }
            }
        }
        // One thread per request keeps a blocked handler from stalling the other file.
        executor = Executors.newCachedThreadPool()
        start()
    }
    /**
     * The collector runs on the main looper, so it sees states only while poll idles that looper.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() {
        // Releasing the latch and the permits lets blocked handlers end before the server stops.
        firstDone.countDown()
        more.release(parts)
        scope.cancel()
        server.stop(0)
    }

    /**
     * The name serves as URL path, fid and file name, with the file under the "movies" offline
     * folder.
     */
    private fun param(name: String) = DownloadFileParam(
        DownloadUrl().apply {
            download_url = "http://127.0.0.1:${server.address.port}/$name"
            file_size = part.size * parts.toLong()
            quality = "1080p"
        },
        FileItem().apply { fid = name; path = "movies"; file_name = name },
        "",
        ""
    )

    /** Runs the main thread until done() holds or the time is up; true when it holds. */
    private fun poll(millis: Long, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        // Idles the main looper between checks; returns false once the deadline has passed with
        // done() still false.
        while (!done()) {
            if (System.currentTimeMillis() > deadline) return false
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return true
    }

    private fun await(what: String, done: () -> Boolean) =
        assertTrue("timed out waiting for $what", poll(20_000, done))

    @Test
    fun fileMovesThroughWaitingDownloadingAndDone() {
        // The device has room for the files in the offline folder.
        ShadowStatFs.registerStats(DownloadPathResolver.getOfflineRoot(), 1000, 1000, 1000)
        val vm = DownloadViewModel(DefaultFileCommonDataSource())
        val seen = mutableListOf<Int>()
        var state = DownloadUiState(emptyList(), emptyList())
        scope.launch {
            vm.uiState.collect { s ->
                state = s
                (s.downloadingFiles + s.completeFiles).find { it.fid == "second.mp4" }?.let {
                    // Only changes are recorded, so states 8, 8, 6, 6, 1 give [8, 6, 1].
                    if (seen.lastOrNull() != it.status) seen += it.status
                }
            }
        }
        val service = Robolectric.buildService(DownloadFileService::class.java).create()
        // One download at a time, so the second file has to queue behind the first.
        DownloadDispatcher.setMaxParallelRunningCount(1)
        val dispatcher = OkDownload.with().downloadDispatcher()

        fun start(name: String) {
            DownloadFileService.startDownload(app, param(name))
            // Robolectric does not run started services, so each start intent is passed to the
            // service built here.
            service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        }
        start("first.mp4")
        await("the first file to run") { dispatcher.tasks.any { it.tag == "first.mp4" } }
        start("second.mp4")
        await("the second file to wait") { dispatcher.readyTasks.any { it.tag == "second.mp4" } && 8 in seen }
        // Until the first file ends, the second has shown only status 8.
        assertEquals(listOf(8), seen)

        firstDone.countDown()
        val second = File(DownloadPathResolver.getOfflineParentPath("movies"), "second.mp4")
        // The first 4096 bytes reach disk as soon as the first file frees the slot.
        await("the second file's first part on disk") { second.length() == part.size.toLong() }
        // The service reports progress at most every 3 s: let that time pass before each further
        // part.
        var sent = 1
        // Each round moves the main clock 4 s, sends one more part, waits for it on disk (sent = 3
        // means 12288 bytes) and then gives status 6 up to 2 s to appear; the loop stops once 6 is
        // seen or when only the last part remains.
        while (sent < parts - 1 && 6 !in seen) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            more.release()
            sent++
            await("part $sent on disk") { second.length() == sent * part.size.toLong() }
            poll(2_000) { 6 in seen }
        }
        assertTrue("downloading seen: $seen", 6 in seen)

        // The remaining parts are released at once so the download can finish.
        more.release(parts)
        await("the second file done") { state.completeFiles.any { it.fid == "second.mp4" } }
        val done: DownloadFile = state.completeFiles.first { it.fid == "second.mp4" }
        assertEquals(8, seen.first())
        assertEquals(1, seen.last())
        // Status 6 must sit strictly between the first and last entries; in [8, 6, 1] its index 1
        // lies in 1 until 2.
        assertTrue("downloading before done: $seen", seen.indexOf(6) in 1 until seen.lastIndex)
        // The finished file must hold all 24576 bytes.
        assertEquals(part.size * parts.toLong(), File(done.localPath, done.fileName).length())
        assertTrue(state.downloadingFiles.none { it.fid == "second.mp4" })
    }
}
