/*
 * Keeps the signed-in user's profile in a field on the companion object, so every caller sees the
 * same model. The profile is restored once from shared preferences as JSON when the singleton is
 * first requested, and login, VIP, id and timezone are all read from it. loadUserInfo fetches the
 * profile from the server and passes it to updateUserInfo. updateUserInfo, updateAvatar and
 * updateNickname each save the JSON back to preferences and push the model to UserInfoLiveData.
 * deleteUserInfo removes the stored JSON and nulls the model, so isLogin turns false.
 */
package com.bradetro.febboxtv.utils

import com.alibaba.fastjson.JSON
import com.bradetro.febboxtv.livedata.UserInfoLiveData
import com.bradetro.febboxtv.model.UserInfoModel
import com.bradetro.febboxtv.model.UserInfoResponse
import com.bradetro.febboxtv.utils.helper.UserInfoJsonHelper
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import java.util.TimeZone

class UserDataHelper private constructor() {
    companion object {
        /**
         * Preference key under which the whole profile is kept as one JSON string.
         */
        private val USER_DATA = "user_data"

        private var ourInstance: UserDataHelper? = null

        /**
         * Null means signed out; every property below reads this field.
         */
        private var userInfo: UserInfoModel? = null

        /**
         * Device timezone id, filled on the first timezone read and then reused.
         */
        private var timeZone = ""

        // Callers reach the singleton both as instance and as getInstance().
        val instance: UserDataHelper
            @JvmName("instanceOf") get() = getInstance()

        @JvmStatic
        fun getInstance(): UserDataHelper {
            if (ourInstance == null) {
                // An empty string means nothing was saved, so userInfo stays null and isLogin is
                // false.
                var data = SPStaticUtils.getString(USER_DATA, "")
                if (data.isNotEmpty()) {
                    userInfo = JSON.parseObject(data, UserInfoModel::class.java)
                    // Appends the version as a query parameter, e.g. avatar "a.png" with
                    // avatarVersion 3 becomes "a.png?version=3".
                    userInfo?.avatar = "${userInfo?.avatar}?version=${userInfo?.avatarVersion}"
                }
                ourInstance = UserDataHelper()
            }
            return ourInstance!!
        }
    }

    fun getUserInfo(): UserInfoModel? = userInfo

    val isLogin: Boolean
        get() = userInfo != null

    val isVip: Boolean
        get() = userInfo != null && userInfo?.is_vip == 1

    val uid: String
        get() = userInfo?.uid_v2 ?: ""
    val oriUid: String
        get() = userInfo?.uid_org ?: ""

    val timezone: String
        get() {
            // A non-blank user timezone takes priority; otherwise the cached device default id is
            // returned.
            if (timeZone.isBlank()) {
                timeZone = TimeZone.getDefault().id
            }
            if (userInfo != null && userInfo?.timezone?.isNotBlank() == true) return userInfo?.timezone ?: timeZone
            return timeZone
        }


    fun loadUserInfo() {
        Api.userInfo()
            .request()
            .compose(RxUtils.rxTranslate2Bean(UserInfoResponse::class.java))
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeTo({ LogUtils.logD(it.message) }) {
                updateUserInfo(it.info)
            }
    }

    fun deleteUserInfo() {
        SPStaticUtils.remove(USER_DATA)
        userInfo = null
    }

    fun updateAvatar(avatar: String?) {
        userInfo?.let { info ->
            userInfo?.let { it.avatarVersion ++ }
            userInfo?.let { it.avatar = "${avatar}?version=${it.avatarVersion}" }
            var json = JSON.toJSONString(userInfo)
            SPStaticUtils.put(UserDataHelper.USER_DATA, json)
            // setValue, unlike postValue in updateUserInfo, has to run on the main thread.
            UserInfoLiveData.get().value = userInfo!!
        }
    }

    fun updateNickname(nickname: String?) {
        userInfo?.let { info ->
            info.username = nickname
            userInfo?.let { it.nickname = nickname }
            var json = JSON.toJSONString(userInfo)
            SPStaticUtils.put(UserDataHelper.USER_DATA, json)
            UserInfoLiveData.get().value = userInfo!!
        }
    }

    fun updateUserInfo(newUserInfo: UserInfoModel?) {
        newUserInfo?.let { info ->
            val mainAccount = userInfo?.mainAccount == true && userInfo?.uid_org == info.uid_org
            if (mainAccount) {
                info.mainAccount = true
            }

            // Carry over the previous uid_v2 when the new info has none
            if (info.uid_v2 == null) {
                if (userInfo?.uid_v2?.isNotBlank() == true) {
                    info.uid_v2 = userInfo?.uid_v2
                }
            }
            // postValue lets this run off the main thread.
            UserInfoLiveData.get().postValue(info)
            val json = JSON.toJSONString(info)
            UserInfoJsonHelper.getInstance().updateUserJson(json, info.uid_org)
            SPStaticUtils.put(UserDataHelper.USER_DATA, json)
            // Assigned last, so reads made before this point still see the previous profile.
            userInfo = info
        }
    }
}
