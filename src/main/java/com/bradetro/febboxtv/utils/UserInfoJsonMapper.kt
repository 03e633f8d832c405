/*
 * Turns profile JSON into a UserInfoModel tagged with the given main-account flag. It returns null
 * instead of throwing for null, blank or unparsable input.
 */
package com.bradetro.febboxtv.utils

import com.alibaba.fastjson.JSON
import com.bradetro.febboxtv.model.UserInfoModel

object UserInfoJsonMapper {

    fun parse(infoJson: String?, isMainAccount: Boolean): UserInfoModel? {
        if (infoJson.isNullOrBlank()) return null

        return try {
            val userInfoModel = JSON.parseObject(infoJson, UserInfoModel::class.java)
                ?: return null
            userInfoModel.mainAccount = isMainAccount
            userInfoModel
        } catch (e: Exception) {
            null
        }
    }
}
