/*
 * Runs the upload and signed-URL use cases as storageModule builds them, inside a real Koin
 * context, against BackendServer over HTTP. start() signs in account 1 and puts an OkHttpClient
 * into Koin that adds the bearer token to every call, together with the storage base URL. Each
 * test uploads random bytes, asks for a signed read URL for the same path, and downloads through
 * StorageApi to compare bytes and content type. stop() calls stopKoin, because startKoin sets the
 * global context and cannot start it a second time while it is still running.
 */
package storage

import app.config.NetworkConfig
import backend.BackendServer
import com.talsazo.storage.domain.GetPreSignedUrlUseCase
import com.talsazo.storage.domain.UploadFileRouterUseCase
import com.talsazo.storage.model.ACL
import com.talsazo.storage.model.request.GetStorageRequest
import com.talsazo.storage.model.request.UploadUrlRequest
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Uploads through the use cases the screens inject, as storageModule builds them, against the
 * backend stand-in: the file goes to the signed URL the storage API hands out (in parts above
 * 50 MB), and the signed read URL for its path gives the same bytes back.
 */
class StorageUploadTest {

    private lateinit var server: BackendServer
    private lateinit var koin: Koin

    @Before
    fun start() {
        // The backend is seeded with the records in start.json.
        server = BackendServer.start(BackendServer.data("/backend/start.json"))
        val token = server.signIn(1)
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        // The test's module supplies the NetworkConfig and the named "storage" URL that
        // storageModule builds its API from.
        koin = startKoin {
            modules(module {
                single { NetworkConfig(client, listOf(GsonConverterFactory.create()), listOf(RxJava2CallAdapterFactory.create())) }
                single(named("storage")) { server.apiUrl() }
            }, storageModule)
        }.koin
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    /** The upload answers once, with the code given; then the file reads back whole. */
    private fun uploadAndReadBack(size: Int, path: String, code: Int) {
        // Random contents, so the read-back can only match if the exact bytes were stored.
        val bytes = Random.nextBytes(size)
        val file = File.createTempFile("upload", ".pdf").apply { writeBytes(bytes) }
        try {
            val request = UploadUrlRequest(acl = ACL.Private.value, contentType = "application/pdf", filePath = path)
            val codes = runBlocking {
                // Collects the status code of every response the router emits; exactly one is
                // expected.
                koin.get<UploadFileRouterUseCase>().execute(request to file).toList().map { it.code() }
            }
            assertEquals(listOf(code), codes)
            val signed = runBlocking {
                koin.get<GetPreSignedUrlUseCase>().execute(GetStorageRequest(urls = listOf(path))).single()
            }.results.single()
            assertEquals(path, signed.filePath)
            // callDownloadFile returns an Rx Single, so blockingGet waits for the download on this
            // thread.
            val download = koin.get<StorageApi>().callDownloadFile(signed.url!!).blockingGet()
            assertEquals("application/pdf", download.headers()["Content-Type"])
            assertArrayEquals(bytes, download.body()!!.bytes())
        } finally {
            // The temporary file is deleted even when an assertion fails.
            file.delete()
        }
    }

    @Test
    fun fileIsPostedToItsSignedUrlAndReadBack() {
        // 300,000 bytes is under the threshold: one form post, answered 204.
        uploadAndReadBack(300_000, "learn/certificate/2025/1/cert.pdf", 204)
    }

    @Test
    fun fileOver50MbGoesUpInPartsAndIsCompleted() {
        // 1,000 bytes over 50 MiB forces the multipart path, whose completion answers 200.
        uploadAndReadBack(52_428_800 + 1_000, "learn/public-learning/2025/1/result.pdf", 200)
    }
}
