/*
 * Checks a response message before parsing. On a session-invalid match, it reports forced-login
 * code -10001 and throws ServerException instead of parsing the body.
 */
package com.bradetro.febboxtv.http.v2.session

import com.bradetro.febboxtv.http.ServerException

private const val FORCED_LOGIN_CODE = -10001

fun <T> parseRetriedSessionResponse(
    body: String,
    message: String?,
    parse: (String) -> T,
    notifySessionInvalid: (Int) -> Unit,
): T {
    if (FebBoxSessionInvalidDetector.isSessionKeyInvalid(message)) {
        notifySessionInvalid(FORCED_LOGIN_CODE)
        throw ServerException(FORCED_LOGIN_CODE, message ?: "")
    }
    return parse(body)
}
