/*
 * Holds the mutable static hosts and addresses that the HTTP layer reads; MOVIE_HOST's getter
 * consults hostSetting on every read.
 */
package com.bradetro.febboxtv.http

/**
 * Hosts of the server API. The hosts in the code are placeholders: when the setting API_HOST is
 * given (Java system property, else environment variable, e.g. http://127.0.0.1:8080), the main
 * API host handed out is that one, whatever value was stored.
 */
object API {
    /**
     * Trailing slashes are trimmed, so a value with or without a final '/' gives the same host; a
     * blank or whitespace-only value counts as unset and gives null.
     */
    @JvmStatic
    fun hostSetting(): String? =
        (System.getProperty("API_HOST") ?: System.getenv("API_HOST"))?.trim()?.trimEnd('/')?.ifBlank { null }

    @JvmStatic
    var MOVIE_HOST: String = "https://api.moviehost.example"
        get() = hostSetting() ?: field

    /** Host the requests to MOVIE_HOST really go to, when the remote config names one. */
    @JvmStatic
    var REAL_MOVIE_HOST: String = ""

    /**
     * Set once, when API is first loaded, from MOVIE_HOST's getter at that moment; later changes
     * to API_HOST or MOVIE_HOST don't reach it, nor TRANSLATE_URL.
     */
    @JvmStatic
    var BASE_URL: String = MOVIE_HOST

    @JvmStatic
    var TRANSLATE_URL: String = "$MOVIE_HOST/api/srttrans/index/"

    @JvmStatic
    var OSS_URL: String = ""

    @JvmStatic
    var MINIINSTALL_URL: String = "https://www.app-installer.example/api/index/get_param_by_id.html?id=89"
}
