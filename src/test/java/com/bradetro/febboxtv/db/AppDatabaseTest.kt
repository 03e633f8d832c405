/*
 * Opens the Room database built by AppDatabase.createDatabase and exercises its DAOs. A download
 * record and a play-progress record are written and read back. A database hand-built in the
 * version 9 layout is opened so that its migrations run. Each test opens its own instance through
 * open(), which keeps it in db so that the @After step closes it even when an assertion fails.
 */
package com.bradetro.febboxtv.db

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.bradetro.febboxtv.db.model.HlsDownload
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.model.VideoPlayProgress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Null until a test calls open(); close() then does nothing.
     */
    private var db: AppDatabase? = null

    @After
    fun close() {
        db?.close()
    }

    /**
     * also stores the instance before returning it, so close() sees every database a test opened.
     */
    private fun open(): AppDatabase = AppDatabase.createDatabase(context).also { db = it }

    @Test
    fun downloadFileIsStoredAndReadBack() {
        val dao = open().downloadFileDao
        // No id is set here; Room assigns it on insert, which the check on read.id relies on.
        dao.insert(DownloadFile().apply {
            fid = "f1"
            userId = "u1"
            fileName = "movie.mkv"
            size = 4096
            downloadSize = 1024
            status = 4
            taskId = 7
            hls = true
            percent = 25.5f
        })

        // getItemByFid takes the user id first and the fid second.
        val read = dao.getItemByFid("u1", "f1")!!

        assertNotNull(read.id)
        assertEquals("movie.mkv", read.fileName)
        assertEquals(4096L, read.size)
        assertEquals(1024L, read.downloadSize)
        assertEquals(7, read.taskId)
        assertTrue(read.isHls)
        assertEquals(25.5f, read.percent)
        // The test expects this one row, with status 4, to be the single download counted for u1.
        assertEquals(1, dao.getDownloadingCount("u1"))
    }

    @Test
    fun videoPlayProgressIsStoredUpdatedAndReadBack() {
        val dao = open().videoPlayProgressDao
        dao.insert(VideoPlayProgress().apply {
            fid = "f1"
            uid = "u1"
            progress = 90
            lastTime = 1_700_000_000
        })
        // The row is read back so the update carries the id Room gave it, since @Update matches
        // rows by primary key.
        val stored = dao.getByFidUid("f1", "u1")!!
        stored.progress = 120
        dao.update(stored)

        val read = dao.getByFidUid("f1", "u1")!!

        assertEquals(stored.id, read.id)
        // progress and lastTime come back as Long values, so the expected values carry the L
        // suffix.
        assertEquals(120L, read.progress)
        assertEquals(1_700_000_000L, read.lastTime)
    }

    @Test
    fun versionNineDatabaseMigratesToTwelve() {
        // The tables of version 9: DOWNLOAD_FILE before the columns the auto-migrations add, and
        // no media_info or hls_download yet.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("panda_disk_DB").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE `DOWNLOAD_FILE` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `FID` TEXT, `URL` TEXT, `PARENT_ID` TEXT, `LOCAL_PATH` TEXT, `FILE_NAME` TEXT, `STATUS` INTEGER NOT NULL, `SIZE` INTEGER NOT NULL, `DOWNLOAD_SIZE` INTEGER NOT NULL, `TASK_ID` INTEGER NOT NULL, `THUMB` TEXT, `SHARE_FID` TEXT, `FROM_UID` TEXT, `USER_ID` TEXT, `QUALITY` TEXT)")
            it.execSQL("CREATE TABLE `FILE_PREVIEW_MODE` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `FID` TEXT, `MODE` TEXT, `MANUAL` INTEGER NOT NULL)")
            it.execSQL("CREATE TABLE `FILE_SORT_MODE` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `FID` TEXT, `SORT` TEXT)")
            it.execSQL("CREATE TABLE `SEASON_SELECT` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `IMDB_ID` TEXT, `SEASON` INTEGER NOT NULL)")
            it.execSQL("CREATE UNIQUE INDEX `IDX_SEASON_SELECT_IMDB_ID` ON `SEASON_SELECT` (`IMDB_ID`)")
            it.execSQL("CREATE TABLE `USER_INFO_JSON` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `INFO_JSON` TEXT, `MAIN_ACCOUNT` INTEGER NOT NULL, `UID` TEXT)")
            it.execSQL("CREATE TABLE `VIDEO_PLAY_PROGRESS` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `PROGRESS` INTEGER NOT NULL, `FID` TEXT, `UID` TEXT, `LAST_TIME` INTEGER NOT NULL, `DURATION` INTEGER NOT NULL)")
            // Room keeps its bookkeeping in this table; the row uses Room's layout, with id 42.
            it.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            it.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'version-9')")
            it.execSQL("INSERT INTO `DOWNLOAD_FILE` (`FID`,`FILE_NAME`,`STATUS`,`SIZE`,`DOWNLOAD_SIZE`,`TASK_ID`,`USER_ID`) VALUES (?,?,?,?,?,?,?)",
                arrayOf<Any>("old", "old.mp4", 1, 100, 100, 3, "u1"))
            // Setting SQLite's user_version to 9 makes Room run the migrations from 9 upward when
            // open() opens the file.
            it.version = 9
        }

        val appDb = open()
        // The row inserted before the migration must still be found by user and fid afterwards.
        val old = appDb.downloadFileDao.getItemByFid("u1", "old")!!
        appDb.hlsDownloadDao.insertOrReplace(HlsDownload(m3u8Url = "m", m3u8LocalPath = "l", downloadId = old.id,
            videoUrl = "v", audioUrl = "a", audioEacUrl = "e"))

        assertEquals("old.mp4", old.fileName)
        // The old row gets defaults for the columns the migrations add: false for isHls and 0 for
        // runtime.
        assertFalse(old.isHls)
        assertEquals(0L, old.runtime)
        // After the migration the hls_download table exists and accepts a row tied to the migrated
        // download's id.
        assertEquals("v", appDb.hlsDownloadDao.findByDownloadId(old.id)!!.videoUrl)
    }
}
