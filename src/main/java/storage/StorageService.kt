package storage

import com.talsazo.core.model.BaseResponse
import com.talsazo.storage.model.request.GetStorageRequest
import com.talsazo.storage.model.request.MultipartCompleteRequest
import com.talsazo.storage.model.request.UploadUrlRequest
import com.talsazo.storage.model.response.GetPreSignedUrlResponse
import com.talsazo.storage.model.response.MultipartUploadResponse
import com.talsazo.storage.model.response.UploadUrlResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The storage API on the "storage" base URL. It hands out signed URLs; the file bytes go to those
 * URLs as they are given (@Url): a form POST for a whole file, a PUT per part of a multipart upload.
 */
interface StorageService {
    @POST("storage/presigned-url/")
    suspend fun getPreSignedUrl(@Body request: GetStorageRequest): BaseResponse<GetPreSignedUrlResponse>

    @POST("storage/upload-url/")
    suspend fun fetchUploadUrl(@Body request: UploadUrlRequest): BaseResponse<UploadUrlResponse>

    @POST("storage/multipart/")
    suspend fun fetchUploadMultipartUrl(@Body request: UploadUrlRequest): BaseResponse<MultipartUploadResponse>

    @POST("storage/multipart/complete/")
    suspend fun fetchCompleteMultipart(@Body request: MultipartCompleteRequest): Response<Unit>

    /** The form's fields (key, the terms and their signature) go before the file, as a form upload to signed storage requires. */
    @Multipart
    @POST
    suspend fun uploadFile(@Url url: String, @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>, @Part file: MultipartBody.Part): Response<Unit>

    @PUT
    suspend fun uploadPart(@Url url: String, @Body data: RequestBody): Response<Unit>

    @Streaming
    @GET
    suspend fun fetchDownloadFile(@Url url: String): ResponseBody

    @Streaming
    @GET
    fun callDownloadFile(@Url url: String): Single<Response<ResponseBody>>
}
