// Stand-in for the exceptions of com.drake.net.exception (Net, not served) that the app throws and
// catches: each carries the response it arose from.
package com.drake.net.exception

import okhttp3.Response

/** The body could not be turned into the requested type. */
open class ConvertException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null
) : Exception(message, cause)

/** The server answered, but with a failure of its own; tag holds its code. */
open class ResponseException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null
) : Exception(message, cause)

/** The server refused the request's parameters (HTTP 4xx). */
open class RequestParamsException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)

/** The server failed (HTTP 5xx). */
open class ServerResponseException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
