package com.bradetro.febboxtv.model

/**
 * Reply of app_release: the newest release offered, its version code and the address of its APK.
 */
data class AppReleaseModel(
    val version_code: Long = 0,
    val version_name: String? = null,
    val download_url: String? = null
)
