/*
 * Fulfils MaterialDocumentDataSource over HTTP by calling the Retrofit MaterialDocumentApi and
 * passing each Observable<Response<…>> through an injected RxJava Function. The mappers receive
 * the raw Response, check its status, and either unwrap the body or throw. Because they run inside
 * map, a thrown exception becomes the Observable's error. One UgcMainResponse mapper is shared by
 * post, status re-read and both cover updates, so it decides success for all four. With Retrofit's
 * Rx adapter, nothing is sent until a subscriber subscribes.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network

import com.talsazo.hrd.data.model.request.UploadUgcImageUploadRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSource
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentCoverSelectedRequest
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentPostRequest

import io.reactivex.Observable
import io.reactivex.functions.Function

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

class MaterialDocumentDataSourceNetwork(
    private val api: MaterialDocumentApi,
    private val mapperDetail: Function<Response<BaseResponseList>, List<UgcMainResponse>>,
    private val mapperUpload: Function<Response<String>, String>,
    private val mapperUpdateStatusUpload: Function<Response<UgcMainResponse>, UgcMainResponse>,
    private val mapperDownloadPdf: Function<Response<ResponseBody>, Response<ResponseBody>>,
    private val mapperCancelUpload: Function<Response<Unit>, Unit>
) : MaterialDocumentDataSource {

    /**
     * format is left at its json default from the API declaration.
     */
    override fun requestMaterialDocumentUpload(
        documentId: Int,
        file: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Observable<String> {
        return api.requestMaterialDocumentUpload(
            documentId,
            file,
            fileUpload
        ).map(mapperUpload)
    }

    /**
     * Packs the values into MaterialDocumentPostRequest in the order isAllowDownload, inputFile,
     * inputFilename; null file fields are passed on as null.
     */
    override fun requestMaterialDocumentPost(
        documentId: Int,
        isAllowDownload: Boolean,
        inputFile: String?,
        inputFilename: String?
    ): Observable<UgcMainResponse> {
        val request = MaterialDocumentPostRequest(isAllowDownload, inputFile, inputFilename)
        return api.requestMaterialDocumentPost(documentId, request)
            .map(mapperUpdateStatusUpload)
    }

    /**
     * The mapper returns the Response itself, so the subscriber still owns the streamed body and
     * must close it.
     */
    override fun requestDownloadPdf(url: String): Observable<Response<ResponseBody>> {
        return api.requestDownloadPdf(url).map(mapperDownloadPdf)
    }

    override fun requestMaterialDocumentDetail(documentId: String): Observable<List<UgcMainResponse>> {
        return api.requestMaterialDocumentDetail(documentId).map(mapperDetail)
    }

    /**
     * A plain GET of the document, mapped by the same mapper as the PATCH calls, so it yields the
     * same UgcMainResponse shape.
     */
    override fun requestUpdateStatusMaterialDocumentUpload(documentId: Int): Observable<UgcMainResponse> {
        return api.requestUpdateStatusMaterialDocumentUpload(documentId)
            .map(mapperUpdateStatusUpload)
    }

    override fun requestUpdateImageSelectCover(
        documentId: Int,
        request: MaterialDocumentCoverSelectedRequest
    ): Observable<UgcMainResponse> {
        return api.requestUpdateImageSelectCover(documentId, request).map(
            mapperUpdateStatusUpload
        )
    }

    override fun requestUpdateImageCover(
        documentId: Int,
        request: UploadUgcImageUploadRequest
    ): Observable<UgcMainResponse> {
        return api.requestUpdateImageCover(
            documentId,
            request
        ).map(mapperUpdateStatusUpload)
    }

    override fun requestMaterialDocumentCancelUpload(documentId: String): Observable<Unit> {
        return api.requestMaterialDocumentCancelUpload(
            documentId
        ).map(mapperCancelUpload)
    }

}
