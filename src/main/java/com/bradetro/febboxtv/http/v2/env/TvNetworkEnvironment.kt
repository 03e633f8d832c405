/*
 * Lists the app, device and user values that TvHttpCommonParams and FebBoxV2OuterParamsBuilder
 * read to fill request fields; every member returns a non-null String except childMode, an Int.
 */
package com.bradetro.febboxtv.http.v2.env

interface TvNetworkEnvironment {
    val requestEnvironment: String
    val deviceLanguage: String
    val mainApiHost: String
    val versionName: String
    val applicationId: String
    val channel: String

    fun openUdid(): String
    fun deviceModel(): String
    fun deviceName(): String
    fun platformVersion(): String
    fun timezone(): String
    fun childMode(): Int
    fun currentUid(): String
    fun uidOrg(): String
}
