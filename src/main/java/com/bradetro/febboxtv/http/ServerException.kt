package com.bradetro.febboxtv.http

/**
 * A reply whose code is not success: the server's code and message.
 */
class ServerException(val code: Int, val msg: String?) : RuntimeException(msg)
