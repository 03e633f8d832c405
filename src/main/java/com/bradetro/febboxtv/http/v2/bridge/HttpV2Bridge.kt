/*
 * Builds the v2 encrypted request stack and exposes it as static entry points for Java and
 * coroutine callers. init must run first: it creates the environment, session store, request
 * pipeline and refresh coordinator, which the other entry points read through lateinit fields. A
 * request goes from caller params through buildInnerParams, then through the pipeline, which
 * encrypts them into outer form fields. Those fields are sent as a form, as multipart parts, or as
 * a streamed line flow. Account activation and login persistence store session data and may then
 * launch a background credential refresh.
 */
package com.bradetro.febboxtv.http.v2.bridge

import android.content.Context
import android.util.Log
import com.bradetro.febboxtv.http.Http
import com.bradetro.febboxtv.http.MainApiTransport
import com.bradetro.febboxtv.http.v2.crypto.FebBoxApiEncryptV2
import com.bradetro.febboxtv.http.v2.crypto.FebBoxV2CryptoModeResolver
import com.bradetro.febboxtv.http.v2.env.AndroidTvNetworkEnvironment
import com.bradetro.febboxtv.http.v2.env.TvHttpCommonParams
import com.bradetro.febboxtv.http.v2.env.TvNetworkEnvironment
import com.bradetro.febboxtv.http.v2.pipeline.FebBoxV2OuterParamsBuilder
import com.bradetro.febboxtv.http.v2.pipeline.FebBoxV2RequestPipeline
import com.bradetro.febboxtv.http.v2.session.AndroidFebBoxSessionKeyCipher
import com.bradetro.febboxtv.http.v2.session.DefaultFebBoxApiSessionStore
import com.bradetro.febboxtv.http.v2.session.FebBoxApiSessionStore
import com.bradetro.febboxtv.http.v2.session.FebBoxSessionRefreshCoordinator
import com.bradetro.febboxtv.http.v2.stream.readTrimmedUtf8Lines
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.UserInfoModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.JvmStatic

object HttpV2Bridge {

    private const val TAG = "FebBoxApi"

    val FORCED_LOGIN_CODES: Set<Int> = setOf(-10001, -10022)
    /**
     * SupervisorJob keeps one failed bootstrap from cancelling later launches, and the IO
     * dispatcher suits the network refresh. Nothing here ever cancels this scope.
     */
    private val bootstrapScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun activateAccount(uidV2: String) {
        // Reads sessionStore, so calling this before init throws
        // UninitializedPropertyAccessException. The bootstrap runs as a callback from the handler.
        FebBoxAccountSessionHandler.activateAccount(uidV2, sessionStore) { bootstrapSessionCredentialsIfNeeded() }
    }

    @JvmStatic
    fun clearSessionForAccount(uidV2: String) {
        // Blank ids are ignored. Unlike clearAllSessions, there is no initialization guard, so
        // calling this before init throws.
        if (uidV2.isBlank()) return
        sessionStore.clearAccount(uidV2)
    }

    @JvmStatic
    fun clearAllSessions() {
        // The guard makes this a no-op before init.
        if (::sessionStore.isInitialized) {
            sessionStore.clearAll()
        }
    }

    @JvmStatic
    fun hasSessionKeyForAccount(uidV2: String): Boolean = if (uidV2.isBlank() || !::sessionStore.isInitialized) {
        false
    } else {
        sessionStore.hasSessionKeyForAccount(uidV2)
    }

    @JvmStatic
    fun onAccountSwitched(uidV2: String) = activateAccount(uidV2)

    @JvmStatic
    fun persistSessionFromLogin(user: UserInfoModel) {
        FebBoxAccountSessionHandler.persistSessionFromLogin(user, sessionStore) { bootstrapSessionCredentialsIfNeeded() }
    }

    private fun bootstrapSessionCredentialsIfNeeded() {
        // Three guards run in order: a session key must exist, a snapshot must load, and skVer
        // must be missing. Only then does a refresh launch, and the caller returns at once. The
        // result is only logged and never returned.
        if (!sessionStore.hasSessionKey()) {
            Log.e(TAG, "User_token bootstrap skipped: no session_key in store")
            return
        }
        val snapshot = sessionStore.loadCurrent()
        if (snapshot == null) {
            Log.e(TAG, "User_token bootstrap skipped: no session snapshot")
            return
        }
        if (!snapshot.skVer.isNullOrBlank()) {
            Log.d(TAG, "User_token bootstrap skipped: sk_ver already present (${snapshot.skVer})")
            return
        }
        bootstrapScope.launch {
            val ok = refreshCoordinator.refreshCredentialsIfNeeded()
            Log.d(TAG, "User_token bootstrap result=${if (ok) "SUCCESS" else "FAILURE"}")
        }
    }

    lateinit var environment: TvNetworkEnvironment
        private set
    private lateinit var sessionStore: FebBoxApiSessionStore
    private lateinit var pipeline: FebBoxV2RequestPipeline
    internal lateinit var refreshCoordinator: FebBoxSessionRefreshCoordinator

    @JvmStatic
    fun init(context: Context) {
        // Keeping the application context avoids holding an Activity for the process lifetime.
        val app = context.applicationContext
        environment = AndroidTvNetworkEnvironment(app)
        sessionStore = DefaultFebBoxApiSessionStore(app, AndroidFebBoxSessionKeyCipher(app))
        // The pipeline and the coordinator share one sessionStore instance, so keys stored by a
        // refresh are used by the next prepare.
        pipeline = FebBoxV2RequestPipeline(
            cryptoModeResolver = FebBoxV2CryptoModeResolver(),
            encryptor = FebBoxApiEncryptV2(),
            outerParamsBuilder = FebBoxV2OuterParamsBuilder(environment),
            sessionStore = sessionStore,
        )
        // Passing buildInnerParams as a reference gives refresh requests the same common fields
        // and key stripping. The trailing lambda posts a login failure.
        refreshCoordinator = FebBoxSessionRefreshCoordinator(
            innerParamsBuilder = ::buildInnerParams,
            sessionStore = sessionStore,
            pipeline = pipeline,
            environment = environment,
            gson = Gson(),
            { notifyLoginFailure() },
        )
    }

    @JvmStatic
    fun prepareEncryptedPost(module: String, innerParams: Map<String, Any?>): Map<String, String> =
        pipeline.prepare(
            module = module,
            innerPayload = buildInnerParams(module, innerParams),
        ).outerFields

    @JvmStatic
    fun prepareEncryptedMultipart(module: String, innerParams: Map<String, Any?>): List<MultipartBody.Part> {
        val fields = prepareEncryptedPost(module, innerParams)
        // The returned URL is discarded here, and the call is kept for its logging.
        MainApiTransport.urlAndLog(module, fields)
        return fields.map { (name, value) ->
            MultipartBody.Part.createFormData(name, value)
        }
    }

    /**
     * The block is re-run on each attempt, so a retry after a credential refresh encrypts again
     * with the new session. The identity mapper returns the raw response text.
     */
    suspend fun executeWithSessionRetrySuspend(
        module: String,
        innerParams: Map<String, Any?>,
        transport: (Map<String, String>) -> String,
    ): String = refreshCoordinator.executeWithRetry(
        module,
        {
            val fields = prepareEncryptedPost(module, innerParams)
            transport(fields)
        },
        { it },
    )

    @JvmStatic
    fun executeWithSessionRetry(
        module: String,
        innerParams: Map<String, Any?>,
        transport: (Map<String, String>) -> String,
    ): String = runBlocking {
        executeWithSessionRetrySuspend(module, innerParams, transport)
    }

    const val USER_TOKEN_MODULE = "User_token"

    /**
     * Caller params go in first, then common params overwrite any duplicates. Forbidden keys are
     * removed last, so even caller-supplied values are dropped. For example, {uid_org:"x", page:1}
     * keeps page and loses uid_org.
     */
    private fun buildInnerParams(module: String, innerParams: Map<String, Any?>): Map<String, Any?> = buildMap {
        putAll(innerParams)
        // Inject common query fields only for encrypted v2 requests.
        TvHttpCommonParams.applyToV2EncryptedRequest(this, environment)
        // These keys must never reach encrypted inner params.
        V2_FORBIDDEN_INNER_KEYS.forEach { remove(it) }
    }

    private fun notifyLoginFailure() {
        LoginFailureLiveData.get().postValue(true)
    }

    private val V2_FORBIDDEN_INNER_KEYS = setOf("uid_org", "medium")

    /**
     * Stream raw logical lines from the v2 transport.
     */
    fun requestLines(module: String, innerParams: Map<String, Any?>): Flow<String> = callbackFlow {
        // The call is held here so awaitClose, running elsewhere, can cancel a blocking execute or
        // read.
        val activeCall = AtomicReference<Call?>(null)
        val job = launch(Dispatchers.IO) {
            try {
                val fields = prepareEncryptedPost(module, innerParams)
                // The derived client allows up to 120 seconds between reads for slow streams.
                // Disabling connection-failure retry keeps OkHttp from silently re-sending the
                // POST.
                val stream = Http.getV2TransportClient().newBuilder()
                    .readTimeout(120, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false)
                    .build()
                val body = FormBody.Builder().apply {
                    fields.forEach { (k, v) -> add(k, v) }
                }.build()
                val url = MainApiTransport.urlAndLog(module, fields)
                val request = Request.Builder()
                    .url(url)
                    .post(body)
                    .build()
                val call = stream.newCall(request)
                activeCall.set(call)
                call.execute().use { response ->
                    if (!response.isSuccessful) {
                        // A non-2xx status becomes an IOException, which the catch below turns
                        // into a flow error.
                        throw IOException("HTTP ${response.code}")
                    }
                    val source = response.body?.source() ?: throw IOException("empty body")
                    // send suspends while the collector lags, which gives backpressure against the
                    // socket reads.
                    source.use { s ->
                        s.readTrimmedUtf8Lines().forEach { line ->
                            send(line)
                        }
                    }
                }
                // A normal close ends collection after the last line.
                close()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                close(e)
            }
        }
        awaitClose {
            // Cancelling the HTTP call first unblocks execute or a pending read. Cancelling only
            // the job would not interrupt the blocking I/O.
            activeCall.get()?.cancel()
            job.cancel()
        }
    }
}
