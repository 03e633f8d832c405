/*
 * Carries an optional UserInfoModel, which is null when none is given.
 */
package com.bradetro.febboxtv.model

data class QrCodeResponse(
    val user: UserInfoModel? = null
)
