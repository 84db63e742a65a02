/*
 * Retrofit description of the document endpoints. Each method returns Observable<Response<…>>, so
 * non-2xx statuses arrive as values rather than errors, and the mappers decide success by status
 * code. Paths are relative to the Retrofit base URL, except in requestDownloadPdf, which takes a
 * full URL. Three PATCH methods share ugc/document/{document_id}/ and differ only by body type,
 * and a GET reads the same path.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network

import com.talsazo.hrd.data.model.request.UploadUgcImageUploadRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentCoverSelectedRequest
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentPostRequest

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface MaterialDocumentApi {

    /**
     * The file goes as one part and the entries of fileUpload as named parts of the same multipart
     * body. format defaults to json, and the network class never overrides it.
     */
    @Multipart
    @POST("ugc/document/{document_id}/resumable/")
    fun requestMaterialDocumentUpload(
        @Path("document_id") documentId: Int,
        @Part file: MultipartBody.Part,
        @PartMap fileUpload: HashMap<String, RequestBody>,
        @Query("format") format: String = "json"
    ): Observable<Response<String>>

    @PATCH("ugc/document/{document_id}/")
    fun requestMaterialDocumentPost(
        @Path("document_id") documentId: Int,
        @Body request: MaterialDocumentPostRequest
    ): Observable<Response<UgcMainResponse>>

    @Streaming
    @GET
    fun requestDownloadPdf(
        @Url pdfUrl: String
    ): Observable<Response<ResponseBody>>

    /**
     * The id goes in the query string rather than the path. The response is a list wrapper that
     * MaterialDocumentDetailMapper unpacks.
     */
    @GET("ugc/document/")
    fun requestMaterialDocumentDetail(@Query("document_id") documentId: String): Observable<Response<BaseResponseList>>

    @GET("ugc/document/{document_id}/")
    fun requestUpdateStatusMaterialDocumentUpload(
        @Path("document_id") documentId: Int
    ): Observable<Response<UgcMainResponse>>

    @PATCH("ugc/document/{document_id}/")
    fun requestUpdateImageSelectCover(
        @Path("document_id") documentId: Int,
        @Body body: MaterialDocumentCoverSelectedRequest,
        @Query("format") format: String = "json"
    ): Observable<Response<UgcMainResponse>>

    @PATCH("ugc/document/{document_id}/")
    fun requestUpdateImageCover(
        @Path("document_id") documentId: Int,
        @Body body: UploadUgcImageUploadRequest,
        @Query("format") format: String = "json"
    ): Observable<Response<UgcMainResponse>>

    /**
     * The body type is Unit; MaterialDocumentCancelUpload judges the result by status code and
     * body presence.
     */
    @POST("ugc/document/{document_id}/cancel/")
    fun requestMaterialDocumentCancelUpload(@Path("document_id") documentId: String): Observable<Response<Unit>>
}
