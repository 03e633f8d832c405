/*
 * Supplies the TvNetworkEnvironment values for an Android TV build. Environment, version, app id
 * and channel are fixed strings. Device and user values are read on each call from MyApplication,
 * API, DeviceUtils and UserDataHelper, so a change in the stored user shows up in the next request
 * without building a new instance.
 */
package com.bradetro.febboxtv.http.v2.env

import android.content.Context
import android.os.Build
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.http.API
import com.bradetro.febboxtv.utils.DeviceUtils
import com.bradetro.febboxtv.utils.UserDataHelper

class AndroidTvNetworkEnvironment(
    @Suppress("UNUSED_PARAMETER")
    appContext: Context
) : TvNetworkEnvironment {
    override val requestEnvironment: String = "release"
    override val deviceLanguage: String
        get() = MyApplication.deviceLang
    override val mainApiHost: String
        get() = API.MOVIE_HOST
    override val versionName: String = "3.8"
    override val applicationId: String = APP_ID
    override val channel: String = "internationalWeb"

    override fun openUdid(): String = DeviceUtils.getAndroidID()

    override fun deviceModel(): String = DeviceUtils.getSystemModel()

    override fun deviceName(): String = DeviceUtils.getDeviceBrand()

    /**
     * Joins "Android" directly to the OS release with no space, e.g. "Android11".
     */
    override fun platformVersion(): String = "Android${Build.VERSION.RELEASE}"

    override fun timezone(): String = UserDataHelper.getInstance().timezone

    override fun childMode(): Int = 0

    override fun currentUid(): String = UserDataHelper.getInstance().uid

    /**
     * Returns an empty string rather than null when no user info is stored, so callers can test it
     * with isBlank.
     */
    override fun uidOrg(): String = UserDataHelper.getInstance().getUserInfo()?.uid_org ?: ""

    private companion object {
        const val APP_ID = "27"
    }
}
