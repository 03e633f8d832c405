/*
 * Declares the Room queries for media_info, where rows are looked up by imdbId and child rows can
 * be removed in bulk by their parentImdbId.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradetro.febboxtv.model.MediaInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface MediaInfoDao {
    @Query("select * from media_info where imdbId = :imdbId")
    fun getMediaInfoByImdbId(imdbId: String): MediaInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(mediaInfo: MediaInfo)

    /**
     * The Flow emits the whole table again whenever Room sees media_info change.
     */
    @Query("SELECT * FROM media_info")
    fun getAllFlow(): Flow<List<MediaInfo>>

    @Query("delete from media_info where imdbId in (:imdbList)")
    fun deleteList(imdbList: List<String>)

    @Query("delete from media_info where parentImdbId in (:imdbList)")
    fun deleteListByParentImdbId(imdbList: List<String>)
}
