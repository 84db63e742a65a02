/*
 * Turns each StorageService call into the Flow or Single that StorageApi declares. Envelope calls
 * go through data, which unwraps BaseResponse.data. Upload and completion calls go through
 * response, which passes the raw Response on so its status stays readable. Downloads and part
 * uploads build their ApiCallTask inline. Each flow comes from ApiCallTask.execute once
 * callService and mapResponse are defined.
 */
package storage

import com.talsazo.core.model.BaseResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.storage.model.request.GetStorageRequest
import com.talsazo.storage.model.request.MultipartCompleteRequest
import com.talsazo.storage.model.request.UploadUrlRequest
import com.talsazo.storage.model.response.GetPreSignedUrlResponse
import com.talsazo.storage.model.response.MultipartUploadResponse
import com.talsazo.storage.model.response.UploadUrlResponse
import io.reactivex.Single
import java.io.File
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/** StorageApi over the storage service. */
class StorageRepository(private val service: StorageService) : StorageApi {

    override suspend fun getPreSignedUrl(request: GetStorageRequest): Flow<GetPreSignedUrlResponse> =
        data { service.getPreSignedUrl(request) }

    override fun fetchDownloadFile(url: String): Flow<ResponseBody> =
        object : ApiCallTask<ResponseBody, ResponseBody>() {
            override suspend fun callService(): ResponseBody = service.fetchDownloadFile(url)

            override fun mapResponse(from: ResponseBody): ResponseBody = from
        }.execute()

    /**
     * Handed straight through as the service's RxJava Single, with no ApiCallTask around it.
     */
    override fun callDownloadFile(url: String): Single<Response<ResponseBody>> = service.callDownloadFile(url)

    override suspend fun fetchUploadUrl(request: UploadUrlRequest): Flow<UploadUrlResponse> =
        data { service.fetchUploadUrl(request) }

    override suspend fun fetchUploadMultipartUrl(request: UploadUrlRequest): Flow<MultipartUploadResponse> =
        data { service.fetchUploadMultipartUrl(request) }

    /** A refused part comes back without an ETag, which keeps its upload from being completed. */
    override suspend fun uploadMultipartImages(url: String, data: ByteArray, partNumber: Int): Flow<MultipartCompleteRequest.PartData> =
        object : ApiCallTask<Response<Unit>, MultipartCompleteRequest.PartData>() {
            // The whole byte array goes as one octet-stream body in a PUT to the part's signed
            // URL.
            override suspend fun callService(): Response<Unit> = service.uploadPart(url, data.toRequestBody(OCTET_STREAM))

            // OkHttp looks up header names without regard to case, so "etag" also matches. If the
            // header is absent, the PartData holds null with the given part number.
            override fun mapResponse(from: Response<Unit>) = MultipartCompleteRequest.PartData(from.headers()["ETag"], partNumber)
        }.execute()

    override suspend fun uploadImages(uploadUrl: UploadUrlResponse, file: File): Flow<Response<Unit>> =
        response {
            // Each signed form field becomes a text form-data part. The file part is named "file"
            // and carries the file's own name and an octet-stream type.
            service.uploadFile(
                uploadUrl.url,
                uploadUrl.fields.mapValues { it.value.toRequestBody(MultipartBody.FORM) },
                MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(OCTET_STREAM))
            )
        }

    override suspend fun fetchCompleteMultipart(request: MultipartCompleteRequest): Flow<Response<Unit>> =
        response { service.fetchCompleteMultipart(request) }

    /** The envelope's data; an answer without data ends the flow with an error. */
    private fun <T> data(call: suspend () -> BaseResponse<T>): Flow<T> =
        object : ApiCallTask<BaseResponse<T>, T>() {
            override suspend fun callService(): BaseResponse<T> = call()

            // If data is null, checkNotNull throws an IllegalStateException whose message is
            // detail, or message when detail is null. For example, data null and detail "not
            // found" ends the flow with "not found".
            override fun mapResponse(from: BaseResponse<T>): T = checkNotNull(from.data) { from.detail ?: from.message }
        }.execute()

    /** The answer as it came, so the caller reads its status (an upload answers 204). */
    private fun response(call: suspend () -> Response<Unit>): Flow<Response<Unit>> =
        object : ApiCallTask<Response<Unit>, Response<Unit>>() {
            override suspend fun callService(): Response<Unit> = call()

            override fun mapResponse(from: Response<Unit>): Response<Unit> = from
        }.execute()

    private companion object {
        // Built once and shared by part uploads and whole-file uploads.
        val OCTET_STREAM = "application/octet-stream".toMediaType()
    }
}
