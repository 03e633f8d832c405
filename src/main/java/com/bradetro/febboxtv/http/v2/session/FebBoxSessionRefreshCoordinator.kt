/*
 * Keeps the v2 API session key valid by calling the User_token module and saving the returned
 * credentials to the session store. Callers either run a request through executeWithRetry, which
 * refreshes once and retries when the response reports an invalid session key, or start a
 * background refresh when credentials lack an sk_ver or are close to expiry. Every refresh path
 * goes through refreshBlocking and its single-flight wrapper. A refresh writes the session store
 * only when the server returns code 1 with a session key and a usable sk_ver.
 */
package com.bradetro.febboxtv.http.v2.session

import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import com.bradetro.febboxtv.http.MainApiTransport
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.v2.env.TvNetworkEnvironment
import com.bradetro.febboxtv.http.v2.pipeline.FebBoxV2PreparedRequest
import com.bradetro.febboxtv.http.v2.pipeline.FebBoxV2RequestPipeline
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import kotlinx.coroutines.runBlocking

/**
 * v2 refresh via [MainApiTransport]. [onSessionInvalid] is invoked only from [executeWithRetry];
 * a failed refresh reports [FORCED_LOGIN_CODE].
 */
class FebBoxSessionRefreshCoordinator(
    private val innerParamsBuilder: (module: String, params: Map<String, Any?>) -> Map<String, Any?>,
    private val sessionStore: FebBoxApiSessionStore,
    private val pipeline: FebBoxV2RequestPipeline,
    private val environment: TvNetworkEnvironment,
    private val gson: Gson,
    private val onSessionInvalid: (code: Int) -> Unit,
) {
    /**
     * Background refreshes started by scheduleRefresh run here instead of on the caller's thread.
     */
    private val proactiveExecutor: Executor = DEFAULT_PROACTIVE_EXECUTOR

    enum class RefreshResult {
        SUCCESS,
        FAILURE,
        STALE_SESSION,
    }

    private val refreshSingleFlight = FebBoxRefreshSingleFlight<RefreshResult>()

    /**
     * Minimal shape for reading any response; only msg is passed to the invalid-session check.
     */
    data class NetworkResponsePeek(
        val code: Int = 0,
        val msg: String? = null,
    )

    /**
     * Starts a background refresh only when a stored key exists but its skVer is null or blank.
     */
    fun bootstrapCredentialsAsync() {
        if (!sessionStore.hasSessionKey()) return
        val credentials = sessionStore.loadCurrent() ?: return
        if (!credentials.skVer.isNullOrBlank()) return
        scheduleRefresh()
    }

    /**
     * Runs transportOnce, and if the body reports an invalid session key while a key is stored,
     * refreshes and then calls transportOnce a second time, so that lambda must be safe to repeat.
     * There is at most one retry per call.
     */
    suspend fun <T> executeWithRetry(
        module: String,
        transportOnce: suspend () -> String,
        parse: (String) -> T,
    ): T {
        val body = transportOnce()
        // Responses from the token module are parsed as they are and never start another refresh.
        if (module == USER_TOKEN_MODULE) {
            return parse(body)
        }
        val peek = peekMsg(body)
        // With no stored session key there is nothing to refresh, so even an invalid-key message
        // is parsed as it is.
        if (!FebBoxSessionInvalidDetector.isSessionKeyInvalid(peek) || !sessionStore.hasSessionKey()) {
            return parse(body)
        }
        val refreshResult = refreshBlocking()
        return when (refreshResult) {
            RefreshResult.SUCCESS -> {
                val retryBody = transportOnce()
                val retryPeek = peekMsg(retryBody)
                // The retried response is checked again by parseRetriedSessionResponse, which
                // receives onSessionInvalid.
                parseRetriedSessionResponse(retryBody, retryPeek, parse, onSessionInvalid)
            }
            RefreshResult.FAILURE -> {
                onSessionInvalid(FORCED_LOGIN_CODE)
                // The message is the original peeked msg, or empty when that could not be read.
                throw ServerException(FORCED_LOGIN_CODE, peek.orEmpty())
            }
            RefreshResult.STALE_SESSION -> {
                // Do not log out; parse the original body.
                parse(body)
            }
        }
    }

    /**
     * Always runs a refresh, with no expiry check, and returns true only on SUCCESS.
     */
    suspend fun refreshCredentialsIfNeeded(): Boolean {
        return when (refreshBlocking()) {
            RefreshResult.SUCCESS -> {
                true
            }
            RefreshResult.FAILURE,
            RefreshResult.STALE_SESSION,
            -> false
        }
    }

    fun refreshIfExpiringAsync() {
        val credentials = sessionStore.loadCurrent() ?: return
        // For example, if uidV2Exp is now + 259,200 s (3 days), that is within the 604,800 s
        // window, so a refresh is scheduled.
        if (!shouldPreRefresh(System.currentTimeMillis() / 1000L, credentials.uidV2Exp)) return
        scheduleRefresh()
    }

    private fun scheduleRefresh() {
        try {
            // runBlocking bridges into the suspend refresh on the executor's thread. If the
            // executor rejects the task, the refresh is dropped without error.
            proactiveExecutor.execute { runBlocking { refreshBlocking() } }
        } catch (_: RejectedExecutionException) {
        }
    }

    private suspend fun refreshBlocking(): RefreshResult = refreshSingleFlight.run { performUserTokenRefresh() }

    private suspend fun performUserTokenRefresh(): RefreshResult {
        val uid = environment.currentUid()
        // Without a uid no request is sent.
        if (uid.isBlank()) {
            return RefreshResult.FAILURE
        }
        val params = innerParamsBuilder(
            USER_TOKEN_MODULE,
            mapOf(
                "module" to USER_TOKEN_MODULE,
                "uid" to uid,
                "open_udid" to environment.openUdid(),
            ),
        )
        val prepared = pipeline.prepare(USER_TOKEN_MODULE, params)
        // elapsedRealtime is monotonic, so the logged durations are not affected by wall-clock
        // changes.
        val startedAtMs = SystemClock.elapsedRealtime()
        return try {
            val body = executeV2Post(prepared)
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                val durationMs = SystemClock.elapsedRealtime() - startedAtMs
                Log.d(TAG, "$USER_TOKEN_MODULE response durationMs=$durationMs")
            }
            parseUserTokenRefreshResult(body, uid)
        } catch (t: Throwable) {
            val durationMs = SystemClock.elapsedRealtime() - startedAtMs
            Log.e(TAG, "$USER_TOKEN_MODULE failed durationMs=$durationMs", t)
            RefreshResult.FAILURE
        }
    }

    private fun executeV2Post(prepared: FebBoxV2PreparedRequest): String {
        return MainApiTransport.postForm(
            module = USER_TOKEN_MODULE,
            outerFields = prepared.outerFields,
        )
    }

    /**
     * Only persists on code == 1. Forced login codes map to [RefreshResult.FAILURE].
     */
    private fun parseUserTokenRefreshResult(body: String, uid: String): RefreshResult {
        val response = gson.fromJson(body, UserTokenEnvelope::class.java)
        // Codes -10001 and -10022 are checked before the general code != 1 test so they are logged
        // as forced login.
        if (response.code in FORCED_LOGIN_CODES) {
            Log.e(TAG, "$USER_TOKEN_MODULE forced login code=${response.code} msg=${response.msg.orEmpty()}")
            return RefreshResult.FAILURE
        }
        if (response.code != SUCCESS_CODE) {
            Log.e(TAG, "$USER_TOKEN_MODULE failed code=${response.code} msg=${response.msg.orEmpty()}")
            return RefreshResult.FAILURE
        }
        val data = response.data
        if (data == null) {
            Log.e(TAG, "$USER_TOKEN_MODULE failed: missing data")
            return RefreshResult.FAILURE
        }
        val sessionKey = data.sessionKey
        if (sessionKey == null) {
            Log.e(TAG, "$USER_TOKEN_MODULE failed: missing session_key")
            return RefreshResult.FAILURE
        }
        // A null result from normalize counts as a missing sk_ver.
        val skVer = FebBoxSessionSkVer.normalize(data.skVer)
        if (skVer == null) {
            Log.e(TAG, "$USER_TOKEN_MODULE failed: missing sk_ver")
            return RefreshResult.FAILURE
        }
        // The server's uid is used when it is not blank; otherwise the uid from the request is
        // kept.
        val uidOrg = data.uid?.takeIf { it.isNotBlank() } ?: uid
        // A missing or non-positive expiry becomes now + 2,592,000 s (30 days).
        val expires = data.uidV2Exp?.takeIf { it > 0L }
            ?: (System.currentTimeMillis() / 1000L + DEFAULT_EXPIRY_SECONDS)
        sessionStore.save(
            accountKey = uidOrg,
            sessionKey = sessionKey,
            skVer = skVer,
            uidV2Exp = expires,
        )
        // The current account switches only after the new credentials are saved under it.
        sessionStore.setCurrentAccount(uidOrg)
        Log.d(
            TAG,
            "$USER_TOKEN_MODULE SUCCESS uidOrg=$uidOrg skVer=$skVer sessionKeyLen=${sessionKey.length}",
        )
        return RefreshResult.SUCCESS
    }

    private fun shouldPreRefresh(nowEpochSeconds: Long, uidV2Exp: Long): Boolean {
        // A non-positive expiry is treated as unknown and never triggers a pre-refresh.
        if (uidV2Exp <= 0L) return false
        return uidV2Exp <= nowEpochSeconds + PRE_REFRESH_WINDOW_SECONDS
    }

    private fun peekMsg(body: String): String? {
        // Malformed or non-JSON bodies give null instead of throwing.
        return runCatching { gson.fromJson(body, NetworkResponsePeek::class.java).msg }.getOrNull()
    }

    data class UserTokenEnvelope(
        val code: Int = 0,
        val msg: String? = null,
        val data: UserTokenData? = null,
    )

    data class UserTokenData(
        val uid: String? = null,
        @SerializedName("session_key") val sessionKey: String? = null,
        @SerializedName("sk_ver") val skVer: Any? = null,
        @SerializedName("uid_v2_exp") val uidV2Exp: Long? = null,
    )

    companion object {
        const val TAG = "FebBoxApi"
        const val USER_TOKEN_MODULE = "User_token"
        const val SUCCESS_CODE = 1
        const val FORCED_LOGIN_CODE = -10001
        val FORCED_LOGIN_CODES = setOf(FORCED_LOGIN_CODE, -10022)
        /**
         * 7 days.
         */
        const val PRE_REFRESH_WINDOW_SECONDS = 604_800L
        const val DEFAULT_EXPIRY_SECONDS = 2_592_000L

        // Each scheduled refresh runs on its own daemon thread.
        private val DEFAULT_PROACTIVE_EXECUTOR: Executor =
            Executor { runnable ->
                Thread(runnable, "febbox-api-v2-proactive-refresh").apply { isDaemon = true }.start()
            }
    }
}
