/*
 * Declares the Room queries for download rows: writes, lookups, paging and counts. Most lookups
 * are scoped by USER_ID and then narrowed by FID, IMDB id, path, file name or status. Plain
 * methods run their query on the caller's thread and return once. Flow methods re-run their query
 * and emit again whenever the table changes, so collectors always see live state.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.bradetro.febboxtv.model.DownloadFile
import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadFileDao {
    /**
     * REPLACE deletes any row whose key conflicts with the new one, then inserts the new row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(downloadFile: DownloadFile)

    @Update
    fun update(downloadFile: DownloadFile)

    @Update
    fun updateList(downloadFiles: List<DownloadFile>)

    /**
     * Writes only these three columns on rows matching both uid and fid. If no row matches,
     * nothing changes and no error is raised.
     */
    @Query("update DOWNLOAD_FILE set DOWNLOAD_SIZE = :downloadSize,STATUS = :status,speed = :speed where FID = :fid and USER_ID = :uid")
    fun updateDownloadSizeByFid(uid: String, fid: String, downloadSize: Long, speed: String, status: Int)

    @Delete
    fun delete(downloadFile: DownloadFile)

    @Delete
    fun deleteList(downloadFiles: List<DownloadFile>)

    /**
     * If several rows share uid and fid, only one is returned; getByUidFid returns them all.
     */
    @Query("select * from DOWNLOAD_FILE where USER_ID = :uid and FID = :fid")
    fun getItemByFid(uid: String, fid: String): DownloadFile?

    @Query("select * from DOWNLOAD_FILE where FID in (:fids)")
    fun getListByFidsFlow(fids: List<String>): Flow<List<DownloadFile>>

    /**
     * SQLite table names ignore case, so download_file names the same table as DOWNLOAD_FILE.
     */
    @Query("select * from download_file where _id = :id")
    fun getById(id: Long): DownloadFile?

    @Query("select * from DOWNLOAD_FILE where USER_ID = :uid and STATUS != :status")
    fun getListByUidNotStatus(uid: String, status: Int): List<DownloadFile>

    /**
     * Returns an empty list when no row matches.
     */
    @Query("select * from DOWNLOAD_FILE where USER_ID = :uid and STATUS = :status")
    fun getListByStatus(uid: String, status: Int): List<DownloadFile>

    @Query("select * from DOWNLOAD_FILE where USER_ID = :uid")
    fun getListByUid(uid: String): List<DownloadFile>

    /**
     * Ordering by _id keeps pages stable. For example, pageSize 20 with offset 40 returns the 41st
     * through 60th rows.
     */
    @Query("SELECT * FROM DOWNLOAD_FILE where USER_ID = :uid ORDER BY _id LIMIT :pageSize OFFSET :offset")
    fun getListPaged(uid: String, pageSize: Int, offset: Int): List<DownloadFile>

    @Query("select * from DOWNLOAD_FILE where USER_ID = :uid")
    fun getListByUidFlow(uid: String): Flow<List<DownloadFile>>

    /**
     * Emits the rows that share a parent IMDB id and re-emits after any table change.
     */
    @Query("select * from DOWNLOAD_FILE where USER_ID = :uid and PARENT_IMDB_ID = :imdbId")
    fun getListByParentImdbIdFlow(uid: String, imdbId: String): Flow<List<DownloadFile>>

    /**
     * The Flow emits every time the table changes, null while no row matches.
     */
    @Query("select * from DOWNLOAD_FILE where USER_ID = :uid and FID = :fid")
    fun getItemByFidFlow(uid: String, fid: String): Flow<DownloadFile?>

    /**
     * The query filters on uid and IMDB_ID only. When several rows match, a single row is emitted;
     * when none match, null is emitted.
     */
    @Query("select * from DOWNLOAD_FILE where USER_ID = :uid and IMDB_ID = :imdbId")
    fun getByFidImdbFlow(uid: String, imdbId: String): Flow<DownloadFile?>

    /**
     * Same filter as getByUidLocalPathFileName, with the parameters in a different order.
     */
    @Query("select * from DOWNLOAD_FILE where USER_ID = :uid and FILE_NAME = :fileName and LOCAL_PATH = :loadFile limit 1")
    fun getByUidFileNamePath(uid: String, fileName: String, loadFile: String): DownloadFile?

    @Query("select * from DOWNLOAD_FILE where FID = :fid and LOCAL_PATH = :localPath and USER_ID = :uid limit 1")
    fun getByFidLocalPathUid(uid: String, fid: String, localPath: String): DownloadFile?

    @Query("select count(*) from DOWNLOAD_FILE where USER_ID = :uid and STATUS != 1 and STATUS != 2")
    fun getCanDownloadCount(uid: String): Int

    /**
     * Counts rows whose STATUS is 4, 6 or 8.
     */
    @Query("select count(*) from DOWNLOAD_FILE where USER_ID = :uid and (STATUS = 4 or STATUS = 6 or STATUS = 8)")
    fun getDownloadingCount(uid: String): Int

    /**
     * Same count as getDownloadingCount, but re-emitted as a Long after each table change.
     */
    @Query("select count(*) from DOWNLOAD_FILE where USER_ID = :uid and (STATUS = 4 or STATUS = 6 or STATUS = 8)")
    fun getDownloadingCountFlow(uid: String): Flow<Long>

    @Query("select * from DOWNLOAD_FILE where USER_ID = :uid and LOCAL_PATH = :localPath and FILE_NAME = :fileName limit 1")
    fun getByUidLocalPathFileName(uid: String, localPath: String, fileName: String): DownloadFile?

    @Query("select * from DOWNLOAD_FILE where USER_ID = :uid and STATUS == :status and FID = :fid")
    fun getItemByFidAndStatus(uid: String, fid: String, status: Int): DownloadFile?

    @Query("select * from DOWNLOAD_FILE where USER_ID = :uid and LOCAL_PATH = :localPath and FILE_NAME = :fileName and status != :status limit 1")
    fun getByUidLocalPathFileNameStatus(uid: String, localPath: String, fileName: String, status: Int): DownloadFile?

    @Query("select * from DOWNLOAD_FILE where USER_ID = :uid and FID = :fid")
    fun getByUidFid(uid: String, fid: String): List<DownloadFile>

    /**
     * Unlike the other queries, this one is not scoped by USER_ID. The hls column holds 0 or 1, as
     * added by the 10 to 11 migration.
     */
    @Query("SELECT * FROM download_file WHERE hls = 1")
    fun findHlsFiles(): List<DownloadFile>
}
