/*
 * Declares Room access to VIDEO_PLAY_PROGRESS. It offers an insert that replaces on conflict, an
 * update and a delete of a given entity, and a lookup of the row matching both FID and UID, which
 * is null when none match.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.bradetro.febboxtv.model.VideoPlayProgress

@Dao
interface VideoPlayProgressDao {

    /**
     * 添加
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(videoPlayProgress: VideoPlayProgress)

    /**
     * 更新
     */
    @Update
    fun update(videoPlayProgress: VideoPlayProgress)

    /**
     * 查询单个
     */
    @Query("select * from VIDEO_PLAY_PROGRESS where FID = :fid and UID = :uid")
    fun getByFidUid(fid: String, uid: String): VideoPlayProgress?

    /**
     * 删除
     */
    @Delete
    fun delete(videoPlayProgress: VideoPlayProgress)

}
