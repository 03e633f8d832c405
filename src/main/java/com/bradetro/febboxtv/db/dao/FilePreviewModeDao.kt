/*
 * Declares the queries for FILE_PREVIEW_MODE rows keyed by FID: a single-row lookup that returns
 * null when absent, an insert that replaces conflicting rows, and an update by entity.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.bradetro.febboxtv.model.FilePreviewMode

@Dao
interface FilePreviewModeDao {
    @Query("select * from FILE_PREVIEW_MODE where FID = :fid limit 1")
    fun getByFid(fid: String): FilePreviewMode?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(filePreviewMode: FilePreviewMode)

    @Update
    fun update(filePreviewMode: FilePreviewMode)
}
