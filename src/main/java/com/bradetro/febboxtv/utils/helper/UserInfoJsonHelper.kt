/*
 * Keeps one stored JSON blob per account uid and turns the rows into UserInfoModel objects through
 * UserInfoJsonMapper. The singleton is created lazily, and the DAO it uses is set up when it is
 * created. Every lookup by uid treats a null uid as "" and acts only on the first matching row.
 * Reads quietly skip rows the mapper cannot parse.
 */
package com.bradetro.febboxtv.utils.helper

import com.bradetro.febboxtv.db.appDb
import com.bradetro.febboxtv.db.dao.UserInfoJsonDao
import com.bradetro.febboxtv.model.UserInfoJson
import com.bradetro.febboxtv.model.UserInfoModel
import com.bradetro.febboxtv.utils.UserInfoJsonMapper

class UserInfoJsonHelper private constructor() {

    companion object {
        private lateinit var userInfoJsonDao: UserInfoJsonDao
        // Callers reach the singleton both as instance and as getInstance().
        @JvmName("instanceOf") fun getInstance(): UserInfoJsonHelper = instance
        val instance: UserInfoJsonHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            userInfoJsonDao = appDb.userInfoJsonDao
            UserInfoJsonHelper()
        }
    }

    /**
     * Works as an upsert keyed by uid: if any row matches, only the first one gets the new JSON;
     * otherwise a new row is inserted.
     */
    fun addUserJson(json: String, uid: String?) {
        val result = userInfoJsonDao.getByUidAll(uid ?: "")
        if (result.isNotEmpty()) {
            result.first().infoJson = json
            userInfoJsonDao.update(result.first())
        } else {
            // The first stored account becomes the main account
            val userInfoJson =
                UserInfoJson(json, getUsers().isEmpty(), uid)
            userInfoJsonDao.insert(userInfoJson)
        }
    }

    /**
     * Unlike addUserJson, this does nothing when no row matches the uid.
     */
    fun updateUserJson(json: String, uid: String?) {
        val result = userInfoJsonDao.getByUidAll(uid ?: "")
        if (result.isNotEmpty()) {
            result.first().infoJson = json
            userInfoJsonDao.update(result.first())
        }
    }

    fun deleteUserJson(uid: String?) {
        val result = userInfoJsonDao.getByUidAll(uid ?: "")
        if (result.isNotEmpty()) {
            userInfoJsonDao.delete(result.first())
        }
    }

    fun deleteAll() {
        userInfoJsonDao.deleteAll()
    }

    /**
     * Uses only the first row the DAO reports as the main account; returns null when there is no
     * such row.
     */
    fun getMainAccount(): UserInfoModel? {
        val all = userInfoJsonDao.getMainAccount()
        if (all.isNotEmpty()) {
            val obj = all[0]
            return UserInfoJsonMapper.parse(obj.infoJson, obj.isMainAccount)
        }
        return null
    }

    fun getUsers(): ArrayList<UserInfoModel> {
        val users = ArrayList<UserInfoModel>()
        val all = userInfoJsonDao.getAll()
        for (obj in all) {
            // Rows the mapper returns null for are dropped, so the list can be shorter than the
            // table.
            val model = UserInfoJsonMapper.parse(obj.infoJson, obj.isMainAccount)
            if (model != null) {
                users.add(model)
            }
        }
        return users
    }

}
