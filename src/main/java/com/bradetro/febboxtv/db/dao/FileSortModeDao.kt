/*
 * Declares FILE_SORT_MODE access by FID: getByFid returns the first matching row or null, insert
 * replaces on conflict, and update rewrites the row that matches the entity.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.bradetro.febboxtv.model.FileSortMode

@Dao
interface FileSortModeDao {
    @Query("select * from FILE_SORT_MODE where FID = :fid limit 1")
    fun getByFid(fid: String): FileSortMode?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(fileSortMode: FileSortMode)

    @Update
    fun update(fileSortMode: FileSortMode)
}
