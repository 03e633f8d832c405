/*
 * Declares Room access to USER_INFO_JSON rows. The reads return every row, the rows for one uid,
 * or the main-account rows. The writes are an insert that replaces on conflict, an update and a
 * delete matched by primary key, and a delete of every row.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.bradetro.febboxtv.model.UserInfoJson

@Dao
interface UserInfoJsonDao {

    /**
     * 查询全部
     */
    @Query("select * from USER_INFO_JSON")
    fun getAll(): List<UserInfoJson>

    /**
     * 按 uid 查询全部
     */
    @Query("select * from USER_INFO_JSON where uid = :uid")
    fun getByUidAll(uid: String): List<UserInfoJson>

    /**
     * 查询主账号
     */
    @Query("select * from USER_INFO_JSON where MAIN_ACCOUNT = '1'")
    fun getMainAccount(): List<UserInfoJson>

    /**
     * 添加或者替换
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userInfoJson: UserInfoJson)

    /**
     * 更新
     */
    @Update
    fun update(userInfoJson: UserInfoJson)

    /**
     * 删除
     */
    @Delete
    fun delete(userInfoJson: UserInfoJson)

    /**
     * 全部删除
     */
    @Query("delete FROM USER_INFO_JSON")
    fun deleteAll()

}
