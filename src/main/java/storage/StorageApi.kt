package storage

import com.talsazo.storage.model.request.GetStorageRequest
import com.talsazo.storage.model.request.MultipartCompleteRequest
import com.talsazo.storage.model.request.UploadUrlRequest
import com.talsazo.storage.model.response.GetPreSignedUrlResponse
import com.talsazo.storage.model.response.MultipartUploadResponse
import com.talsazo.storage.model.response.UploadUrlResponse

import io.reactivex.Single

import java.io.File

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

import retrofit2.Response

interface StorageApi {
    /**
     * The suspend functions hand back a cold Flow: the call is made when the flow is collected,
     * and a failed call ends the flow with its exception.
     */
    suspend fun getPreSignedUrl(request: GetStorageRequest): Flow<GetPreSignedUrlResponse>
    fun fetchDownloadFile(url: String): Flow<ResponseBody>
    /**
     * Returns the whole Retrofit Response rather than the body alone, so callers can check the
     * HTTP status before reading it.
     */
    fun callDownloadFile(url: String): Single<Response<ResponseBody>>
    suspend fun fetchUploadUrl(request: UploadUrlRequest): Flow<UploadUrlResponse>
    suspend fun fetchUploadMultipartUrl(request: UploadUrlRequest): Flow<MultipartUploadResponse>
    suspend fun uploadMultipartImages(url: String, data: ByteArray, partNumber: Int): Flow<MultipartCompleteRequest.PartData>
    suspend fun uploadImages(uploadUrl: UploadUrlResponse, file: File): Flow<Response<Unit>>
    suspend fun fetchCompleteMultipart(request: MultipartCompleteRequest): Flow<Response<Unit>>
}
