/*
 * Runs UploadFileRouterUseCase over a fake StorageApi that records every call instead of going to
 * the network. The router chooses between UploadUrlUseCase2, which posts the whole file, and
 * MultipartUploadUseCase by file size. The fake gives one part URL per part requested and returns
 * each part's ETag through a lambda, so a test can hold one back. Test files are temporary files
 * sized with setLength rather than written, which gives exact byte counts around the threshold.
 */
package com.talsazo.storage.domain

import com.talsazo.storage.model.request.MultipartCompleteRequest
import com.talsazo.storage.model.request.UploadUrlRequest
import com.talsazo.storage.model.response.GetPreSignedUrlResponse
import com.talsazo.storage.model.response.MultipartUploadResponse
import com.talsazo.storage.model.response.UploadUrlResponse
import com.talsazo.storage.model.request.GetStorageRequest
import com.talsazo.storage.utils.ChunkUploadException
import io.reactivex.Single
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Response
import storage.StorageApi

/**
 * The rules the checklist's evidence upload rests on: a file over 50 MB goes up in 5 MB parts,
 * completed with the parts' ETags in order, one of 50 MB or less in one piece; a part that comes
 * back without its ETag fails the upload.
 */
class UploadRulesTest {

    /** Storage that keeps what it is asked; [etag] gives a part's ETag (null: none came back). */
    private class Storage(val etag: (Int) -> String? = { "\"e$it\"" }) : StorageApi {
        // whole records the form key of each one-piece upload, parts the byte size of each part in
        // upload order, and completed each completion request.
        val whole = ArrayList<String?>()
        val parts = ArrayList<Int>()
        val completed = ArrayList<MultipartCompleteRequest>()
        override suspend fun getPreSignedUrl(request: GetStorageRequest): Flow<GetPreSignedUrlResponse> = throw UnsupportedOperationException()
        override fun fetchDownloadFile(url: String): Flow<ResponseBody> = throw UnsupportedOperationException()
        override fun callDownloadFile(url: String): Single<Response<ResponseBody>> = throw UnsupportedOperationException()
        // Echoes the request's filePath as the form's key, so whole shows which path the one-piece
        // upload used.
        override suspend fun fetchUploadUrl(request: UploadUrlRequest) = flowOf(UploadUrlResponse("http://storage/", UploadUrlResponse.Fields().apply { put("key", request.filePath!!) }))
        override suspend fun fetchUploadMultipartUrl(request: UploadUrlRequest) =
            flowOf(MultipartUploadResponse("u1", List(request.partTotal) { "http://storage/part/${it + 1}" }))
        override suspend fun uploadMultipartImages(url: String, data: ByteArray, partNumber: Int): Flow<MultipartCompleteRequest.PartData> {
            parts.add(data.size)
            // A null from etag is passed on in PartData just as the server's missing header would
            // be.
            return flowOf(MultipartCompleteRequest.PartData(etag(partNumber), partNumber))
        }
        override suspend fun uploadImages(uploadUrl: UploadUrlResponse, file: File): Flow<Response<Unit>> {
            whole.add(uploadUrl.fields.key)
            return flowOf(Response.success(Unit))
        }
        override suspend fun fetchCompleteMultipart(request: MultipartCompleteRequest): Flow<Response<Unit>> {
            completed.add(request)
            return flowOf(Response.success(Unit))
        }
    }

    /**
     * Each file is removed when the JVM exits.
     */
    private fun file(size: Long) = File.createTempFile("evidence", ".jpg").apply { deleteOnExit(); RandomAccessFile(this, "rw").use { it.setLength(size) } }

    private fun upload(storage: Storage, size: Long) = runBlocking {
        UploadFileRouterUseCase(UploadUrlUseCase2(storage), MultipartUploadUseCase(storage))
            .execute(Pair(UploadUrlRequest(filePath = "learn/activity/photo.jpg"), file(size))).toList()
    }

    @Test
    fun aFileOver50MbGoesUpInPartsAndOneOf50MbWhole() {
        // 5 MiB, 5,242,880 bytes.
        val mb5 = 5 * 1024 * 1024
        val parts = Storage()
        // 52,500,000 bytes: ten full parts make 52,428,800, leaving an 11th part of 71,200 bytes.
        upload(parts, 52_500_000)
        assertEquals(List(10) { mb5 } + (52_500_000 - 10 * mb5), parts.parts)
        val completed = parts.completed.single()
        assertEquals("u1", completed.uploadId)
        // The completion lists parts 1 to 11 in order, each with its ETag, quotes included, as the
        // part returned it.
        assertEquals((1..11).toList(), completed.parts.map { it.partNumber })
        assertEquals("\"e11\"", completed.parts.last().eTag)
        assertTrue(parts.whole.isEmpty())

        val whole = Storage()
        // 52,428,800 bytes is exactly 50 MiB, which is not over the threshold, so it goes up in
        // one piece with no parts.
        upload(whole, 52_428_800)
        assertEquals(listOf("learn/activity/photo.jpg"), whole.whole)
        assertTrue(whole.parts.isEmpty())
    }

    @Test
    fun aPartWithoutItsEtagFailsTheUpload() {
        // Part 2 comes back without an ETag.
        val storage = Storage(etag = { if (it == 2) null else "\"e$it\"" })
        try {
            upload(storage, 52_500_000)
            fail("the upload completed without part 2's ETag")
        } catch (e: ChunkUploadException) {
            // The upload must fail before any completion request is sent.
            assertTrue(storage.completed.isEmpty())
        }
    }
}
