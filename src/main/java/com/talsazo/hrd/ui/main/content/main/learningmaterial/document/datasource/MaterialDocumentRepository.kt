/*
 * Implements MaterialDocumentDataSource by forwarding every call, with its arguments unchanged and
 * in the same order, to another MaterialDocumentDataSource given at construction. The module
 * supplies MaterialDocumentDataSourceNetwork as that delegate. Each method therefore returns the
 * network Observable as is, with no caching, mapping or threading of its own. Errors thrown by the
 * delegate's mappers reach subscribers unchanged.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource

import com.talsazo.hrd.data.model.request.UploadUgcImageUploadRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentCoverSelectedRequest

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

class MaterialDocumentRepository(private val dataSource: MaterialDocumentDataSource) :
    MaterialDocumentDataSource {
    override fun requestMaterialDocumentUpload(
        documentId: Int,
        file: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>
    ): Observable<String> {
        return dataSource.requestMaterialDocumentUpload(documentId, file, fileUpload)
    }

    /**
     * The flag and the two nullable file fields are passed on separately; the network delegate
     * packs them into one request body.
     */
    override fun requestMaterialDocumentPost(
        documentId: Int,
        isAllowDownload: Boolean,
        inputFile: String?,
        inputFilename: String?
    ): Observable<UgcMainResponse> {
        return dataSource.requestMaterialDocumentPost(
            documentId,
            isAllowDownload,
            inputFile,
            inputFilename
        )
    }

    /**
     * The url is passed through untouched; with the network delegate it is a full address used in
     * place of the Retrofit base URL.
     */
    override fun requestDownloadPdf(url: String): Observable<Response<ResponseBody>> {
        return dataSource.requestDownloadPdf(url)
    }

    /**
     * documentId is a String here, matching the query parameter the network call sends.
     */
    override fun requestMaterialDocumentDetail(documentId: String): Observable<List<UgcMainResponse>> {
        return dataSource.requestMaterialDocumentDetail(documentId)
    }

    override fun requestUpdateStatusMaterialDocumentUpload(documentId: Int): Observable<UgcMainResponse> {
        return dataSource.requestUpdateStatusMaterialDocumentUpload(documentId)
    }

    override fun requestUpdateImageSelectCover(
        documentId: Int,
        request: MaterialDocumentCoverSelectedRequest
    ): Observable<UgcMainResponse> {
        return dataSource.requestUpdateImageSelectCover(documentId, request)
    }

    override fun requestUpdateImageCover(
        documentId: Int,
        request: UploadUgcImageUploadRequest
    ): Observable<UgcMainResponse> {
        return dataSource.requestUpdateImageCover(documentId, request)
    }

    /**
     * Completes with Unit only if the delegate's mapper accepts the response; otherwise the
     * Observable signals an error.
     */
    override fun requestMaterialDocumentCancelUpload(documentId: String): Observable<Unit> {
        return dataSource.requestMaterialDocumentCancelUpload(documentId)
    }
}
