/*
 * Lists the module names that always use app crypto. Matching is exact and case-sensitive, so
 * "User_Login" or a trailing slash is not found.
 */
package com.bradetro.febboxtv.http.v2.crypto

object FebBoxV2AppCryptoModules {
    private val MODULES = setOf(
        "user_login",
        "user_login_v2",
        "user_login_google",
        "user_reg",
        "user_reg_google",
        "user/login_password",
        "user/login_password_v2",
        "user/reg_china",
        "user/login_china",
        "user/retrieve_password",
        "user/send_active_email",
        "user/add_login_code",
        "user/login_code_query",
        "qrcode_create",
        "qrcode_query",
        "auth_token",
        "device_quit",
        "monitor/monitor",
        "app_release",
        "article/news_list",
        "oss/video_info_feedback",
        "oss/img_info_feedback",
        "oss/audio_info_feedback",
        "oss/audio_file_ffmpeg_info_feedback"
    )

    /**
     * Backed by a set, so each check is a hashed lookup.
     */
    fun usesAppCrypto(module: String): Boolean = module in MODULES
}
