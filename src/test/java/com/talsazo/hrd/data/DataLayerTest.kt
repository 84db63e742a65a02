/*
 * Each test starts a new BackendServer from start.json and builds two Retrofit stacks. One is a
 * plain stack for AuthService. The other has a client carrying the auth, cookie and refresh-token
 * interceptors, and its refresh interceptor is given the plain AuthService, whose calls carry none
 * of them. signIn fetches the server's public key, logs in and stores both tokens encrypted in the
 * PrefStore the interceptors are built with. Two tests check mapSingleResponse on Responses built
 * in memory. The calendar test runs its own local HttpServer.
 */
package com.talsazo.hrd.data

import android.content.Context
import app.config.NetworkConfigBuilder
import app.config.PrefStore
import app.config.SharedPrefStore
import app.config.decrypted
import app.config.encrypted
import backend.BackendServer
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpServer
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.BaseResponseDeserializer
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.core.interceptor.AuthenticatorInterceptor
import com.talsazo.hrd.core.interceptor.ReceiveCookieInterceptor
import com.talsazo.hrd.core.interceptor.RefreshTokenInterceptor
import com.talsazo.hrd.data.model.request.LoginRequest
import com.talsazo.hrd.data.remote.service.AuthService
import com.talsazo.hrd.data.remote.service.CalendarService
import com.talsazo.hrd.data.remote.service.FilterService
import com.talsazo.hrd.data.remote.service.NewsUpdateService
import com.talsazo.hrd.data.remote.service.NotificationService
import com.talsazo.hrd.data.repository.CalendarRepositoryImpl
import com.talsazo.hrd.data.repository.FilterRepositoryImpl
import com.talsazo.hrd.data.repository.NewsUpdateRepositoryImpl
import com.talsazo.hrd.data.repository.NotificationRepositoryImpl
import com.talsazo.hrd.extension.encrypt
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The data layer against the stand-in backend, through the app's own services, repositories and
 * interceptors, wired as the app's data module wires them: the envelope unwrapped, a failed answer
 * kept with the server's code, an expired access token refreshed and the call retried, and a
 * coroutine repository's flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataLayerTest {

    private lateinit var server: BackendServer
    private lateinit var prefStore: PrefStore
    private lateinit var authService: AuthService
    private lateinit var retrofit: Retrofit

    /**
     * Gson with BaseResponseDeserializer is added before the scalars converter, so envelope types
     * are parsed by that deserializer. RxJava2CallAdapterFactory.create() runs calls synchronously
     * on the subscribing thread, which lets blockingGet wait on them directly.
     */
    private fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder().registerTypeAdapter(BaseResponse::class.java, BaseResponseDeserializer()).create()
            )
        )
        .addConverterFactory(ScalarsConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    @Before
    fun setUp() {
        // A new server is started for each test from start.json, and tearDown stops it.
        server = BackendServer.start(BackendServer.data("/backend/start.json"))
        val context = RuntimeEnvironment.getApplication()
        prefStore = SharedPrefStore(context.getSharedPreferences("data-layer-test", Context.MODE_PRIVATE))
        // This client has no interceptors, so sign-in calls made through it carry no token, and so
        // do refresh calls made with this AuthService.
        authService = retrofit(server.apiUrl(), NetworkConfigBuilder(context, "test").build()).create(AuthService::class.java)
        val client = NetworkConfigBuilder(context, "test").build(
            AuthenticatorInterceptor(prefStore),
            ReceiveCookieInterceptor(prefStore),
            RefreshTokenInterceptor(prefStore, authService)
        )
        retrofit = retrofit(server.apiUrl(), client)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Signs in as the app does (password encrypted with the server's key) and keeps the tokens. */
    private fun signIn(username: String, password: String) {
        // The public-key answer carries the PEM text in its data. Only the text between the BEGIN
        // and END markers is passed to encrypt as the key.
        val pem = authService.callPublicKey().blockingGet().body()!!.data!!
        val key = pem.substringAfter("-----BEGIN PUBLIC KEY-----").substringBefore("-----END PUBLIC KEY-----")
        val token = authService.callJwtMobileLogin(LoginRequest(username = username, password = password.encrypt(key)))
            .blockingGet().data!!
        // The tokens are stored encrypted, the form the refresh test later reads back with
        // decrypted().
        prefStore.putString("access_token", token.access_token.encrypted()!!)
        prefStore.putString("refresh_token", token.refresh_token.encrypted()!!)
    }

    @Test
    fun envelopeIsUnwrappedIntoTheListItCarries() {
        signIn("alice", "alice-pass-1")

        val response = NewsUpdateRepositoryImpl(retrofit.create(NewsUpdateService::class.java))
            .callNewsUpdatePin().blockingGet()

        assertTrue(response.isSuccessful)
        val results = response.body()!!.results
        assertEquals(1, results.size)
        // results holds untyped items, so the first one is cast to a Map to read its name.
        assertEquals("New courses this month", (results[0] as Map<*, *>)["name"])
    }

    @Test
    fun failedAnswerKeepsTheServersCodeAndBody() {
        // There is no signIn in this test, so no token is sent and the server answers 401. The
        // Single still succeeds, carrying the failed Response with its error body.
        val response = NotificationRepositoryImpl(retrofit.create(NotificationService::class.java))
            .callNotificationCount().blockingGet()

        assertFalse(response.isSuccessful)
        assertEquals(401, response.code())
        assertTrue(response.errorBody()!!.string().isNotEmpty())
    }

    @Test
    fun aFailedFilterAnswerIsNotCachedSoTheNextCallGetsTheOptions() {
        // A separate preferences file backs the filter repository's cache.
        val cache = SharedPrefsHelper(RuntimeEnvironment.getApplication().getSharedPreferences("filter-cache", Context.MODE_PRIVATE))
        val repository = FilterRepositoryImpl(retrofit.create(FilterService::class.java), cache)
        // not signed in yet: the server answers 401, no body
        assertEquals(401, repository.callFilterProvider().blockingGet().code())

        signIn("alice", "alice-pass-1")
        // Right after the 401, the repository asks the server again instead of answering from its
        // cache.
        val providers = repository.callFilterProvider().blockingGet()

        assertTrue(providers.isSuccessful)
        assertEquals(listOf("In-house Academy"), providers.body()?.map { it.name })
    }

    @Test
    fun aGatewaysTextErrorPageKeepsItsCode() {
        // A 502 with an HTML body is not an envelope. mapSingleResponse still emits a Response
        // with code 502 instead of failing the Single.
        val page = Response.error<BaseResponse<String>>(502, "<html>Bad Gateway</html>".toResponseBody("text/html".toMediaType()))

        assertEquals(502, page.mapSingleResponse<String>().blockingGet().code())
    }

    @Test
    fun aDuplicateKeyAnswerKeepsTheServersCode() {
        // A JSON error body that has only detail still maps to a Response with code 400.
        val answer = Response.error<BaseResponse<String>>(400, """{"detail": "duplicate_key_value_violates"}""".toResponseBody("application/json".toMediaType()))

        assertEquals(400, answer.mapSingleResponse<String>().blockingGet().code())
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() {
        signIn("alice", "alice-pass-1")
        val before = prefStore.getString("access_token", "").decrypted()
        // After this, the call below succeeds only if the client refreshes the token and retries.
        // The stored access token afterwards must differ from the one saved at sign-in.
        server.expireAccessTokens()

        val response = NotificationRepositoryImpl(retrofit.create(NotificationService::class.java))
            .callNotificationCount().blockingGet()

        assertTrue(response.isSuccessful)
        assertEquals(1, response.body()!!.count)
        assertNotEquals(before, prefStore.getString("access_token", "").decrypted())
    }

    @Test
    fun coroutineRepositoryEmitsTheMappedValueOrEndsWithTheHttpError() {
        // Port 0 lets the system pick a free port, which is read back from calendar.address.
        val calendar = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        calendar.createContext("/api/") { exchange ->
            val ok = exchange.requestURI.path == "/api/calendar-account/2025/1/main-navigation/"
            val body = if (ok) {
                """{"request_id":"1","status_code":200,"message":"ok","data":[{"day":3,"date":"2025-01-03","is_calendar":true}]}"""
            } else {
                """{"request_id":"2","status_code":500,"message":"error","data":null}"""
            }.toByteArray()
            // The content length is set to the exact byte count before the body is written. use
            // closes the stream, which ends the exchange.
            exchange.sendResponseHeaders(if (ok) 200 else 500, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        calendar.start()
        try {
            val repository = CalendarRepositoryImpl(
                retrofit("http://127.0.0.1:${calendar.address.port}/api/", OkHttpClient()).create(CalendarService::class.java)
            )
            // first() collects the cold flow: this makes the call and takes its single mapped
            // value, the list of days.
            val month = runBlocking { repository.callCalendarMyMonth(2025, 1).first() }
            assertEquals(1, month.size)
            assertEquals("2025-01-03", month[0].date)
            assertTrue(month[0].is_calendar)

            try {
                runBlocking { repository.callCalendarMyMonth(2025, 2).first() }
                fail("a 500 answer must end the flow")
            } catch (e: HttpException) {
                assertEquals(500, e.code())
            }
        } finally {
            // Stopped with no delay inside finally, so the server goes away even when an assertion
            // above fails.
            calendar.stop(0)
        }
    }
}
