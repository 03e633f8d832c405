/*
 * Wraps a single UserInfoModel, which stays null unless supplied.
 */
package com.bradetro.febboxtv.model

data class UserInfoResponse(
    val info: UserInfoModel? = null
)
