/*
 * Points the shared API.BASE_URL at API.MOVIE_HOST when applyToApi is called.
 */
package com.bradetro.febboxtv.http

//后缀问题
object ApiSuffix {
    fun applyToApi() {
        API.BASE_URL = API.MOVIE_HOST
    }
}
