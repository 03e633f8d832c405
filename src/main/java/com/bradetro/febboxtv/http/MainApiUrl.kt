/*
 * Builds and recognises main-site request URLs of the form host/module.
 */
package com.bradetro.febboxtv.http

import kotlin.jvm.JvmStatic

/** 主站业务请求 URL 拼装。 */
object MainApiUrl {
    /**
     * True for the host itself or one path segment under it: with host "H", "H/user" and
     * "H/user/?a=1" pass but "H/a/b" fails.
     */
    @JvmStatic
    fun isMainApi(url: String, host: String): Boolean {
        if (url.isBlank() || host.isBlank()) return false
        val base = host.trimEnd('/')
        if (url == base || url == "$base/") return true
        if (!url.startsWith("$base/")) return false
        val path = url.substring(base.length + 1)
        val pathOnly = path.substringBefore('?').trimEnd('/')
        return pathOnly.isNotEmpty() && !pathOnly.contains('/')
    }

    @JvmStatic
    fun of(host: String, module: String): String {
        if (module.isBlank()) {
            throw IllegalArgumentException("V2 request missing module parameter")
        }
        val moduleName = module.replace('/', '-')
        return "${host.trimEnd('/')}/$moduleName"
    }
}
