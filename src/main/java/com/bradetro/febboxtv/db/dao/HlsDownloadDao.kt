/*
 * Declares the Room queries for hls_download rows: a lookup by downloadId that returns null when
 * nothing matches, an insert that replaces on conflict, and a delete matched by primary key.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradetro.febboxtv.db.model.HlsDownload

@Dao
interface HlsDownloadDao {
    @Query("SELECT * FROM hls_download WHERE downloadId==:downloadId")
    fun findByDownloadId(downloadId: Long): HlsDownload?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(hlsDownload: HlsDownload)

    @Delete
    fun delete(hlsDownload: HlsDownload)

}
