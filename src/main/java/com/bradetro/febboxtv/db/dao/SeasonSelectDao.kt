/*
 * Declares Room access to the SEASON_SELECT table: an insert that replaces a conflicting row, and
 * a lookup by IMDB_ID that yields one row or null.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.bradetro.febboxtv.model.SeasonSelect

@Dao
interface SeasonSelectDao {

    /**
     * 添加
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(seasonSelect: SeasonSelect)

    /**
     * 查询单个
     */
    @Query("select * from SEASON_SELECT where IMDB_ID = :imdbId")
    fun getByImdbId(imdbId: String): SeasonSelect?

}
